// Stand-in for the classroom SDK's pen kinds (com.classroomsdk.common.ToolsPenType).
package com.classroomsdk.common;

public enum ToolsPenType {
    pen, marker, line
}
