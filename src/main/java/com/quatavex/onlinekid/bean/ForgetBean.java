/*
 * Request body for resetting a password with a message code. It carries the phone area code and
 * number, the new password twice and the received code, on top of the inherited common fields. All
 * five are set by the one constructor.
 */
package com.quatavex.onlinekid.bean;

/**
 * Sets a new password with a message code.
 */
public class ForgetBean extends BaseGetBean {
    private String area_phone_number;
    private String telephone;
    private String password;
    private String re_password;
    private String auth_code;

    /**
     * Area code and telephone are adjacent Strings, and so are the two passwords. Swapping either
     * pair compiles without error, so callers must keep this order.
     */
    public ForgetBean(String area_phone_number, String telephone, String password, String re_password, String auth_code) {
        this.area_phone_number = area_phone_number;
        this.telephone = telephone;
        this.password = password;
        this.re_password = re_password;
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

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getRe_password() {
        return re_password;
    }

    public void setRe_password(String re_password) {
        this.re_password = re_password;
    }

    public String getAuth_code() {
        return auth_code;
    }

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }
}
