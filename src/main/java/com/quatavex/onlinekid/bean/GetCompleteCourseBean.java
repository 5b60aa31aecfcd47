/*
 * Holds a student id, a page number and a course id. It declares no constructor, so each value is
 * filled in through its setter after creation.
 */
package com.quatavex.onlinekid.bean;

public class GetCompleteCourseBean extends BaseGetBean{
    /**
     * student_info_id : 21
     * page : 1
     * course_id : 1
     */

    String student_info_id;

    /**
     * page is 0 until setPage is called, while the sample uses 1.
     */
    int page;
    String course_id;

    public String getStudent_info_id() {
        return student_info_id;
    }

    public void setStudent_info_id(String student_info_id) {
        this.student_info_id = student_info_id;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }
}
