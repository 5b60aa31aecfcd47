/*
 * Request body for logging in with a password: area code, telephone, password and login type, on
 * top of the inherited common fields. The type is a constructor argument, not fixed, so the caller
 * must pass 1 for this body to match its purpose.
 */
package com.quatavex.onlinekid.bean;

/**
 * Password login; login_type 1.
 */
public class LoginBean extends BaseGetBean {
    private String area_phone_number;
    private String telephone;
    private String password;
    /**
     * login_type : 1 password, 2 message code
     */
    private int login_type;

    public LoginBean(String area_phone_number, String telephone, String password, int login_type) {
        this.area_phone_number = area_phone_number;
        this.telephone = telephone;
        this.password = password;
        this.login_type = login_type;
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

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getLogin_type() {
        return login_type;
    }

    public void setLogin_type(int login_type) {
        this.login_type = login_type;
    }
}
