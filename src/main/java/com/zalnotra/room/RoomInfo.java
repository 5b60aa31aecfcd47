package com.zalnotra.room;

/**
 * Information about the joined room.
 */
public class RoomInfo {
    private static RoomInfo instance;

    public static synchronized RoomInfo getInstance() {
        if (instance == null) {
            instance = new RoomInfo();
        }
        return instance;
    }

    /** 0: a one-to-one room, the kind of room this app's lessons use. */
    public int getRoomType() {
        return 0;
    }
}
