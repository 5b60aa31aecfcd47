/*
 * Models one lesson record with its teacher, its course details, a start time, a timezone and the
 * student's own comment. The teacher, course and comment parts are nested static classes held by
 * reference. Unlike the other beans here, it does not extend BaseGetBean and declares no
 * constructor. Every field starts at its Java default (0, 0.0 or null) and is filled through
 * setters. Field names match the snake_case keys of the sample above.
 */
package com.quatavex.onlinekid.bean;

public class GetStudentCommentBean {

    /**
     * student_lesson_record_id : 937
     * teacher_info : {"teacher_info_id":580,"teacher_name":"...","teacher_head_image":"/upload/head_images/..."}
     * course_info : {"course_name":"Phonics Basic ","level_name":"SKIL","unit_name":"Unit 4","lesson_name":"Lesson 2","lesson_title":"ABOUT ABE"}
     * start_time : 2018-08-13 08:01:00
     * timezone :
     * my_comment : {"satisfaction":0,"other_satisfaction_1":5,"other_satisfaction_2":5,"comment_content":"评论内容 ","comment_time":"评论时间"}
     */

    private int student_lesson_record_id;
    /**
     * teacher_info, course_info and my_comment stay null until their setters run. A chained read
     * such as getTeacher_info().getTeacher_name() therefore needs a null check on the outer value
     * first.
     */
    private TeacherInfoBean teacher_info;
    private CourseInfoBean course_info;
    private String start_time;
    /**
     * timezone is a separate string and may be empty, as in the sample. Nothing in this class
     * combines it with start_time, so the two are read independently.
     */
    private String timezone;
    private MyCommentBean my_comment;

    /**
     * The record id is an int here, unlike the string ids of the request beans. The sample value
     * 937 arrives as a number, and an unset record reads as 0.
     */
    public int getStudent_lesson_record_id() {
        return student_lesson_record_id;
    }

    public void setStudent_lesson_record_id(int student_lesson_record_id) {
        this.student_lesson_record_id = student_lesson_record_id;
    }

    public TeacherInfoBean getTeacher_info() {
        return teacher_info;
    }

    public void setTeacher_info(TeacherInfoBean teacher_info) {
        this.teacher_info = teacher_info;
    }

    public CourseInfoBean getCourse_info() {
        return course_info;
    }

    public void setCourse_info(CourseInfoBean course_info) {
        this.course_info = course_info;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public MyCommentBean getMy_comment() {
        return my_comment;
    }

    public void setMy_comment(MyCommentBean my_comment) {
        this.my_comment = my_comment;
    }

    /**
     * The teacher part holds an int id plus the name and head image path as strings. The image
     * path is kept exactly as set, with nothing added to it here.
     */
    public static class TeacherInfoBean {
        /**
         * teacher_info_id : 580
         * teacher_name : 教师姓名
         * teacher_head_image : 头像路径
         */

        private int teacher_info_id;
        /**
         * Unset name or image path stays null, so display code should expect that.
         */
        private String teacher_name;
        private String teacher_head_image;

        public int getTeacher_info_id() {
            return teacher_info_id;
        }

        public void setTeacher_info_id(int teacher_info_id) {
            this.teacher_info_id = teacher_info_id;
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
    }

    /**
     * The course part holds five display labels: course, level, unit, lesson name and lesson
     * title. All are plain strings with no ids, and text is kept as given, including any trailing
     * space.
     */
    public static class CourseInfoBean {
        /**
         * course_name : Phonics Basic
         * level_name : SKIL
         * unit_name : Unit 4
         * lesson_name : Lesson 2
         * lesson_title : ABOUT ABE
         */

        private String course_name;
        private String level_name;
        private String unit_name;
        private String lesson_name;
        private String lesson_title;

        public String getCourse_name() {
            return course_name;
        }

        public void setCourse_name(String course_name) {
            this.course_name = course_name;
        }

        public String getLevel_name() {
            return level_name;
        }

        public void setLevel_name(String level_name) {
            this.level_name = level_name;
        }

        public String getUnit_name() {
            return unit_name;
        }

        public void setUnit_name(String unit_name) {
            this.unit_name = unit_name;
        }

        public String getLesson_name() {
            return lesson_name;
        }

        public void setLesson_name(String lesson_name) {
            this.lesson_name = lesson_name;
        }

        public String getLesson_title() {
            return lesson_title;
        }

        public void setLesson_title(String lesson_title) {
            this.lesson_title = lesson_title;
        }
    }

    /**
     * The comment part holds three float ratings, followed by the comment text and its time as
     * strings.
     */
    public static class MyCommentBean {
        /**
         * satisfaction : 0.0
         * other_satisfaction_1 : 5.0
         * other_satisfaction_2 : 5.0
         * comment_content : 评论内容
         * comment_time : 评论时间
         */

        private float satisfaction;
        /**
         * All three ratings are floats, so a whole number such as 5 reads back as 5.0. An unset
         * rating is 0.0, the same as the sample value 0 for satisfaction, so a missing rating and
         * a zero rating look alike here.
         */
        private float other_satisfaction_1;
        private float other_satisfaction_2;
        private String comment_content;
        /**
         * comment_time is plain text and is not parsed or compared here.
         */
        private String comment_time;

        public float getSatisfaction() {
            return satisfaction;
        }

        public void setSatisfaction(float satisfaction) {
            this.satisfaction = satisfaction;
        }

        public float getOther_satisfaction_1() {
            return other_satisfaction_1;
        }

        public void setOther_satisfaction_1(float other_satisfaction_1) {
            this.other_satisfaction_1 = other_satisfaction_1;
        }

        public float getOther_satisfaction_2() {
            return other_satisfaction_2;
        }

        public void setOther_satisfaction_2(float other_satisfaction_2) {
            this.other_satisfaction_2 = other_satisfaction_2;
        }

        public String getComment_content() {
            return comment_content;
        }

        public void setComment_content(String comment_content) {
            this.comment_content = comment_content;
        }

        public String getComment_time() {
            return comment_time;
        }

        public void setComment_time(String comment_time) {
            this.comment_time = comment_time;
        }
    }
}
