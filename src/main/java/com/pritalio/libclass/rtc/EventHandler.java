/*
 * Callback contract between the two engine dispatchers and the class screen. XdyEventHandler
 * forwards the main channel's events to the methods without "Sub". XdySubEventHandler forwards the
 * sub-channel's events to onJoinSubChannelSuccess and the onSubChannel methods, passing along the
 * RtcChannel the event came from. Implementers must provide every method, even those they ignore.
 */
package com.pritalio.libclass.rtc;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcChannel;

/**
 * The engine's events as the class screen receives them: the main channel's callbacks, and the sub-channel's
 * under onSubChannel… / onJoinSubChannelSuccess. They arrive on the engine's thread.
 */
public interface EventHandler {

    void onJoinChannelSuccess(String channel, int uid, int elapsed);

    void onLeaveChannel(IRtcEngineEventHandler.RtcStats stats);

    void onUserJoined(int uid, int elapsed);

    void onUserOffline(int uid, int reason);

    void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed);

    void onFirstRemoteAudioDecoded(int uid, int elapsed);

    void onUserMuteAudio(int uid, boolean muted);

    void onUserMuteVideo(int uid, boolean muted);

    void onConnectionLost();

    void onLocalAudioStats(IRtcEngineEventHandler.LocalAudioStats stats);

    void onLocalVideoStats(IRtcEngineEventHandler.LocalVideoStats stats);

    void onRemoteVideoStats(IRtcEngineEventHandler.RemoteVideoStats stats);

    void onRemoteAudioStats(IRtcEngineEventHandler.RemoteAudioStats stats);

    void onRtcStats(IRtcEngineEventHandler.RtcStats stats);

    void onWarning(int warn);

    void onError(int err);

    void onAudioRouteChanged(int routing);

    void onJoinSubChannelSuccess(RtcChannel rtcChannel, int uid, int elapsed);

    void onSubChannelUserOffline(RtcChannel rtcChannel, int uid, int reason);

    /**
     * No engine callback maps to this one directly. XdySubEventHandler derives it from a remote
     * audio change to the decoding state with the internal reason, and calls it right after
     * onSubChannelRemoteAudioStateChanged for that same change.
     */
    void onSubChannelFirstRemoteAudioDecoded(RtcChannel rtcChannel, int uid, int elapsed);

    void onSubChannelFirstRemoteVideoFrame(RtcChannel rtcChannel, int uid, int width, int height, int elapsed);

    void onSubChannelRemoteAudioStateChanged(RtcChannel rtcChannel, int uid, int state, int reason, int elapsed);

    void onSubChannelRemoteVideoStateChanged(RtcChannel rtcChannel, int uid, int state, int reason, int elapsed);
}
