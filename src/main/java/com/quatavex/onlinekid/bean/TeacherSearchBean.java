/*
 * Holds four lists of IdValueBean pairs, one each for course type, week type, gender and age type;
 * the getters return the lists themselves, and each list is null until set.
 */
package com.quatavex.onlinekid.bean;

import java.util.List;

public class TeacherSearchBean {

    private List<IdValueBean> course_type;
    private List<IdValueBean> week_type;
    private List<IdValueBean> gender;
    private List<IdValueBean> age_type;

    public List<IdValueBean> getCourse_type() {
        return course_type;
    }

    public void setCourse_type(List<IdValueBean> course_type) {
        this.course_type = course_type;
    }

    public List<IdValueBean> getWeek_type() {
        return week_type;
    }

    public void setWeek_type(List<IdValueBean> week_type) {
        this.week_type = week_type;
    }

    public List<IdValueBean> getGender() {
        return gender;
    }

    public void setGender(List<IdValueBean> gender) {
        this.gender = gender;
    }

    public List<IdValueBean> getAge_type() {
        return age_type;
    }

    public void setAge_type(List<IdValueBean> age_type) {
        this.age_type = age_type;
    }

    /**
     * Both id and value are strings, so ids are compared as text, and "10" and "010" count as
     * different.
     */
    public static class IdValueBean {

        private String id;
        private String value;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
