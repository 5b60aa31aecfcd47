package com.quatavex.onlinekid.event;

/**
 * Asks for the album picker; size is the number of images already chosen.
 */
public class ShowAlbumEvent {
    private int size;

    public ShowAlbumEvent(int size) {
        this.size = size;
    }

    public int getSize() {
        return size;
    }
}
