/*
 * Callbacks that RoomClient sends to the registered listener about entering and leaving the room
 * and about the class.
 */
package com.zalnotra.interfaces;

/**
 * What happens in the joined room.
 */
public interface MeetingNotify {
    void onEnterRoomFailed(int result, String msg);

    void onKickOut(int reason, String msg);

    void joinRoomComplete();

    void onLeftRoomComplete();

    void onCameraDidOpenError();

    void onWarning(int what);

    void onClassBegin();

    void onClassDismiss();
}
