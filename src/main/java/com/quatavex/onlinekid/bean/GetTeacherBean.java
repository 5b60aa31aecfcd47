/*
 * Holds a student id, a course id, three string filters (week_type, age_type and gender) and an
 * int page. It declares no constructor, so each value is set one by one through the setters. It
 * extends BaseGetBean.
 */
package com.quatavex.onlinekid.bean;

public class GetTeacherBean extends BaseGetBean {
    /**
     * student_info_id : 21
     * course_id : 1
     * week_type :
     * age_type :
     * gender :
     * page : 1
     */
  
    String student_info_id;
    String course_id;
    /**
     * These three filters are empty in the sample but stay null until set, so an empty string and
     * null are distinct values here.
     */
    String week_type;
    String age_type;
    String gender;
    /**
     * page is 0 by default, while the sample uses 1.
     */
    int page;

    public String getStudent_info_id() {
        return student_info_id;
    }

    public void setStudent_info_id(String student_info_id) {
        this.student_info_id = student_info_id;
    }

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public String getWeek_type() {
        return week_type;
    }

    public void setWeek_type(String week_type) {
        this.week_type = week_type;
    }

    public String getAge_type() {
        return age_type;
    }

    public void setAge_type(String age_type) {
        this.age_type = age_type;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
