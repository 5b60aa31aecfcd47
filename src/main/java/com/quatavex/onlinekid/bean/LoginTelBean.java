/*
 * Request body for logging in with a message code instead of a password: area code, telephone,
 * login type and the received code. It mirrors LoginBean with auth_code in place of password. Its
 * constructor takes the type before the code, so the argument order differs from LoginBean's, and
 * the caller must pass 2 itself.
 */
package com.quatavex.onlinekid.bean;

/**
 * Message code login; login_type 2.
 */
public class LoginTelBean extends BaseGetBean {
    private String area_phone_number;
    private String telephone;
    /**
     * login_type : 1 password, 2 message code
     */
    private int login_type;
    private String auth_code;

    public LoginTelBean(String area_phone_number, String telephone, int login_type, String auth_code) {
        this.area_phone_number = area_phone_number;
        this.telephone = telephone;
        this.login_type = login_type;
        this.auth_code = auth_code;
    }

    public String getArea_phone_number() {
        return area_phone_number;
    }

    public void setArea_phone_number(String area_phone_number) {
        this.area_phone_number = area_phone_number;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public int getLogin_type() {
        return login_type;
    }

    public void setLogin_type(int login_type) {
        this.login_type = login_type;
    }

    public String getAuth_code() {
        return auth_code;
    }

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }
}
