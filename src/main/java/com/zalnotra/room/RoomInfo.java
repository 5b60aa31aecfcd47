package com.zalnotra.room;

/**
 * Information about the joined room.
 */
public class RoomInfo {
    private static RoomInfo instance;

    /** 0: a one-to-one room, the kind of room this app's lessons use. */
    private int roomType = 0;

    public static synchronized RoomInfo getInstance() {
        if (instance == null) {
            instance = new RoomInfo();
        }
        return instance;
    }

    public int getRoomType() {
        return roomType;
    }
}
