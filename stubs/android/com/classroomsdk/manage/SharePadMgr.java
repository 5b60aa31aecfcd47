// Stand-in for the classroom SDK's shared whiteboard manager (com.classroomsdk.manage.SharePadMgr): takes the
// listener through which the whiteboard switches the tool bar between mouse and pen; no whiteboard calls it here.
package com.classroomsdk.manage;

public class SharePadMgr {
    private static SharePadMgr instance;

    public static synchronized SharePadMgr getInstance() {
        if (instance == null) {
            instance = new SharePadMgr();
        }
        return instance;
    }

    public void setSelectMouseListener(SelectMouseListener listener) {
    }

    public interface SelectMouseListener {
        void selectMouse(boolean isSelectMouse);
    }
}
