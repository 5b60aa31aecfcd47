/*
 * Request holder for the two ids that go with an uploaded audio file, the child's id and the
 * lesson record's id, plus the inherited common fields. It holds no file data itself.
 */
package com.quatavex.onlinekid.bean;

/**
 * The text parts of an audio upload for a lesson's homework.
 */
public class UpdataAudioBean extends BaseGetBean {
    private String student_info_id;
    private String student_lesson_record_id;

    public UpdataAudioBean(String student_info_id, String student_lesson_record_id) {
        this.student_info_id = student_info_id;
        this.student_lesson_record_id = student_lesson_record_id;
    }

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
