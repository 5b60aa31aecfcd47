/*
 * Reply holder for a teacher's booking screen. It carries the teacher's profile with ratings, the
 * course types taught, a follow block, and the bookable days split into two week lists. Each week
 * list can feed SchedulePageAdapter, which makes one page per WeekBean and passes that day's value
 * to a ScheduleListFragment. The profile and follow parts reuse nested types of
 * TeacherDetailsBean, so a change there changes this reply's shape too.
 */
package com.quatavex.onlinekid.bean;

import java.util.List;

/**
 * A teacher's profile and the days of this week and the next that can be booked.
 */
public class TeacherScheduleBean {
    private BaseInfoBean base_info;
    private List<CourseTypeBean> course_type;
    /**
     * Typed with TeacherDetailsBean's nested class, so both replies share one shape for this
     * block.
     */
    private TeacherDetailsBean.FollowTopBean follow_top;
    private WeekDaysBean week_days;

    public BaseInfoBean getBase_info() {
        return base_info;
    }

    public void setBase_info(BaseInfoBean base_info) {
        this.base_info = base_info;
    }

    public List<CourseTypeBean> getCourse_type() {
        return course_type;
    }

    public void setCourse_type(List<CourseTypeBean> course_type) {
        this.course_type = course_type;
    }

    public TeacherDetailsBean.FollowTopBean getFollow_top() {
        return follow_top;
    }

    public void setFollow_top(TeacherDetailsBean.FollowTopBean follow_top) {
        this.follow_top = follow_top;
    }

    public WeekDaysBean getWeek_days() {
        return week_days;
    }

    public void setWeek_days(WeekDaysBean week_days) {
        this.week_days = week_days;
    }

    public static class BaseInfoBean {
        /**
         * Also borrowed from TeacherDetailsBean, two nesting levels down.
         */
        private TeacherDetailsBean.BaseInfoBean.TeacherInfoBean teacher_info;
        /**
         * age and teacher_years are text, not numbers, so they are shown as received and cannot be
         * compared without parsing.
         */
        private String age;
        private String teacher_years;
        private String country;
        /**
         * A float score. If it is never set it reads 0.0, which cannot be told apart from a real
         * zero.
         */
        private float satisfaction;
        private int comments_count;

        public TeacherDetailsBean.BaseInfoBean.TeacherInfoBean getTeacher_info() {
            return teacher_info;
        }

        public void setTeacher_info(TeacherDetailsBean.BaseInfoBean.TeacherInfoBean teacher_info) {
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

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public float getSatisfaction() {
            return satisfaction;
        }

        public void setSatisfaction(float satisfaction) {
            this.satisfaction = satisfaction;
        }

        public int getComments_count() {
            return comments_count;
        }

        public void setComments_count(int comments_count) {
            this.comments_count = comments_count;
        }
    }

    /**
     * Carries only a name per course type, with no id.
     */
    public static class CourseTypeBean {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * The two weeks come as separate lists. SchedulePageAdapter takes a single list, so showing
     * both weeks in one pager means joining them first.
     */
    public static class WeekDaysBean {
        private List<WeekBean> current_week;
        private List<WeekBean> next_week;

        public List<WeekBean> getCurrent_week() {
            return current_week;
        }

        public void setCurrent_week(List<WeekBean> current_week) {
            this.current_week = current_week;
        }

        public List<WeekBean> getNext_week() {
            return next_week;
        }

        public void setNext_week(List<WeekBean> next_week) {
            this.next_week = next_week;
        }

        /**
         * One day: SchedulePageAdapter uses week as the page title and day as the argument for
         * that page's fragment.
         */
        public static class WeekBean {
            /**
             * day : 1516094400, the day's start in seconds, sent back as GetScheduleBean.day
             */
            private String day;
            /**
             * week : the day's label, such as Mon 01-15
             */
            private String week;

            public String getDay() {
                return day;
            }

            public void setDay(String day) {
                this.day = day;
            }

            public String getWeek() {
                return week;
            }

            public void setWeek(String week) {
                this.week = week;
            }
        }
    }
}
