/*
 * Plain holder for one listed class member: uid, name and role as given, openCamera and
 * openMicrophones as ints, and the two mute flags the class screen sets. Every field is private
 * with a getter and a setter, except audioMuted, which only has a setter.
 */
package com.pritalio.libclass.model;

/**
 * A class member as the page lists it (1002), with the mute state the class screen keeps for it.
 */
public class MemberModel {

    private int uid;
    private String userName;
    private String userRole;
    private int openCamera;
    private int openMicrophones;
    /**
     * Both mute flags start false and are kept apart from openCamera and openMicrophones.
     */
    private boolean videoMuted;
    private boolean audioMuted;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserRole() {
        return userRole;
    }

    public void setUserRole(String userRole) {
        this.userRole = userRole;
    }

    public int getOpenCamera() {
        return openCamera;
    }

    public void setOpenCamera(int openCamera) {
        this.openCamera = openCamera;
    }

    public int getOpenMicrophones() {
        return openMicrophones;
    }

    public void setOpenMicrophones(int openMicrophones) {
        this.openMicrophones = openMicrophones;
    }

    public boolean isVideoMuted() {
        return videoMuted;
    }

    public void setVideoMuted(boolean videoMuted) {
        this.videoMuted = videoMuted;
    }

    public void setAudioMuted(boolean audioMuted) {
        this.audioMuted = audioMuted;
    }
}
