/*
 * Holds one scheduled lesson entry as a mutable bean: flat scalar fields describe timing, room
 * access and courseware, while two nested static classes carry the course and teacher details.
 * Every field is private and is reached only through a getter and setter pair that stores or
 * returns the value unchanged, with no validation, copying or derived state. Integer flags start
 * at 0, and strings and nested beans start as null until a setter runs, so readers must handle
 * both the unset and the empty cases.
 */
package com.quatavex.onlinekid.bean;

/**
 * Field and accessor names keep their snake_case form, so renaming either changes the property
 * name seen by any code that matches on names.
 */
public class SubscribeCourseBean {

    /**
     * Nested bean holding the course, level, unit and lesson names; it is null until set, so
     * callers that dereference it need a null check.
     */
    private CourseInfoBean course_info;
    /**
     * Integer flag rather than boolean; an absent value leaves it at 0, and this class gives no
     * meaning to any other value.
     */
    private int can_enter_room;
    /**
     * Start and end times are kept as raw strings; nothing here parses or compares them, so any
     * ordering or countdown logic must convert them first.
     */
    private String start_time;
    private String end_time;
    private TeacherInfoBean teacher_info;
    /**
     * Status code paired with lesson_type_title, but the two are set independently and nothing
     * keeps them consistent.
     */
    private int lesson_type_status;
    /**
     * Another int code that stays 0 when unset.
     */
    private int video_type;
    private String lesson_type_title;
    /**
     * Flag stored beside courseware_url; setting one never touches the other, so the URL can be
     * null even when the flag is non-zero.
     */
    private int is_courseware;
    private String courseware_url;
    /**
     * The lesson, room and appointment ids are all strings, so leading zeros or non-numeric ids
     * pass through untouched.
     */
    private String course_lesson_id;
    private int is_show_room;
    private String courseware_label;
    private String preview_courseware_label;

    /**
     * Int flag plus the preview text below it; as with the courseware pair, the two fields are
     * independent.
     */
    private int is_lesson_preview;
    private String lesson_preview;//课程预览

    /**
     * room_id and lesson_appointment_id are declared apart from the other fields but behave the
     * same way: plain stored strings, null until set.
     */
    private String room_id;
    private String lesson_appointment_id;

    public String getRoom_id() {
        return room_id;
    }
    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }
    public String getLesson_appointment_id() {
        return lesson_appointment_id;
    }
    public void setLesson_appointment_id(String lesson_appointment_id) {
        this.lesson_appointment_id = lesson_appointment_id;
    }


    public CourseInfoBean getCourse_info() {
        return course_info;
    }

    public void setCourse_info(CourseInfoBean course_info) {
        this.course_info = course_info;
    }

    public int getCan_enter_room() {
        return can_enter_room;
    }

    public void setCan_enter_room(int can_enter_room) {
        this.can_enter_room = can_enter_room;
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

    public TeacherInfoBean getTeacher_info() {
        return teacher_info;
    }

    public void setTeacher_info(TeacherInfoBean teacher_info) {
        this.teacher_info = teacher_info;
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

    public String getCourse_lesson_id() {
        return course_lesson_id;
    }

    public void setCourse_lesson_id(String course_lesson_id) {
        this.course_lesson_id = course_lesson_id;
    }

    public int getIs_show_room() {
        return is_show_room;
    }

    public void setIs_show_room(int is_show_room) {
        this.is_show_room = is_show_room;
    }

    public int getIs_lesson_preview(){
        return is_lesson_preview;
    }

    public void setIs_lesson_preview(int is_lesson_preview) {
        this.is_lesson_preview = is_lesson_preview;
    }

    public String getLesson_preview() {
        return lesson_preview;
    }

    public void setLesson_preview(String lesson_preview) {
        this.lesson_preview = lesson_preview;
    }

    public String getCourseware_label() {
        return courseware_label;
    }

    public void setCourseware_label(String courseware_label) {
        this.courseware_label = courseware_label;
    }

    public String getPreview_courseware_label() {
        return preview_courseware_label;
    }

    public void setPreview_courseware_label(String preview_courseware_label) {
        this.preview_courseware_label = preview_courseware_label;
    }

    /**
     * A static nested class, so it can be created without an outer instance; it is a separate type
     * from the identically named nested classes in other beans of this package, so imports must
     * pick this one.
     */
    public static class CourseInfoBean {

        private String course_name;
        private String level_name;
        private String unit_name;
        /**
         * lesson_title and lesson_name are two separate strings; the accessors for lesson_title
         * come last in the class but still map to this field.
         */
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

        public String getLesson_name() {
            return lesson_name;
        }

        public void setLesson_name(String lesson_name) {
            this.lesson_name = lesson_name;
        }

        public String getLesson_title(){
            return lesson_title;
        }

        public void setLesson_title(String lesson_title) {
            this.lesson_title = lesson_title;
        }
    }

    /**
     * teacher_info_id is an int here, unlike the String id in TeacherListBean's teacher class, so
     * ids cannot be passed between the two without conversion.
     */
    public static class TeacherInfoBean {

        private int teacher_info_id;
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
}
