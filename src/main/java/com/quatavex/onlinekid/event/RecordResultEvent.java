package com.quatavex.onlinekid.event;

import java.io.File;

/**
 * Posted when a recording is finished: the id its starter gave it and the recorded file.
 */
public class RecordResultEvent {
    private long id;
    private File file;

    public RecordResultEvent(long id, File file) {
        this.id = id;
        this.file = file;
    }

    public long getId() {
        return id;
    }

    public File getFile() {
        return file;
    }
}
