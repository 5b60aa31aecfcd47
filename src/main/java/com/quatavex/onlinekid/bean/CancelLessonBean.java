/*
 * Carries a student id and a lesson appointment id as strings. Both must be passed to the single
 * constructor, because no empty constructor exists. It extends BaseGetBean.
 */
package com.quatavex.onlinekid.bean;

public class CancelLessonBean extends BaseGetBean {
    /**
     * student_info_id : 21
     * lesson_appointment_id : 18
     */
    public CancelLessonBean(String student_info_id, String lesson_appointment_id) {
        this.student_info_id = student_info_id;
        this.lesson_appointment_id = lesson_appointment_id;
    }
    /**
     * The ids are text even though the samples are numbers such as 21 and 18.
     */
    String student_info_id;
    String lesson_appointment_id;

    public String getStudent_info_id() {
        return student_info_id;
    }

    public void setStudent_info_id(String student_info_id) {
        this.student_info_id = student_info_id;
    }

    public String getLesson_appointment_id() {
        return lesson_appointment_id;
    }

    public void setLesson_appointment_id(String lesson_appointment_id) {
        this.lesson_appointment_id = lesson_appointment_id;
    }
}
