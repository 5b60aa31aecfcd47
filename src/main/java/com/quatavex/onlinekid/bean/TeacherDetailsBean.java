/*
 * Describes a single teacher's profile as one mutable bean tree: follow and top flags, a course
 * reference, rating totals with the most recent comment, base profile details and a list of
 * labels. The top-level getters hand out the nested beans and the list directly, so callers edit
 * the same objects this bean holds. Each nested type is static and independent, and several reuse
 * simple names (CourseInfoBean, SatisfactionCountBean, StudentInfoBean, TeacherInfoBean) that also
 * appear in other beans of this package with different fields or field types. Unset ints read 0,
 * unset floats read 0.0 and unset references read null.
 */
package com.quatavex.onlinekid.bean;

import java.util.List;

public class TeacherDetailsBean {

    /**
     * Flag and count group that is null until set, so reading is_follow through it needs a null
     * check on follow_top first.
     */
    private FollowTopBean follow_top;
    private CourseInfoBean course_info;
    /**
     * Comment total stored as an int, independent of latest_comment, which holds at most one
     * entry.
     */
    private int comments_count;
    /**
     * Rating counts as ints, unlike the string counts in TeacherCommentBean.
     */
    private SatisfactionCountBean satisfaction_count;
    private LatestCommentBean latest_comment;
    private BaseInfoBean base_info;
    /**
     * Nothing here limits how many entries this list holds, so callers should not index it by a
     * fixed count.
     */
    private List<LabelFiveBean> label_five;

    public FollowTopBean getFollow_top() {
        return follow_top;
    }

    public void setFollow_top(FollowTopBean follow_top) {
        this.follow_top = follow_top;
    }

    public CourseInfoBean getCourse_info() {
        return course_info;
    }

    public void setCourse_info(CourseInfoBean course_info) {
        this.course_info = course_info;
    }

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

    public LatestCommentBean getLatest_comment() {
        return latest_comment;
    }

    public void setLatest_comment(LatestCommentBean latest_comment) {
        this.latest_comment = latest_comment;
    }

    public BaseInfoBean getBase_info() {
        return base_info;
    }

    public void setBase_info(BaseInfoBean base_info) {
        this.base_info = base_info;
    }

    public List<LabelFiveBean> getLabel_five() {
        return label_five;
    }

    public void setLabel_five(List<LabelFiveBean> label_five) {
        this.label_five = label_five;
    }

    /**
     * The three is_ fields and follow_num are plain ints that read 0 until set; the setters accept
     * any value, including negatives.
     */
    public static class FollowTopBean {

        private int is_follow;
        private int is_top;
        /**
         * is_appointment also exists on TeacherListBean.TeacherDataBean; the two copies are
         * separate, and nothing here keeps them in step.
         */
        private int is_appointment;
        private int follow_num;

        public int getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
        }

        public int getIs_top() {
            return is_top;
        }

        public void setIs_top(int is_top) {
            this.is_top = is_top;
        }

        public int getIs_appointment() {
            return is_appointment;
        }

        public void setIs_appointment(int is_appointment) {
            this.is_appointment = is_appointment;
        }

        public int getFollow_num() {
            return follow_num;
        }

