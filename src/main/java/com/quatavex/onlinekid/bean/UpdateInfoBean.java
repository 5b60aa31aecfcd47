/*
 * Holds the customer details to be saved: the two names, WeChat, email and the three place ids, on
 * top of whatever BaseGetBean holds. It only stores values through plain getters and setters, and
 * its field names match those of UserDetailsBean.CustomerBean.
 */
package com.quatavex.onlinekid.bean;

/**
 * The customer details to save.
 */
public class UpdateInfoBean extends BaseGetBean {
    /**
     * customer_id is a String here, as in UserBean, while the place ids below are ints.
     */
    private String customer_id;
    private String chinese_name;
    private String english_name;
    private String wechat;
    private String email;
    /**
     * The three place ids are ints, so one never set reads as 0 rather than null.
     */
    private int country_id;
    private int province_id;
    private int city_id;

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getChinese_name() {
        return chinese_name;
    }

    public void setChinese_name(String chinese_name) {
        this.chinese_name = chinese_name;
    }

    public String getEnglish_name() {
        return english_name;
    }

    public void setEnglish_name(String english_name) {
        this.english_name = english_name;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getCountry_id() {
        return country_id;
    }

    public void setCountry_id(int country_id) {
        this.country_id = country_id;
    }

    public int getProvince_id() {
        return province_id;
    }

    public void setProvince_id(int province_id) {
        this.province_id = province_id;
    }

    public int getCity_id() {
        return city_id;
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }
}
