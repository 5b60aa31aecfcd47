/*
 * Carries feedback on one appointment: the appointment id, the student id, the text content and an
 * int feedback type. All four are set in the only constructor and exposed through getters and
 * setters.
 */
package com.quatavex.onlinekid.bean;

public class FeedbackBean extends BaseGetBean {
    /**
     * appointment_id : 20
     * student_info_id : 21
     * content : 请告诉我意见
     * feedback_type : 3
     */
    public FeedbackBean(String appointment_id, String student_info_id, String content, int feedback_type) {
        this.appointment_id = appointment_id;
        this.student_info_id = student_info_id;
        this.content = content;
        this.feedback_type = feedback_type;
    }

    String appointment_id;
    String student_info_id;
    /**
     * content is stored unchanged, with no length or emptiness check here.
     */
    String content;
    /**
     * feedback_type is an int, unlike the string ids, so it holds a number such as 3 from the
     * sample. No range is enforced, so any int is kept.
     */
    int feedback_type;

    public String getAppointment_id() {
        return appointment_id;
    }

    public void setAppointment_id(String appointment_id) {
        this.appointment_id = appointment_id;
    }

    public String getStudent_info_id() {
        return student_info_id;
    }

    public void setStudent_info_id(String student_info_id) {
        this.student_info_id = student_info_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getFeedback_type() {
        return feedback_type;
    }

    public void setFeedback_type(int feedback_type) {
        this.feedback_type = feedback_type;
    }
}
