package com.zalnotra.room;

/**
 * The room's controls over the tool bar. The app's rooms are joined without any (RoomClientUtil), so every
 * tool is shown and, once class has begun, the pen is the first tool.
 */
public class RoomControler {
    /** Whether the room hides the mouse tool. */
    public static boolean isHiddenMouse() {
        return false;
    }

    /** Whether the room hides the shape tool. */
    public static boolean isHiddenShapeTool() {
        return false;
    }

    /** Whether the mouse, rather than the pen, is the first tool in class. */
    public static boolean isSelectMouse() {
        return false;
    }
}
