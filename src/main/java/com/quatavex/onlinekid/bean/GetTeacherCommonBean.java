/*
 * Holds student, teacher and course ids as strings, all passed to the one constructor. There is no
 * empty constructor, so any value not yet known must be passed as null explicitly. It extends
 * BaseGetBean.
 */
package com.quatavex.onlinekid.bean;

public class GetTeacherCommonBean extends BaseGetBean {
    /**
     * student_info_id : 21
     * teacher_info_id : 16
     * course_id : 1
     */
    public GetTeacherCommonBean(String student_info_id, String teacher_info_id, String course_id) {
        this.student_info_id = student_info_id;
        this.teacher_info_id = teacher_info_id;
        this.course_id = course_id;
    }
    /**
     * All three ids are text, so sample numbers such as 21, 16 and 1 go in as strings.
     */
    String student_info_id;
    String teacher_info_id;
    String course_id;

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
}
