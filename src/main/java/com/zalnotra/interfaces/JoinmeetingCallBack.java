package com.zalnotra.interfaces;

/**
 * The result of joining a room or a playback.
 */
public interface JoinmeetingCallBack {
    /**
     * @param result 0 when the room was joined, otherwise the error code of the refused join
     */
    void callBack(int result);
}
