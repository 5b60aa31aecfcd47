/*
 * Holds one page of teacher comments: a total and rating counts at the top, then a list of
 * CommentDataBean entries, each carrying its own course and student details. Paging is described
 * by current_page and last_page, which are stored side by side with no check linking them. All the
 * types are mutable beans whose accessors store and return values directly, so lists and nested
 * beans are shared with whoever holds a reference. Unset ints read as 0 and unset references as
 * null.
 */
package com.quatavex.onlinekid.bean;

import java.util.List;

public class TeacherCommentBean {

    /**
     * Total kept separately from comment_data; it is not computed from the list, so it can be
     * larger than the number of entries on one page.
     */
    private int comments_count;
    private SatisfactionCountBean satisfaction_count;
    /**
     * Comparing pages is left to callers: for example, current_page 2 with last_page 5 leaves
     * pages 3 to 5 still to fetch, and if neither was set both read 0.
     */
    private int current_page;
    private int last_page;
    /**
     * The getter returns this list reference as is; a null list means nothing was set, which is
     * distinct from an empty list.
     */
    private List<CommentDataBean> comment_data;

    public int getComments_count() {
        return comments_count;
    }

    public void setComments_count(int comments_count) {
        this.comments_count = comments_count;
    }

    public SatisfactionCountBean getSatisfaction_count() {
        return satisfaction_count;
    }

    public void setSatisfaction_count(SatisfactionCountBean satisfaction_count) {
        this.satisfaction_count = satisfaction_count;
    }

    public int getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public int getLast_page() {
        return last_page;
    }

    public void setLast_page(int last_page) {
        this.last_page = last_page;
    }

    public List<CommentDataBean> getComment_data() {
        return comment_data;
    }

    public void setComment_data(List<CommentDataBean> comment_data) {
        this.comment_data = comment_data;
    }

    /**
     * Its three counts are strings here, whereas the same-named class in TeacherDetailsBean uses
     * ints, so values cannot be copied across without parsing.
     */
    public static class SatisfactionCountBean {

        // satisfied / average / poor ratings
        private String manyi;
        private String yiban;
        private String buhao;

        public String getManyi() {
            return manyi;
        }

        public void setManyi(String manyi) {
            this.manyi = manyi;
        }

        public String getYiban() {
            return yiban;
        }

        public void setYiban(String yiban) {
            this.yiban = yiban;
        }

        public String getBuhao() {
            return buhao;
        }

        public void setBuhao(String buhao) {
            this.buhao = buhao;
        }
    }

    /**
     * One comment entry; satisfaction and both times are strings, and none of them is parsed in
     * this class.
     */
    public static class CommentDataBean {

        private CourseInfoBean course_info;
        private StudentInfoBean student_info;
        private String start_time;
        private String satisfaction;
        private String comment_content;
        private String comment_time;

        public CourseInfoBean getCourse_info() {
            return course_info;
        }

        public void setCourse_info(CourseInfoBean course_info) {
            this.course_info = course_info;
        }

        public StudentInfoBean getStudent_info() {
            return student_info;
        }

        public void setStudent_info(StudentInfoBean student_info) {
            this.student_info = student_info;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getSatisfaction() {
            return satisfaction;
        }

        public void setSatisfaction(String satisfaction) {
            this.satisfaction = satisfaction;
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

        /**
         * Has the same five name fields as the course class in SubscribeCourseBean but is a
         * distinct type, so an object of one cannot be assigned to the other.
         */
        public static class CourseInfoBean {

            private String course_name;
            private String level_name;
            private String unit_name;
            private String lesson_title;
            private String lesson_name;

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

            public String getLesson_title() {
                return lesson_title;
            }

            public void setLesson_title(String lesson_title) {
                this.lesson_title = lesson_title;
            }

            public String getLesson_name() {
                return lesson_name;
            }

            public void setLesson_name(String lesson_name) {
                this.lesson_name = lesson_name;
            }
        }

        /**
         * Student details for a comment; only this student class has the telephone field, which
         * the one nested in TeacherDetailsBean.LatestCommentBean lacks.
         */
        public static class StudentInfoBean {

            /**
             * Being an int, the id can never be null and reads 0 when unset.
             */
            private int student_info_id;
            private String student_name;
            private String student_head_image;
            private String telephone;

            public int getStudent_info_id() {
                return student_info_id;
            }

            public void setStudent_info_id(int student_info_id) {
                this.student_info_id = student_info_id;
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

            public String getTelephone() {
                return telephone;
            }

            public void setTelephone(String telephone) {
                this.telephone = telephone;
            }
        }
    }
}
