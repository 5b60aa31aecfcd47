/*
 * Bundles the values of a registration request (area_phone_number, telephone, password, wechat,
 * auth_code and country_id) on top of what BaseGetBean provides. All values are Strings stored as
 * given, with no format or emptiness checks.
 */
package com.quatavex.onlinekid.bean;

public class RegisterBean  extends BaseGetBean{

    /**
     * These fields have package access, so code in com.quatavex.onlinekid.bean can read or change
     * them directly and bypass the setters.
     */
    String area_phone_number;
    String telephone;
    String password;
    String wechat;
    String auth_code;
    String country_id;

    /**
     * This is the only constructor, so Java supplies no no-argument one and every instance starts
     * with all six values. Its implicit super() runs BaseGetBean's no-argument constructor first.
     * Null arguments are stored as null.
     */
    public RegisterBean(String area_phone_number, String telephone, String password, String wechat, String auth_code, String country_id) {
        this.area_phone_number = area_phone_number;
        this.telephone = telephone;
        this.password = password;
        this.wechat = wechat;
        this.auth_code = auth_code;
        this.country_id = country_id;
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

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public String getAuth_code() {
        return auth_code;
    }

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }

    public String getCountry_id() {
        return country_id;
    }

    public void setCountry_id(String country_id) {
        this.country_id = country_id;
    }
}
