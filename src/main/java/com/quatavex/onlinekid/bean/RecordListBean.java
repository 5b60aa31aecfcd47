/*
 * Reply holder for the recordings of a room: a result code and a list of entries, each with the
 * recording's path, the room serial and a title. Both classes are Serializable, so the whole list
 * can be put into an Intent or Bundle.
 */
package com.quatavex.onlinekid.bean;

import java.io.Serializable;
import java.util.List;

/**
 * TalkCloud's record list of a room; result 0 is success.
 */
public class RecordListBean implements Serializable {
    /**
     * Read this before recordlist, since only the result value tells whether the list came from a
     * successful reply.
     */
    private int result;
    private List<RecordlistBean> recordlist;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public List<RecordlistBean> getRecordlist() {
        return recordlist;
    }

    public void setRecordlist(List<RecordlistBean> recordlist) {
        this.recordlist = recordlist;
    }

    public static class RecordlistBean implements Serializable {
        private String recordpath;
        private String serial;
        private String recordtitle;

        public String getRecordpath() {
            return recordpath;
        }

        public void setRecordpath(String recordpath) {
            this.recordpath = recordpath;
        }

        public String getSerial() {
            return serial;
        }

        public void setSerial(String serial) {
            this.serial = serial;
        }

        public String getRecordtitle() {
            return recordtitle;
        }

        public void setRecordtitle(String recordtitle) {
            this.recordtitle = recordtitle;
        }
    }
}
