/*
 * Wraps one course lesson id string, which is set in the constructor and can be changed with
 * setCourse_lesson_id.
 */
package com.quatavex.onlinekid.bean;

public class GetImgBean extends BaseGetBean {
    /**
     * course_lesson_id : 7
     */
    public GetImgBean(String course_lesson_id) {
        this.course_lesson_id = course_lesson_id;
    }
    String course_lesson_id;

    public String getCourse_lesson_id() {
        return course_lesson_id;
    }

    public void setCourse_lesson_id(String course_lesson_id) {
        this.course_lesson_id = course_lesson_id;
    }
}
