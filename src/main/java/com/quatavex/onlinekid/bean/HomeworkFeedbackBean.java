/*
 * Groups a lesson's student and teacher names and head images, its start time and homework title
 * with a list of HomeworkProDataBean entries, each one a piece of homework content with its type
 * and timestamps. The outer bean only holds references. setHomework_pro_data keeps the caller's
 * list, and getHomework_pro_data hands back that same list, so adding or removing items through
 * either reference changes the bean's contents. No sorting, filtering or null checks happen here.
 */
package com.quatavex.onlinekid.bean;

import java.util.List;

public class HomeworkFeedbackBean {

    private int course_lesson_id;
    private int student_info_id;
    /**
     * teacher_info_id is an int here but a String in LastLearnedBean.TeacherInfoBean, so joining
     * the two needs a conversion.
     */
    private int teacher_info_id;
    /**
     * lesson_start_time is kept as a String, so no parsing or time-zone handling happens here;
     * ordering by it is textual unless the caller parses it.
     */
    private String lesson_start_time;
    private String student_name;
    private String student_head_image;
    private String teacher_name;
    private String teacher_head_image;
    private String course_name;
    private int student_lesson_record_id;
    private String hw_title;
    /**
     * Null until set, so callers iterating it must handle null; an empty list is a separate, valid
     * state.
     */
    private List<HomeworkProDataBean> homework_pro_data;

    public int getCourse_lesson_id() {
        return course_lesson_id;
    }

    public void setCourse_lesson_id(int course_lesson_id) {
        this.course_lesson_id = course_lesson_id;
    }

    public int getStudent_info_id() {
        return student_info_id;
    }

    public void setStudent_info_id(int student_info_id) {
        this.student_info_id = student_info_id;
    }

    public int getTeacher_info_id() {
        return teacher_info_id;
    }

    public void setTeacher_info_id(int teacher_info_id) {
        this.teacher_info_id = teacher_info_id;
    }

    public String getLesson_start_time() {
        return lesson_start_time;
    }

    public void setLesson_start_time(String lesson_start_time) {
        this.lesson_start_time = lesson_start_time;
    }

    public String getStudent_name() {
        return student_name;
    }

    public void setStudent_name(String student_name) {
        this.student_name = student_name;
    }

    public String getStudent_head_image() {
        return student_head_image;
    }

    public void setStudent_head_image(String student_head_image) {
        this.student_head_image = student_head_image;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public String getTeacher_head_image() {
        return teacher_head_image;
    }

    public void setTeacher_head_image(String teacher_head_image) {
        this.teacher_head_image = teacher_head_image;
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

    public String getHw_title() {
        return hw_title;
    }

    public void setHw_title(String hw_title) {
        this.hw_title = hw_title;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<HomeworkProDataBean> getHomework_pro_data() {
        return homework_pro_data;
    }

    public void setHomework_pro_data(List<HomeworkProDataBean> homework_pro_data) {
        this.homework_pro_data = homework_pro_data;
    }

    /**
     * Static nested, so entries need no outer HomeworkFeedbackBean instance and can be created
     * independently of it.
     */
    public static class HomeworkProDataBean {

        private String title;
        private int homework_record_type;
        /**
         * homework_student_record_id is a String, unlike the int record ids on the outer bean.
         */
        private String homework_student_record_id;
        private String content;
        /**
         * time starts as an empty string rather than null, so getTime returns non-null unless
         * setTime(null) is called. created_at has no such default and stays null until set.
         */
        private String time="";
        private String created_at;

        public String getHomework_student_record_id() {
            return homework_student_record_id;
        }

        public void setHomework_student_record_id(String homework_student_record_id) {
            this.homework_student_record_id = homework_student_record_id;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getHomework_record_type() {
            return homework_record_type;
        }

        public void setHomework_record_type(int homework_record_type) {
            this.homework_record_type = homework_record_type;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
