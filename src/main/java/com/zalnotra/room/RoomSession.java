package com.zalnotra.room;

/**
 * State of the class in the joined room.
 */
public class RoomSession {
    /** Set by RoomClient when the teacher begins the class, cleared when the class ends. */
    public static boolean isClassBegin = false;
}
