/*
 * Pairs a student id and a teacher id, both strings, with two int codes, operation_type and
 * operation. All four come in through the only constructor. It extends BaseGetBean.
 */
package com.quatavex.onlinekid.bean;

public class GetFollowOrTopBean extends BaseGetBean {
    /**
     * student_info_id : 1246
     * teacher_info_id : 66
     * operation_type : 1
     * operation : 2
     */
    public GetFollowOrTopBean(String student_info_id, String teacher_info_id, int operation_type, int operation) {
        this.student_info_id = student_info_id;
        this.teacher_info_id = teacher_info_id;
        this.operation_type = operation_type;
        this.operation = operation;
    }

    /**
     * The ids are text, so a sample value such as 1246 is held as "1246".
     */
    String student_info_id;
    String teacher_info_id;

    /**
     * The two codes are separate ints, 1 and 2 in the sample. Nothing here limits them to known
     * values or checks how they combine.
     */
    int operation_type;
    int operation;

    public String getStudent_info_id() {
        return student_info_id;
    }

    public void setStudent_info_id(String student_info_id) {
        this.student_info_id = student_info_id;
    }

    public String getTeacher_info_id() {
        return teacher_info_id;
    }

    public void setTeacher_info_id(String teacher_info_id) {
        this.teacher_info_id = teacher_info_id;
    }

    public int getOperation_type() {
        return operation_type;
    }

    public void setOperation_type(int operation_type) {
        this.operation_type = operation_type;
    }

    public int getOperation() {
        return operation;
    }

    public void setOperation(int operation) {
        this.operation = operation;
    }
}
