/*
 * Holds a student id, a lesson appointment id and an int entry type. All three are given to the
 * sole constructor and can later be read or replaced through the getters and setters. It extends
 * BaseGetBean.
 */
package com.quatavex.onlinekid.bean;

public class GetEnterRoom extends BaseGetBean {
    /**
     * student_info_id : 21
     * lesson_appointment_id : 18
     * enter_type : 1
     */

    public GetEnterRoom(String student_info_id, String lesson_appointment_id, int enter_type) {
        this.student_info_id = student_info_id;
        this.lesson_appointment_id = lesson_appointment_id;
        this.enter_type = enter_type;
    }

    String student_info_id;
    String lesson_appointment_id;
    /**
     * enter_type is a plain int code, 1 in the sample. No range is checked, so any int is stored
     * as given.
     */
    int enter_type;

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

    public int getEnter_type() {
        return enter_type;
    }

    public void setEnter_type(int enter_type) {
        this.enter_type = enter_type;
    }
}
