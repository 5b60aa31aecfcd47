/*
 * Describes the most recent lesson a student took. It holds the record, lesson and appointment
 * ids, schedule strings, room and course URLs, many int flags about courseware, replay, video and
 * feedback, and nested objects for course names, the teacher and homework. Homework state appears
 * twice: as two top-level booleans and again inside HomeworkInfoBean as int flags. The code does
 * not keep these in step, so each must be set separately. Every class here implements
 * Serializable, so a whole instance, nested objects included, can go through Java object
 * serialization.
 */
package com.quatavex.onlinekid.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape. Adding, removing or
 * retyping a field changes it, and instances serialized before that change will then fail to
 * deserialize.
 */
public class LastLearnedBean implements Serializable {

    /**
     * These ids are Strings here, while other beans hold course_lesson_id and
     * student_lesson_record_id as ints.
     */
    private String student_lesson_record_id;
    private String course_lesson_id;
    private String lesson_appointment_id;
    /**
     * learning_status is a free String; no set of allowed values is enforced.
     */
    private String learning_status;
    private CourseInfoBean course_info;
    private TeacherInfoBean teacher_info;
    /**
     * start_time and end_time are unparsed Strings, and nothing checks that the end follows the
     * start.
     */
    private String start_time;
    private String end_time;
    private String room_id;
    private String course_url;
    /**
     * is_courseware is stored apart from courseware_url, and the class does not require a URL when
     * the flag is set.
     */
    private int is_courseware;
    private String courseware_url;
    /**
     * lesson_type_status and lesson_type_title are set independently; nothing ties their values
     * together.
     */
    private int lesson_type_status;
    private int video_type;
    private String lesson_type_title;
    private int is_show_replay;
    private int is_has_video;
    private int talk_status;
    private int is_free_lesson;
    /**
     * Unlike most flags here these are booleans, so they default to false. Their getters follow
     * the is-prefix convention for booleans, giving isIs_has_homework and isIs_online_homework.
     */
    private  boolean is_has_homework;
    private  boolean is_online_homework;
    /**
     * satisfaction has no enforced scale, and 0 is both the default and a storable value.
     */
    private int satisfaction;
    private int is_comment_teacher;
    private String free_lesson_url;
    /**
     * report_id is an int, so an absent report and an id of 0 look the same.
     */
    private int report_id;
    /**
     * Null until set, so a chain such as getHomework_info().getHomework().getHomework_data() must
     * check each level for null.
     */
    private HomeworkInfoBean homework_info;

    public String getStudent_lesson_record_id() {
        return student_lesson_record_id;
    }

    public void setStudent_lesson_record_id(String student_lesson_record_id) {
        this.student_lesson_record_id = student_lesson_record_id;
    }

    public String getCourse_lesson_id() {
        return course_lesson_id;
    }

    public void setCourse_lesson_id(String course_lesson_id) {
        this.course_lesson_id = course_lesson_id;
    }

    public String getLesson_appointment_id() {
        return lesson_appointment_id;
    }

    public void setLesson_appointment_id(String lesson_appointment_id) {
        this.lesson_appointment_id = lesson_appointment_id;
    }

    public String getLearning_status() {
        return learning_status;
    }

    public void setLearning_status(String learning_status) {
        this.learning_status = learning_status;
    }

    public CourseInfoBean getCourse_info() {
        return course_info;
    }

    public void setCourse_info(CourseInfoBean course_info) {
        this.course_info = course_info;
    }

    public TeacherInfoBean getTeacher_info() {
        return teacher_info;
    }

