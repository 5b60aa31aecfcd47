package com.pritalio.libclass.rtc;

/**
 * The engine's settings read from the preferences at init.
 */
public class EngineConfig {

    private int mVideoDimenIndex;
    private boolean mIfShowVideoStats;

    public void setVideoDimenIndex(int videoDimenIndex) {
        mVideoDimenIndex = videoDimenIndex;
    }

    public void setIfShowVideoStats(boolean ifShowVideoStats) {
        mIfShowVideoStats = ifShowVideoStats;
    }
}
