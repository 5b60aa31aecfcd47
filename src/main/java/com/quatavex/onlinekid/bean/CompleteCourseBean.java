/*
 * Reply holder for one page of finished lessons. It carries the page numbers, the courses the
 * child has as filter choices, and the page's lessons as LastLearnedBean items.
 */
package com.quatavex.onlinekid.bean;

import java.util.List;

/**
 * A page of finished lessons and the courses to filter by.
 */
public class CompleteCourseBean {
    /**
     * Comparing current_page with last_page tells whether another page exists; with current_page 3
     * and last_page 3 there is none.
     */
    private int current_page;
    private int last_page;
    private List<HaveCourseBean> have_course;
    private List<LastLearnedBean> data;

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

    public List<HaveCourseBean> getHave_course() {
        return have_course;
    }

    public void setHave_course(List<HaveCourseBean> have_course) {
        this.have_course = have_course;
    }

    public List<LastLearnedBean> getData() {
        return data;
    }

    public void setData(List<LastLearnedBean> data) {
        this.data = data;
    }

    /**
     * One course choice: its id, kept as text, and its display name.
     */
    public static class HaveCourseBean {
        private String course_id;
        private String course_name;

        public String getCourse_id() {
            return course_id;
        }

        public void setCourse_id(String course_id) {
            this.course_id = course_id;
        }

        public String getCourse_name() {
            return course_name;
        }

        public void setCourse_name(String course_name) {
            this.course_name = course_name;
        }
    }
}
