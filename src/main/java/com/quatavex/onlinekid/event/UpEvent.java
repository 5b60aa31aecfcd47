package com.quatavex.onlinekid.event;

import java.util.List;

/**
 * Asks to upload the chosen images, given by their file paths.
 */
public class UpEvent {
    private List<String> list;

    public UpEvent(List<String> list) {
        this.list = list;
    }

    public List<String> getList() {
        return list;
    }
}
