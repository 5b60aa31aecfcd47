/*
 * Request body with a child's id, two names, gender and birthday on top of the inherited common
 * fields. It has only the default constructor, so each field is filled by its setter. A field
 * never set stays null, or 0 for gender, which is neither of the documented values.
 */
package com.quatavex.onlinekid.bean;

/**
 * A child's details to save.
 */
public class ChangeStudentBean extends BaseGetBean {
    private String student_info_id;
    private String chinese_name;
    private String english_name;
    /**
     * gender : 1 boy, 2 girl
     */
    private int gender;
    /**
     * birthday : yyyy-MM-dd
     */
    private String birthday;

    public String getStudent_info_id() {
        return student_info_id;
    }

    public void setStudent_info_id(String student_info_id) {
        this.student_info_id = student_info_id;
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

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }
}
