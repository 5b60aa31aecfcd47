// Stand-in for the classroom SDK's shape kinds (com.classroomsdk.common.ToolsFormType).
package com.classroomsdk.common;

public enum ToolsFormType {
    rectangle, oval, filledOval
}
