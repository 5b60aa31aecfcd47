/*
 * Carries one homework assignment together with the course, level, unit, lesson and student ids it
 * belongs to, as fields with plain get/set pairs. Setters overwrite, and getters return the stored
 * value. Instances share no state. Ints default to 0 and Strings to null, so a 0 id may simply
 * mean the field was never set.
 */
package com.quatavex.onlinekid.bean;

public class HomeworkDetailBean {

    /**
     * homework_id is a String while the other ids here are ints, so compare it as text, not
     * numerically.
     */
    private String homework_id;
    private String hw_title;
    /**
     * lesson_url and audio_url are stored as given with no format check, so null or malformed
     * values reach whoever reads them unchanged.
     */
    private String lesson_url;
    private String audio_url;
    private int course_lesson_id;
    private int course_id;
    private int course_level_id;
    private int course_unit_id;
    private int student_info_id;
    private int hsp_id;
    private String content;
    /**
     * share_qrcode is held as a plain String; this class neither builds nor checks its content.
     */
    private String share_qrcode;
    private String course_name;
    private int student_lesson_record_id;
    /**
     * is_read_homework is an int flag with no enforced range; the class does not restrict it to 0
     * or 1.
     */
    private int is_read_homework;

    public String getHomework_id() {
        return homework_id;
    }

    public void setHomework_id(String homework_id) {
        this.homework_id = homework_id;
    }

    public String getHw_title() {
        return hw_title;
    }

    public void setHw_title(String hw_title) {
        this.hw_title = hw_title;
    }

    public String getLesson_url() {
        return lesson_url;
    }

    public void setLesson_url(String lesson_url) {
        this.lesson_url = lesson_url;
    }

    public String getAudio_url() {
        return audio_url;
    }

    public void setAudio_url(String audio_url) {
        this.audio_url = audio_url;
    }

    public int getCourse_lesson_id() {
        return course_lesson_id;
    }

    public void setCourse_lesson_id(int course_lesson_id) {
        this.course_lesson_id = course_lesson_id;
    }

    public int getCourse_id() {
        return course_id;
    }

    public void setCourse_id(int course_id) {
        this.course_id = course_id;
    }

    public int getCourse_level_id() {
        return course_level_id;
    }

    public void setCourse_level_id(int course_level_id) {
        this.course_level_id = course_level_id;
    }

    public int getCourse_unit_id() {
        return course_unit_id;
    }

    public void setCourse_unit_id(int course_unit_id) {
        this.course_unit_id = course_unit_id;
    }

    public int getStudent_info_id() {
        return student_info_id;
    }

    public void setStudent_info_id(int student_info_id) {
        this.student_info_id = student_info_id;
    }

    public int getHsp_id() {
        return hsp_id;
    }

    public void setHsp_id(int hsp_id) {
        this.hsp_id = hsp_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getShare_qrcode() {
        return share_qrcode;
    }

    public void setShare_qrcode(String share_qrcode) {
        this.share_qrcode = share_qrcode;
    }

    public String getCourse_name() {
        return course_name;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public int getStudent_lesson_record_id() {
        return student_lesson_record_id;
    }

    public void setStudent_lesson_record_id(int student_lesson_record_id) {
        this.student_lesson_record_id = student_lesson_record_id;
    }

    public int getIs_read_homework() {
        return is_read_homework;
    }

    public void setIs_read_homework(int is_read_homework) {
        this.is_read_homework = is_read_homework;
    }
}
