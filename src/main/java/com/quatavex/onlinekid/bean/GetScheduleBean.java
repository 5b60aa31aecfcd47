/*
 * Holds the four values of one schedule lookup, which are student, teacher, course and day, all as
 * strings. It can be built empty and filled by setters, or built at once through the four-argument
 * constructor.
 */
package com.quatavex.onlinekid.bean;

public class GetScheduleBean extends BaseGetBean {
    /**
     * student_info_id : 21
     * teacher_info_id : 11
     * course_id : 1
     * day : 1516094400
     */

    String student_info_id;
    String teacher_info_id;
    String course_id;
    /**
     * day is stored as text exactly as given, such as 1516094400 in the sample. Nothing here
     * parses or checks it.
     */
    String day;

    /**
     * Leaves all four fields null until their setters are called.
     */
    public GetScheduleBean() {

    }
    public GetScheduleBean(String student_info_id, String teacher_info_id, String course_id, String day) {
        this.student_info_id = student_info_id;
        this.teacher_info_id = teacher_info_id;
        this.course_id = course_id;
        this.day = day;
    }

    public String getStudent_info_id() {
        return student_info_id;
    }

    public void setStudent_info_id(String student_info_id) {
        this.student_info_id = student_info_id;
    }

    public String getTeacher_info_id() {
        return teacher_info_id;
    }

    public void setTeacher_info_id(String teacher_info_id) {
        this.teacher_info_id = teacher_info_id;
    }

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }
}
