/*
 * Extends BaseGetBean with two string ids, a student id and a lesson record id, each with a plain
 * getter and setter.
 */
package com.quatavex.onlinekid.bean;

public class UpImgBean extends BaseGetBean {
    /**
     * These fields have package access, so other classes in this package can set them directly
     * without going through the setters.
     */
    String student_info_id;
    String student_lesson_record_id;

    public String getStudent_info_id() {
        return student_info_id;
    }

    public void setStudent_info_id(String student_info_id) {
        this.student_info_id = student_info_id;
    }

    public String getStudent_lesson_record_id() {
        return student_lesson_record_id;
    }

    public void setStudent_lesson_record_id(String student_lesson_record_id) {
        this.student_lesson_record_id = student_lesson_record_id;
    }
}
