/*
 * Pairs a student's name and image with a list of per-course progress entries. The outer setter
 * keeps the caller's list and the getter returns that same list, so changes made through either
 * reference show up in the other. Both student_info and the list are null until set.
 */
package com.quatavex.onlinekid.bean;

import java.util.List;

public class StudentProgressBean {


    private StudentInfoBean student_info;
    private List<StudentLessonProgressBean> student_lesson_progress;

    public StudentInfoBean getStudent_info() {
        return student_info;
    }

    public void setStudent_info(StudentInfoBean student_info) {
        this.student_info = student_info;
    }

    public List<StudentLessonProgressBean> getStudent_lesson_progress() {
        return student_lesson_progress;
    }

    public void setStudent_lesson_progress(List<StudentLessonProgressBean> student_lesson_progress) {
        this.student_lesson_progress = student_lesson_progress;
    }

    /**
     * Static nested, so it can be built on its own. If student_info is left null, the outer bean
     * has no name or image to offer.
     */
    public static class StudentInfoBean {

        private String student_name;
        private String student_image;

        public String getStudent_name() {
            return student_name;
        }

        public void setStudent_name(String student_name) {
            this.student_name = student_name;
        }

        public String getStudent_image() {
            return student_image;
        }

        public void setStudent_image(String student_image) {
            this.student_image = student_image;
        }
    }

    /**
     * lesson_num is an int, but week_class_num and total_class_hours are Strings. Any arithmetic
     * on those two must parse them first, and a non-numeric value will fail that parse.
     */
    public static class StudentLessonProgressBean {

        private String course_name;
        private int lesson_num;

        private String week_class_num;
        private String total_class_hours;


        public String getCourse_name() {
            return course_name;
        }

        public void setCourse_name(String course_name) {
            this.course_name = course_name;
        }

        public int getLesson_num() {
            return lesson_num;
        }

        public void setLesson_num(int lesson_num) {
            this.lesson_num = lesson_num;
        }

        public String getWeek_class_num() {
            return week_class_num;
        }

        public void setWeek_class_num(String week_class_num) {
            this.week_class_num = week_class_num;
        }

        public String getTotal_class_hours() {
            return total_class_hours;
        }

        public void setTotal_class_hours(String total_class_hours) {
            this.total_class_hours = total_class_hours;
        }
    }
}
