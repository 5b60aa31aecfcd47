/*
 * Carries a student id and a homework student record id as strings. Both are set together by the
 * only constructor and can be read or replaced through the getters and setters. It extends
 * BaseGetBean.
 */
package com.quatavex.onlinekid.bean;

public class AudioMsgDelBean extends BaseGetBean {
    public AudioMsgDelBean(String student_info_id, String homework_student_record_id) {
        this.student_info_id = student_info_id;
        this.homework_student_record_id = homework_student_record_id;
    }

    /**
     * student_info_id : 1
     * homework_student_record_id : 2
     */

    String student_info_id;
    /**
     * Package-private fields, so classes in the bean package can also read them directly.
     */
    String homework_student_record_id;

    public String getStudent_info_id() {
        return student_info_id;
    }

    public void setStudent_info_id(String student_info_id) {
        this.student_info_id = student_info_id;
    }

    public String getHomework_student_record_id() {
        return homework_student_record_id;
    }

    public void setHomework_student_record_id(String homework_student_record_id) {
        this.homework_student_record_id = homework_student_record_id;
    }
}
