/*
 * Carries a student's rating of a lesson's teacher: the student, lesson record and teacher ids,
 * label ids, three int satisfaction scores and free comment text, on top of BaseGetBean. Unlike
 * RegisterBean it declares no constructor, so an instance starts empty and is filled through
 * setters. Strings left unset stay null, and scores stay 0.
 */
package com.quatavex.onlinekid.bean;

public class SaveStudentCommentBean extends BaseGetBean {

    /**
     * Package-access fields, as in RegisterBean, so same-package code can write them without the
     * setters.
     */
    String student_info_id;
    String student_lesson_record_id;
    String teacher_info_id;
    /**
     * label_ids is a single String rather than a list; this class does not split, join or validate
     * it.
     */
    String label_ids;
    /**
     * No range is enforced for the three scores, so 0 covers both an unset score and an explicit
     * zero.
     */
    int satisfaction;
    int other_satisfaction_1;
    int other_satisfaction_2;
    String comment_content;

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

    public String getTeacher_info_id() {
        return teacher_info_id;
    }

    public void setTeacher_info_id(String teacher_info_id) {
        this.teacher_info_id = teacher_info_id;
    }

    public String getLabel_ids() {
        return label_ids;
    }

    public void setLabel_ids(String label_ids) {
        this.label_ids = label_ids;
    }

    public int getSatisfaction() {
        return satisfaction;
    }

    public void setSatisfaction(int satisfaction) {
        this.satisfaction = satisfaction;
    }

    public int getOther_satisfaction_1() {
        return other_satisfaction_1;
    }

    public void setOther_satisfaction_1(int other_satisfaction_1) {
        this.other_satisfaction_1 = other_satisfaction_1;
    }

    public int getOther_satisfaction_2() {
        return other_satisfaction_2;
    }

    public void setOther_satisfaction_2(int other_satisfaction_2) {
        this.other_satisfaction_2 = other_satisfaction_2;
    }

    public String getComment_content() {
        return comment_content;
    }

    public void setComment_content(String comment_content) {
        this.comment_content = comment_content;
    }
}