    public void setTeacher_info(TeacherInfoBean teacher_info) {
        this.teacher_info = teacher_info;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public String getCourse_url() {
        return course_url;
    }

    public void setCourse_url(String course_url) {
        this.course_url = course_url;
    }

    public int getIs_courseware() {
        return is_courseware;
    }

    public void setIs_courseware(int is_courseware) {
        this.is_courseware = is_courseware;
    }

    public String getCourseware_url() {
        return courseware_url;
    }

    public void setCourseware_url(String courseware_url) {
        this.courseware_url = courseware_url;
    }

    public int getLesson_type_status() {
        return lesson_type_status;
    }

    public void setLesson_type_status(int lesson_type_status) {
        this.lesson_type_status = lesson_type_status;
    }

    public int getVideo_type() {
        return video_type;
    }

    public void setVideo_type(int video_type) {
        this.video_type = video_type;
    }

    public String getLesson_type_title() {
        return lesson_type_title;
    }

    public void setLesson_type_title(String lesson_type_title) {
        this.lesson_type_title = lesson_type_title;
    }

    public int getIs_show_replay() {
        return is_show_replay;
    }

    public void setIs_show_replay(int is_show_replay) {
        this.is_show_replay = is_show_replay;
    }

    public int getIs_has_video() {
        return is_has_video;
    }

    public void setIs_has_video(int is_has_video) {
        this.is_has_video = is_has_video;
    }

    public int getTalk_status() {
        return talk_status;
    }

    public void setTalk_status(int talk_status) {
        this.talk_status = talk_status;
    }

    public int getIs_free_lesson() {
        return is_free_lesson;
    }

    public void setIs_free_lesson(int is_free_lesson) {
        this.is_free_lesson = is_free_lesson;
    }

    public boolean isIs_has_homework() {
        return is_has_homework;
    }

    public void setIs_has_homework(boolean is_has_homework) {
        this.is_has_homework = is_has_homework;
    }

    public boolean isIs_online_homework() {
        return is_online_homework;
    }

    public void setIs_online_homework(boolean is_online_homework) {
        this.is_online_homework = is_online_homework;
    }

    public int getSatisfaction() {
        return satisfaction;
    }

    public void setSatisfaction(int satisfaction) {
        this.satisfaction = satisfaction;
    }

    public int getIs_comment_teacher() {
        return is_comment_teacher;
    }

    public void setIs_comment_teacher(int is_comment_teacher) {
        this.is_comment_teacher = is_comment_teacher;
    }

    public String getFree_lesson_url() {
        return free_lesson_url;
    }

    public void setFree_lesson_url(String free_lesson_url) {
        this.free_lesson_url = free_lesson_url;
    }

    public int getReport_id() {
        return report_id;
    }

    public void setReport_id(int report_id) {
        this.report_id = report_id;
    }

    public HomeworkInfoBean getHomework_info() {
        return homework_info;
    }

    public void setHomework_info(HomeworkInfoBean homework_info) {
        this.homework_info = homework_info;
    }

    /**
     * Static nested and Serializable, so it is written along with the outer bean and needs no
     * outer instance. It holds only the names of the course, level, unit and lesson.
     */
    public static class CourseInfoBean implements Serializable {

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
     * Its teacher_info_id is a String, while HomeworkFeedbackBean keeps teacher_info_id as an int.
     */
    public static class TeacherInfoBean implements Serializable {

        private String teacher_info_id;
        private String teacher_name;
        private String teacher_head_image;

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
    }

    /**
     * Holds two independent homework descriptions. Either, both or neither may be set, since
     * neither setter touches the other field.
     */
    public static class HomeworkInfoBean implements Serializable {

        private HomeworkBean homework;
        private OnlineHomeworkBean online_homework;

        public HomeworkBean getHomework() {
            return homework;
        }

        public void setHomework(HomeworkBean homework) {
            this.homework = homework;
        }

        public OnlineHomeworkBean getOnline_homework() {
            return online_homework;
        }

        public void setOnline_homework(OnlineHomeworkBean online_homework) {
            this.online_homework = online_homework;
        }

        /**
         * is_has_homework here is an int, while the outer bean's is_has_homework is a boolean.
         * They are separate values, and setting one leaves the other unchanged.
         */
        public static class HomeworkBean implements Serializable {

            private HomeworkDataBean homework_data;
            private String homework_title;
            private int is_has_homework;

            public int getIs_has_homework() {
                return is_has_homework;
            }

            public void setIs_has_homework(int is_has_homework) {
                this.is_has_homework = is_has_homework;
            }

            public String getHomework_title() {
                return homework_title;
            }

            public void setHomework_title(String homework_title) {
                this.homework_title = homework_title;
            }

            public HomeworkDataBean getHomework_data() {
                return homework_data;
            }

            public void setHomework_data(HomeworkDataBean homework_data) {
                this.homework_data = homework_data;
            }

            /**
             * homework_status_type is a String, not an enum, so any text is accepted.
             */
            public static class HomeworkDataBean implements Serializable {

                private String homework_status_type;

                public String getHomework_status_type() {
                    return homework_status_type;
                }

                public void setHomework_status_type(String homework_status_type) {
                    this.homework_status_type = homework_status_type;
                }
            }
        }

        /**
         * Parallels HomeworkBean, but its data object is HomeworkDataBeanX, which carries a status
         * title and a URL instead of a status type.
         */
        public static class OnlineHomeworkBean implements Serializable{

            private HomeworkDataBeanX homework_data;
            private String homework_title;
            private int is_online_homework;

            public int getIs_online_homework() {
                return is_online_homework;
            }

            public void setIs_online_homework(int is_online_homework) {
                this.is_online_homework = is_online_homework;
            }

            public String getHomework_title() {
                return homework_title;
            }

            public void setHomework_title(String homework_title) {
                this.homework_title = homework_title;
            }

            public HomeworkDataBeanX getHomework_data() {
                return homework_data;
            }

            public void setHomework_data(HomeworkDataBeanX homework_data) {
                this.homework_data = homework_data;
            }

            /**
             * Distinct from HomeworkBean.HomeworkDataBean: the two share no fields and are not
             * interchangeable, so an instance of one cannot be assigned to the other's
             * homework_data.
             */
            public static class HomeworkDataBeanX implements Serializable{

                private String homework_status_title;
                private String homework_url;

                public String getHomework_status_title() {
                    return homework_status_title;
                }

                public void setHomework_status_title(String homework_status_title) {
                    this.homework_status_title = homework_status_title;
                }

                public String getHomework_url() {
                    return homework_url;
                }

                public void setHomework_url(String homework_url) {
                    this.homework_url = homework_url;
                }
            }
        }
    }


}
