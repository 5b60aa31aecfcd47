// Stand-in for the classroom SDK's global whiteboard tool settings (com.classroomsdk.common.GlobalToolsType).
package com.classroomsdk.common;

public class GlobalToolsType {
    public static ToolsType global_type = ToolsType.defaule;
    public static int global_pencolor;
    public static ToolsPenType global_pentype = ToolsPenType.pen;
    public static int global_pensize;
    public static int global_fontcolor;
    public static int global_fontsize;
    public static int global_formcolor;
    public static ToolsFormType global_formtype = ToolsFormType.rectangle;
    public static int global_formsize;
    public static int global_erasersize;
}
