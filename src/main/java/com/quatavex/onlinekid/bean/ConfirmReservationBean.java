/*
 * Bundles five values for one reservation request: student, teacher, course, appointment time text
 * and a time scope string. It extends BaseGetBean and can be built in one step with all five, or
 * built empty and filled through the setters.
 */
package com.quatavex.onlinekid.bean;

public class ConfirmReservationBean extends BaseGetBean {
    /**
     * student_info_id : 21
     * teacher_info_id : 16
     * course_id : 1
     * appointment_time : "2018-01-19 13:00:00"
     * time_scope : 1516307400-1516308003
     */
    public ConfirmReservationBean(String student_info_id, String teacher_info_id, String course_id, String appointment_time, String time_scope) {
        this.student_info_id = student_info_id;
        this.teacher_info_id = teacher_info_id;
        this.course_id = course_id;
        this.appointment_time = appointment_time;
        this.time_scope = time_scope;
    }

    String student_info_id;
    String teacher_info_id;
    String course_id;
    /**
     * appointment_time is free text, and nothing here checks its format.
     */
    String appointment_time;
    /**
     * time_scope holds two numbers joined by a hyphen, as in 1516307400-1516308003. The class
     * keeps it as one string and never splits or checks it.
     */
    String time_scope;

    /**
     * The empty constructor leaves all five fields null until each setter is called.
     */
    public ConfirmReservationBean() {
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

    public String getAppointment_time() {
        return appointment_time;
    }

    public void setAppointment_time(String appointment_time) {
        this.appointment_time = appointment_time;
    }

    public String getTime_scope() {
        return time_scope;
    }

    public void setTime_scope(String time_scope) {
        this.time_scope = time_scope;
    }
}
