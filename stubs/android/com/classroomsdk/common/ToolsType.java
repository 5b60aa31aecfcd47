// Stand-in for the classroom SDK's whiteboard tool kinds (com.classroomsdk.common.ToolsType).
package com.classroomsdk.common;

public enum ToolsType {
    defaule, finger, pen, font, form, eraser
}
