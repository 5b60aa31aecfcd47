package com.zalnotra.room;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.talkcloud.room.RoomUser;
import com.talkcloud.room.TKRoomManager;
import com.talkcloud.room.TKRoomManagerObserver;
import com.zalnotra.interfaces.JoinmeetingCallBack;
import com.zalnotra.interfaces.MeetingNotify;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Joins a TalkCloud room or the playback of a recording for an activity, and reports what happens in the room
 * to the registered interfaces.
 * <p>
 * A join first asks the activity for the camera and the microphone; when both are already granted it goes on at
 * once, otherwise the activity's onRequestPermissionsResult goes on with checkPermissionsFinshJoinRoom.
 */
public class RoomClient implements TKRoomManagerObserver {
    private static final int REQUEST_CODE_PERMISSIONS = 5;

    private static RoomClient instance;

    private MeetingNotify meetingNotify;
    private JoinmeetingCallBack joinmeetingCallBack;
    /** The room parameters of the join waiting for the permissions, null when none waits. */
    private HashMap<String, Object> pendingParams;
    private boolean pendingPlayBack;

    public static synchronized RoomClient getInstance() {
        if (instance == null) {
            instance = new RoomClient();
            TKRoomManager.getInstance().registerRoomObserver(instance);
        }
        return instance;
    }

    public void regiestInterface(MeetingNotify meetingNotify, JoinmeetingCallBack joinmeetingCallBack) {
        this.meetingNotify = meetingNotify;
        this.joinmeetingCallBack = joinmeetingCallBack;
    }

    /**
     * @param params host, port, serial, nickname, clientType, userrole, password, pid
     */
    public void joinRoom(Activity activity, HashMap<String, Object> params) {
        pendingParams = new HashMap<>(params);
        pendingPlayBack = false;
        requestPermissions(activity);
    }

    /**
     * @param roomParam the recording as "key=value" pairs joined by "&amp;": host, domain, serial, recordtitle,
     *                  clientType, type and path
     */
    public void joinPlayBackRoom(Activity activity, String roomParam) {
        HashMap<String, Object> params = new HashMap<>();
        for (String pair : roomParam.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                params.put(pair.substring(0, equals), pair.substring(equals + 1));
            }
        }
        pendingParams = params;
        pendingPlayBack = true;
        requestPermissions(activity);
    }

    /**
     * Goes on with the join that waits for the permissions, whatever the user answered.
     */
    public void checkPermissionsFinshJoinRoom(Activity activity) {
        if (pendingParams == null) {
            return;
        }
        HashMap<String, Object> params = pendingParams;
        pendingParams = null;
        int result = pendingPlayBack ? TKRoomManager.getInstance().joinPlayBackRoom(params)
                : TKRoomManager.getInstance().joinRoom(params);
        if (result != 0) {
            if (joinmeetingCallBack != null) joinmeetingCallBack.callBack(result);
            if (meetingNotify != null) meetingNotify.onEnterRoomFailed(result, "join refused: " + result);
        }
    }

    private void requestPermissions(Activity activity) {
        RoomUser mySelf = TKRoomManager.getInstance().getMySelf();
        List<String> missing = new ArrayList<>();
        if (granted(activity, Manifest.permission.CAMERA)) {
            mySelf.hasVideo = true;
        } else {
            missing.add(Manifest.permission.CAMERA);
        }
        if (granted(activity, Manifest.permission.RECORD_AUDIO)) {
            mySelf.hasAudio = true;
        } else {
            missing.add(Manifest.permission.RECORD_AUDIO);
        }
        if (missing.isEmpty()) {
            checkPermissionsFinshJoinRoom(activity);
        } else {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE_PERMISSIONS);
        }
    }

    private static boolean granted(Activity activity, String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRoomJoined() {
        if (joinmeetingCallBack != null) joinmeetingCallBack.callBack(0);
        if (meetingNotify != null) meetingNotify.joinRoomComplete();
    }

    @Override
    public void onRoomLeaved() {
        if (meetingNotify != null) meetingNotify.onLeftRoomComplete();
    }

    @Override
    public void onClassBegin() {
        RoomSession.isClassBegin = true;
        if (meetingNotify != null) meetingNotify.onClassBegin();
    }

    /** The class is over: the room is left and the end reported. */
    @Override
    public void onClassDismiss() {
        RoomSession.isClassBegin = false;
        TKRoomManager.getInstance().leaveRoom();
        if (meetingNotify != null) meetingNotify.onClassDismiss();
    }

    /** A played-back recording ends as a class does, so the caller can play the next one. */
    @Override
    public void onPlayBackEnd() {
        TKRoomManager.getInstance().leaveRoom();
        if (meetingNotify != null) meetingNotify.onClassDismiss();
    }
}
