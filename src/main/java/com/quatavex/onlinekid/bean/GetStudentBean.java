/*
 * Wraps one student id string, which is given at construction and can be replaced with
 * setStudent_info_id. It extends BaseGetBean.
 */
package com.quatavex.onlinekid.bean;

public class GetStudentBean extends BaseGetBean {
    /**
     * student_info_id : 21
     */
    public GetStudentBean(String student_info_id) {
        this.student_info_id = student_info_id;
    }

    String student_info_id;

    public String getStudent_info_id() {
        return student_info_id;
    }

    public void setStudent_info_id(String student_info_id) {
        this.student_info_id = student_info_id;
    }
}
