/*
 * Holds a student id and a student lesson record id as strings. Both are required by the only
 * constructor. It extends BaseGetBean.
 */
package com.quatavex.onlinekid.bean;

public class GetCommentTeacherBean extends BaseGetBean {
    /**
     * student_info_id : 21
     * student_lesson_record_id : 1
     */
    public GetCommentTeacherBean(String student_info_id, String student_lesson_record_id) {
        this.student_info_id = student_info_id;
        this.student_lesson_record_id = student_lesson_record_id;
    }

    String student_info_id;
    /**
     * The record id is text, so a sample value such as 1 goes in as "1".
     */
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
