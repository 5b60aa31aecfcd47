/*
 * Holds the details of one homework record for a lesson as plain mutable state. Each setter stores
 * its argument unchanged, and each getter returns the stored value; nothing is validated or
 * derived. Int fields read as 0 and String fields as null until they are set, so a caller cannot
 * tell an unset id or flag from an explicit 0.
 */
package com.quatavex.onlinekid.bean;

public class HomeworkCorrectDetailBean {

    private String hw_title;
    private String exercise_url;
    /**
     * course_lesson_id and student_lesson_record_id are ints here but Strings in LastLearnedBean,
     * so matching records across those beans needs a conversion.
     */
    private int course_lesson_id;
    private String content;
    /**
     * homework_record_type accepts any int; this class defines no set of allowed values.
     */
    private int homework_record_type;
    private String course_name;
    private int student_lesson_record_id;
    /**
     * The two is_ flags are ints, not booleans, and nothing limits them to 0 or 1, so any int is
     * stored as given.
     */
    private int is_upload_homework;
    private int is_correct_homework;
    private String correct_content;

    public String getHw_title() {
        return hw_title;
    }

    public void setHw_title(String hw_title) {
        this.hw_title = hw_title;
    }

    public String getExercise_url() {
        return exercise_url;
    }

    public void setExercise_url(String exercise_url) {
        this.exercise_url = exercise_url;
    }

    public int getCourse_lesson_id() {
        return course_lesson_id;
    }

    public void setCourse_lesson_id(int course_lesson_id) {
        this.course_lesson_id = course_lesson_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getHomework_record_type() {
        return homework_record_type;
    }

    public void setHomework_record_type(int homework_record_type) {
        this.homework_record_type = homework_record_type;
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

    public int getIs_upload_homework() {
        return is_upload_homework;
    }

    public void setIs_upload_homework(int is_upload_homework) {
        this.is_upload_homework = is_upload_homework;
    }

    public int getIs_correct_homework() {
        return is_correct_homework;
    }

    public void setIs_correct_homework(int is_correct_homework) {
        this.is_correct_homework = is_correct_homework;
    }

    public String getCorrect_content() {
        return correct_content;
    }

    public void setCorrect_content(String correct_content) {
        this.correct_content = correct_content;
    }
}
