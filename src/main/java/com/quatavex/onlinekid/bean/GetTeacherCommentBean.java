/*
 * Holds a student id, a teacher id and an int type code. Build it with all three values, or build
 * it empty and fill it through the setters. It extends BaseGetBean.
 */
package com.quatavex.onlinekid.bean;

public class GetTeacherCommentBean extends BaseGetBean {
    /**
     * student_info_id : 21
     * teacher_info_id : 21
     * type : 1
     */
    public GetTeacherCommentBean(String student_info_id, String teacher_info_id, int type) {
        this.student_info_id = student_info_id;
        this.teacher_info_id = teacher_info_id;
        this.type = type;
    }

    /**
     * The empty constructor leaves both ids null and type at 0.
     */
    public GetTeacherCommentBean() {
    }

    String student_info_id;
    String teacher_info_id;
    /**
     * type is 1 in the sample. No range is checked, so any int is accepted.
     */
    int type;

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
