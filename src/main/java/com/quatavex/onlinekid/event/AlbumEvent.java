package com.quatavex.onlinekid.event;

import android.net.Uri;

import java.util.List;

/**
 * Posted with the images picked in the album: their file paths and their uris, in the same order.
 */
public class AlbumEvent {
    private List<String> files;
    private List<Uri> list;

    public AlbumEvent(List<String> files, List<Uri> list) {
        this.files = files;
        this.list = list;
    }

    public List<String> getFiles() {
        return files;
    }

    public List<Uri> getList() {
        return list;
    }
}
