// Stand-in for the classroom SDK's shared document (what WhiteBoradConfig.getCurrentFileDoc() returns).
package com.classroomsdk.bean;

/** The document on the whiteboard; the stand-in's is the plain whiteboard, neither dynamic PPT nor H5. */
public class ShareDoc {
    public boolean isDynamicPPT() {
        return false;
    }

    public boolean isH5Docment() {
        return false;
    }
}
