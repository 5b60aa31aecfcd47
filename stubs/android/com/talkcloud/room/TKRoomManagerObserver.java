// Stand-in for the TalkCloud SDK's room observer: the events TKRoomManager reports to the room client.
package com.talkcloud.room;

public interface TKRoomManagerObserver {
    /** The join (live or playback) was accepted. */
    void onRoomJoined();

    /** The room was left. */
    void onRoomLeaved();

    /** The teacher began the class. */
    void onClassBegin();

    /** The teacher ended the class. */
    void onClassDismiss();

    /** The recording being played back came to its end. */
    void onPlayBackEnd();
}
