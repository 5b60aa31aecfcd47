/*
 * Reply holder for the room of a past lesson: a URL, the teacher's uuid and nickname, and the room
 * id, all as text. It is Serializable, so it can be put into an Intent or Bundle for another
 * screen.
 */
package com.quatavex.onlinekid.bean;

import java.io.Serializable;

/**
 * A lesson's room for its replay, from getRoomInfo.
 */
public class RoomInfoBean implements Serializable {
    private String url;
    private String teacher_uuid;
    private String teacher_nickname;
    private String room_id;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTeacher_uuid() {
        return teacher_uuid;
    }

    public void setTeacher_uuid(String teacher_uuid) {
        this.teacher_uuid = teacher_uuid;
    }

    public String getTeacher_nickname() {
        return teacher_nickname;
    }

    public void setTeacher_nickname(String teacher_nickname) {
        this.teacher_nickname = teacher_nickname;
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }
}
