/*
 * Holds one page of teacher results: paging numbers plus a list of TeacherDataBean rows, each
 * wrapping a nested teacher identity together with per-teacher flags and a score. Accessors store
 * and return values directly, so the list and the nested beans are shared with callers. Unset ints
 * read 0, the float reads 0.0 and references read null.
 */
package com.quatavex.onlinekid.bean;

import java.util.List;

public class TeacherListBean {

    /**
     * As in TeacherCommentBean, current_page and last_page are independent ints; a caller
     * comparing current_page 1 with last_page 1 would stop, while 0 and 0 mean neither was set.
     */
    private int current_page;
    private int last_page;
    private List<TeacherDataBean> teacher_data;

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

    public List<TeacherDataBean> getTeacher_data() {
        return teacher_data;
    }

    public void setTeacher_data(List<TeacherDataBean> teacher_data) {
        this.teacher_data = teacher_data;
    }

    /**
     * Flat row per teacher; satisfaction is a float here, matching BaseInfoBean, while age,
     * teacher_years and gender are strings with no parsing.
     */
    public static class TeacherDataBean {

        private TeacherInfoBean teacher_info;
        private String age;
        private String teacher_years;
        private String gender;
        private float satisfaction;
        /**
         * The three is_ ints mirror those in TeacherDetailsBean.FollowTopBean but are stored in
         * each row separately, so a change made on a details bean does not reach a list row.
         */
        private int is_top;
        private int is_follow;
        private int is_appointment;

        public TeacherInfoBean getTeacher_info() {
            return teacher_info;
        }

        public void setTeacher_info(TeacherInfoBean teacher_info) {
            this.teacher_info = teacher_info;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getTeacher_years() {
            return teacher_years;
        }

        public void setTeacher_years(String teacher_years) {
            this.teacher_years = teacher_years;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public float getSatisfaction() {
            return satisfaction;
        }

        public void setSatisfaction(float satisfaction) {
            this.satisfaction = satisfaction;
        }

        public int getIs_top() {
            return is_top;
        }

        public void setIs_top(int is_top) {
            this.is_top = is_top;
        }

        public int getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
        }

        public int getIs_appointment() {
            return is_appointment;
        }

        public void setIs_appointment(int is_appointment) {
            this.is_appointment = is_appointment;
        }

        /**
         * Unlike the other teacher classes, the id is a String here, so an id taken from an int-id
         * bean must be converted, for example with String.valueOf, before comparing.
         */
        public static class TeacherInfoBean {

            private String teacher_info_id;
            private String teacher_name;
            private String teacher_head_image;
            private String teacher_english_name;

            public String getTeacher_info_id() {
                return teacher_info_id;
            }

            public void setTeacher_info_id(String teacher_info_id) {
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

            public String getTeacher_english_name() {
                return teacher_english_name;
            }

            public void setTeacher_english_name(String teacher_english_name) {
                this.teacher_english_name = teacher_english_name;
            }
        }
    }
}
