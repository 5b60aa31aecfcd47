// Stand-in for the TalkCloud SDK's room manager (com.talkcloud.room.TKRoomManager): a plain room that answers
// joins and leaves through its observer, keeps the local user and its properties, and lets a test play the
// server's part (class begin, class end, end of a playback).
package com.talkcloud.room;

import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.Objects;

/**
 * Answers come on the main thread, posted as the SDK's network replies would be. The methods under "server"
 * are called by tests to play the room server; they reach the observer only while a room is joined.
 */
public class TKRoomManager {
    /** Join refused: the parameters name no host or no room serial. */
    private static final int ERROR_ROOM_PARAMS = 4007;

    private static TKRoomManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final RoomUser mySelf = new RoomUser();
    private TKRoomManagerObserver observer;
    private boolean joined;
    private boolean playBack;

    public static synchronized TKRoomManager getInstance() {
        if (instance == null) {
            instance = new TKRoomManager();
        }
        return instance;
    }

    public RoomUser getMySelf() {
        return mySelf;
    }

    public void registerRoomObserver(TKRoomManagerObserver observer) {
        this.observer = observer;
    }

    /**
     * Joins a live room. Parameters: host, serial, userrole (the role, as text or number), pid (the
     * account id, which becomes the peer id). Returns 0 and then reports onRoomJoined, or an error code.
     */
    public int joinRoom(Map<String, Object> params) {
        return join(params, false);
    }

    /** Joins the playback of a recording (host, serial, path); the viewer has role -1. */
    public int joinPlayBackRoom(Map<String, Object> params) {
        return join(params, true);
    }

    private int join(Map<String, Object> params, boolean playBack) {
        if (params.get("host") == null || params.get("serial") == null) {
            return ERROR_ROOM_PARAMS;
        }
        this.playBack = playBack;
        mySelf.role = playBack || params.get("userrole") == null ? -1 : Integer.parseInt(params.get("userrole").toString());
        if (params.get("pid") != null) {
            mySelf.peerId = params.get("pid").toString();
        }
        joined = true;
        post(() -> observer.onRoomJoined());
        return 0;
    }

    public int leaveRoom() {
        if (joined) {
            joined = false;
            post(() -> observer.onRoomLeaved());
        }
        return 0;
    }

    /** Sets a property of a user; the local user keeps it in its properties. */
    public int changeUserProperty(String peerId, String tellWhom, String key, Object value) {
        if (Objects.equals(peerId, mySelf.peerId)) {
            mySelf.properties.put(key, value);
        }
        return 0;
    }

    /** Publishes a room message; no other user is in this room to receive it. */
    public int pubMsg(String msgName, String msgId, String toId, Object data, boolean save,
                      String associatedMsgId, String associatedUserId) {
        return 0;
    }

    // ---- server: called by tests to play the room server ----

    public void serverClassBegin() {
        if (joined) {
            post(() -> observer.onClassBegin());
        }
    }

    public void serverClassDismiss() {
        if (joined) {
            post(() -> observer.onClassDismiss());
        }
    }

    public void serverPlayBackEnd() {
        if (joined && playBack) {
            post(() -> observer.onPlayBackEnd());
        }
    }

    private void post(Runnable event) {
        handler.post(() -> {
            if (observer != null) {
                event.run();
            }
        });
    }
}
