/*
 * Holds one place record from the address lookup: a numeric id, names in two languages and a time
 * zone as text, each with a plain getter and setter and no checks.
 */
package com.quatavex.onlinekid.bean;

/**
 * A country, province or city of getCountryCity.
 */
public class AddressBean {
    private int id;
    private String chinese_name;
    private String english_name;
    private String timezone;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }
}
