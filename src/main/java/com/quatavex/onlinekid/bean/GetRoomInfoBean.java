/*
 * Holds a student id, a room id and an int video type. It can be built empty, leaving the ids null
 * and video_type at 0, or with all three values.
 */
package com.quatavex.onlinekid.bean;

public class GetRoomInfoBean extends BaseGetBean {
    /**
     * student_info_id : 21
     * room_id : 15160144344505
     * video_type : 1
     */
    public GetRoomInfoBean() {
    }

    public GetRoomInfoBean(String student_info_id, String room_id, int video_type) {
        this.student_info_id = student_info_id;
        this.room_id = room_id;
        this.video_type = video_type;
    }

    String student_info_id;
    /**
     * room_id is a string, which keeps a long value such as 15160144344505 intact. That number is
     * above the int maximum of 2147483647, so an int field could not hold it.
     */
    String room_id;
    int video_type;

    public String getStudent_info_id() {
        return student_info_id;
    }

    public void setStudent_info_id(String student_info_id) {
        this.student_info_id = student_info_id;
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public int getVideo_type() {
        return video_type;
    }

    public void setVideo_type(int video_type) {
        this.video_type = video_type;
    }
}
