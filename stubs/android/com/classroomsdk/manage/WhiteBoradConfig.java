// Stand-in for the classroom SDK's whiteboard settings (com.classroomsdk.manage.WhiteBoradConfig): keeps the
// tool, colours, sizes and kinds set on it so that they can be read back; no whiteboard is drawn here.
package com.classroomsdk.manage;

import com.classroomsdk.bean.ShareDoc;
import com.classroomsdk.common.ToolsFormType;
import com.classroomsdk.common.ToolsPenType;
import com.classroomsdk.common.ToolsType;

public class WhiteBoradConfig {
    private static WhiteBoradConfig instance;

    private final ShareDoc currentFileDoc = new ShareDoc();
    private ToolsType toolsType = ToolsType.defaule;
    private int mToolsPenColor;
    private ToolsPenType mToolsPenType = ToolsPenType.pen;
    private int mToolsPenProgress;
    private int mToolsFontColor;
    private int mToolsFontSize;
    private int mToolsFormColor;
    private ToolsFormType mToolsFormType = ToolsFormType.rectangle;
    private int mToolsFormWidth;
    private int mToolsEraserWidth;

    public static synchronized WhiteBoradConfig getsInstance() {
        if (instance == null) {
            instance = new WhiteBoradConfig();
        }
        return instance;
    }

    public ShareDoc getCurrentFileDoc() {
        return currentFileDoc;
    }

    /** Shows or hides the top (drawing) layer over the document; nothing is drawn here. */
    public void setVisibilityTop(boolean visible) {
    }

    /** Lets touches pass through the drawing layer (true) or draw on it; nothing is drawn here. */
    public void setHideDraw(boolean hide) {
    }

    public ToolsType getToolsType() {
        return toolsType;
    }

    public void setToolsType(ToolsType toolsType) {
        this.toolsType = toolsType;
    }

    public int getmToolsPenColor() {
        return mToolsPenColor;
    }

    public void setmToolsPenColor(int color) {
        mToolsPenColor = color;
    }

    public ToolsPenType getmToolsPenType() {
        return mToolsPenType;
    }

    public void setmToolsPenType(ToolsPenType type) {
        mToolsPenType = type;
    }

    public int getmToolsPenProgress() {
        return mToolsPenProgress;
    }

    public void setmToolsPenProgress(int progress) {
        mToolsPenProgress = progress;
    }

    public int getmToolsFontColor() {
        return mToolsFontColor;
    }

    public void setmToolsFontColor(int color) {
        mToolsFontColor = color;
    }

    public int getmToolsFontSize() {
        return mToolsFontSize;
    }

    public void setmToolsFontSize(int size) {
        mToolsFontSize = size;
    }

    public int getmToolsFormColor() {
        return mToolsFormColor;
    }

    public void setmToolsFormColor(int color) {
        mToolsFormColor = color;
    }

    public ToolsFormType getmToolsFormType() {
        return mToolsFormType;
    }

    public void setmToolsFormType(ToolsFormType type) {
        mToolsFormType = type;
    }

    public int getmToolsFormWidth() {
        return mToolsFormWidth;
    }

    public void setmToolsFormWidth(int width) {
        mToolsFormWidth = width;
    }

    public int getmToolsEraserWidth() {
        return mToolsEraserWidth;
    }

    public void setmToolsEraserWidth(int width) {
        mToolsEraserWidth = width;
    }
}
