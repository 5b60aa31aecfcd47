package com.quatavex.onlinekid.event;

/**
 * Posted with the progress of the sound that is playing, in percent (0 to 100).
 */
public class SeekEvent {
    private int p;

    public SeekEvent(int p) {
        this.p = p;
    }

    public int getP() {
        return p;
    }
}