        public void setFollow_num(int follow_num) {
            this.follow_num = follow_num;
        }
    }

    /**
     * Unlike the course classes elsewhere, this one holds only an int id and a name.
     */
    public static class CourseInfoBean {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * If a caller derives a share from these ints, it must convert to floating point first: with
     * 8, 1 and 1, the share of manyi is 8 / 10 = 0.8 as a float but 0 with integer division.
     */
    public static class SatisfactionCountBean {

        // satisfied / average / poor ratings
        private int manyi;
        private int yiban;
        private int buhao;

        public int getManyi() {
            return manyi;
        }

        public void setManyi(int manyi) {
            this.manyi = manyi;
        }

        public int getYiban() {
            return yiban;
        }

        public void setYiban(int yiban) {
            this.yiban = yiban;
        }

        public int getBuhao() {
            return buhao;
        }

        public void setBuhao(int buhao) {
            this.buhao = buhao;
        }
    }

    /**
     * Holds a single latest comment; its satisfaction is a string, while BaseInfoBean.satisfaction
     * is a float, so the two are not interchangeable.
     */
    public static class LatestCommentBean {

        private String comment_content;
        private String satisfaction;
        private String comment_time;
        /**
         * The StudentInfoBean type here lacks the telephone field that the comment-list student
         * class has.
         */
        private StudentInfoBean student_info;
        private String start_time;
        /**
         * Typed with the nested CourseInfoBeanX, not the outer CourseInfoBean with id and name,
         * and the accessors below use the same type.
         */
        private CourseInfoBeanX course_info;

        public String getComment_content() {
            return comment_content;
        }

        public void setComment_content(String comment_content) {
            this.comment_content = comment_content;
        }

        public String getSatisfaction() {
            return satisfaction;
        }

        public void setSatisfaction(String satisfaction) {
            this.satisfaction = satisfaction;
        }

        public String getComment_time() {
            return comment_time;
        }

        public void setComment_time(String comment_time) {
            this.comment_time = comment_time;
        }

        public StudentInfoBean getStudent_info() {
            return student_info;
        }

        public void setStudent_info(StudentInfoBean student_info) {
            this.student_info = student_info;
        }

        public CourseInfoBeanX getCourse_info() {
            return course_info;
        }

        public void setCourse_info(CourseInfoBeanX course_info) {
            this.course_info = course_info;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        /**
         * Has three fields only: an int id that reads 0 when unset, a name string and an image
         * string.
         */
        public static class StudentInfoBean {

            private int student_info_id;
            private String student_name;
            private String student_head_image;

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
        }

        /**
         * Has the same five string fields as CommentDataBean.CourseInfoBean in TeacherCommentBean
         * but is kept as a separate type inside this class.
         */
        public static class CourseInfoBeanX{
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
    }

    /**
     * Profile details; age and teacher_years are strings, so numeric comparisons need parsing,
     * while satisfaction is a float that reads 0.0 when unset.
     */
    public static class BaseInfoBean {

        private TeacherInfoBean teacher_info;
        private String country;
        private String age;
        private String teacher_years;
        private String height_degree;
        private String education_background;
        private String offical_comment;
        /**
         * Float score, stored as given with no range check or rounding.
         */
        private float satisfaction;
        private String introduce;

        public TeacherInfoBean getTeacher_info() {
            return teacher_info;
        }

        public void setTeacher_info(TeacherInfoBean teacher_info) {
            this.teacher_info = teacher_info;
        }

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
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

        public String getHeight_degree() {
            return height_degree;
        }

        public void setHeight_degree(String height_degree) {
            this.height_degree = height_degree;
        }

        public String getEducation_background() {
            return education_background;
        }

        public void setEducation_background(String education_background) {
            this.education_background = education_background;
        }

        public String getOffical_comment() {
            return offical_comment;
        }

        public void setOffical_comment(String offical_comment) {
            this.offical_comment = offical_comment;
        }

        public float getSatisfaction() {
            return satisfaction;
        }

        public void setSatisfaction(float satisfaction) {
            this.satisfaction = satisfaction;
        }

        public String getIntroduce() {
            return introduce;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        /**
         * Teacher identity with an int id and an English name field; the list bean's teacher class
         * has the same four fields but a String id.
         */
        public static class TeacherInfoBean {

            private int teacher_info_id;
            private String teacher_name;
            private String teacher_head_image;
            private String teacher_english_name;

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

            public String getTeacher_english_name() {
                return teacher_english_name;
            }

            public void setTeacher_english_name(String teacher_english_name) {
                this.teacher_english_name = teacher_english_name;
            }
        }
    }

    /**
     * One label with an int id and two text forms; neither text is derived from the other, so each
     * must be set on its own.
     */
    public static class LabelFiveBean {

        private int id;
        private String label_value;
        private String english_label_value;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getLabel_value() {
            return label_value;
        }

        public void setLabel_value(String label_value) {
            this.label_value = label_value;
        }

        public String getEnglish_label_value() {
            return english_label_value;
        }

        public void setEnglish_label_value(String english_label_value) {
            this.english_label_value = english_label_value;
        }
    }
}
