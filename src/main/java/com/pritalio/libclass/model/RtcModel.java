package com.pritalio.libclass.model;

/**
 * A remote user's stream state as the engine reports it: 1 muted, 0 not muted.
 */
public class RtcModel {

    private int audioMute;
    private int videoMute;

    public int getAudioMute() {
        return audioMute;
    }

    public void setAudioMute(int audioMute) {
        this.audioMute = audioMute;
    }

    public int getVideoMute() {
        return videoMute;
    }

    public void setVideoMute(int videoMute) {
        this.videoMute = videoMute;
    }
}
