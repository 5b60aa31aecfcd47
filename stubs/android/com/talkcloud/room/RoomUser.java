// Stand-in for the TalkCloud SDK's user of a room (what TKRoomManager.getMySelf() returns): a plain holder.
package com.talkcloud.room;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A user of the room. Role -1 until a room is joined; the join sets it from the room parameters.
 */
public class RoomUser {
    public int role = -1;
    public String peerId = UUID.randomUUID().toString();
    public ConcurrentHashMap<String, Object> properties = new ConcurrentHashMap<>();
    public boolean hasVideo;
    public boolean hasAudio;
}
