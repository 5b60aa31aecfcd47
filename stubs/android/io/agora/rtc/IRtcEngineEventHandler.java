// Stand-in for the Agora RTC 3.x Android SDK's main-channel event handler (io.agora.rtc.IRtcEngineEventHandler,
// io.agora.rtc:full-sdk), whose engine needs native libraries that don't load on this host. The callbacks the
// project overrides, and the statistics fields it reads.
package io.agora.rtc;

public abstract class IRtcEngineEventHandler {

    /**
     * Each statistics class here keeps only the fields listed, all left at 0 unless set. The SDK's
     * classes of the same names carry more fields, such as RtcStats.totalDuration and
     * RemoteVideoStats.decoderOutputFrameRate.
     */
    public static class RtcStats {
        public int users;
        public int txKBitRate;
        public int rxKBitRate;
        public int txPacketLossRate;
        public int rxPacketLossRate;
        public int lastmileDelay;
    }

    public static class LocalAudioStats {
        public int sentSampleRate;
        public int sentBitrate;
        public int txPacketLossRate;
    }

    public static class LocalVideoStats {
        public int sentBitrate;
        public int sentFrameRate;
        public int encodedFrameWidth;
        public int encodedFrameHeight;
    }

    public static class RemoteVideoStats {
        public int uid;
        public int width;
        public int height;
        public int receivedBitrate;
        public int rendererOutputFrameRate;
        public int packetLossRate;
    }

    public static class RemoteAudioStats {
        public int uid;
        public int receivedBitrate;
        public int audioLossRate;
        public int networkTransportDelay;
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onLeaveChannel(RtcStats stats) {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }

    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
    }

    public void onFirstRemoteAudioDecoded(int uid, int elapsed) {
    }

    public void onUserMuteAudio(int uid, boolean muted) {
    }

    public void onUserMuteVideo(int uid, boolean muted) {
    }

    public void onConnectionLost() {
    }

    public void onLocalAudioStats(LocalAudioStats stats) {
    }

    public void onLocalVideoStats(LocalVideoStats stats) {
    }

    public void onRemoteVideoStats(RemoteVideoStats stats) {
    }

    public void onRemoteAudioStats(RemoteAudioStats stats) {
    }

    public void onRtcStats(RtcStats stats) {
    }

    public void onWarning(int warn) {
    }

    public void onError(int err) {
    }

    public void onAudioRouteChanged(int routing) {
    }
}
