/*
 * Does the same fan-out as XdyEventHandler for an IRtcChannelEventHandler. Each channel callback
 * is renamed to EventHandler's onJoinSubChannelSuccess or onSubChannel… form, and the RtcChannel
 * is passed through so handlers can tell which channel sent it. Handlers live in a
 * CopyOnWriteArraySet, so each dispatch walks a snapshot.
 */
package com.pritalio.libclass.rtc;

import io.agora.rtc.Constants;
import io.agora.rtc.IRtcChannelEventHandler;
import io.agora.rtc.RtcChannel;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The sub-channel's handler: hands each event to every registered EventHandler as its onSubChannel… callback.
 * The channel handler has no first-audio callback: a remote audio that starts decoding (state decoding, reason
 * internal) counts as the first audio decoded.
 */
public class XdySubEventHandler extends IRtcChannelEventHandler {

    private final Set<EventHandler> mHandlers = new CopyOnWriteArraySet<>();

    public void addHandler(EventHandler handler) {
        mHandlers.add(handler);
    }

    public void removeHandler(EventHandler handler) {
        mHandlers.remove(handler);
    }

    @Override
    public void onJoinChannelSuccess(RtcChannel rtcChannel, int uid, int elapsed) {
        for (EventHandler handler : mHandlers) {
            handler.onJoinSubChannelSuccess(rtcChannel, uid, elapsed);
        }
    }

    @Override
    public void onUserOffline(RtcChannel rtcChannel, int uid, int reason) {
        for (EventHandler handler : mHandlers) {
            handler.onSubChannelUserOffline(rtcChannel, uid, reason);
        }
    }

    /**
     * The channel's first remote video frame arrives here, separate from the main channel's
     * onFirstRemoteVideoDecoded.
     */
    @Override
    public void onFirstRemoteVideoFrame(RtcChannel rtcChannel, int uid, int width, int height, int elapsed) {
        for (EventHandler handler : mHandlers) {
            handler.onSubChannelFirstRemoteVideoFrame(rtcChannel, uid, width, height, elapsed);
        }
    }

    @Override
    public void onRemoteAudioStateChanged(RtcChannel rtcChannel, int uid, int state, int reason, int elapsed) {
        for (EventHandler handler : mHandlers) {
            handler.onSubChannelRemoteAudioStateChanged(rtcChannel, uid, state, reason, elapsed);
            // For each handler, the state-change call comes first and the derived first-audio call
            // second. Nothing is remembered per uid, so every decoding-with-internal-reason change
            // produces it, not only the first.
            if (state == Constants.REMOTE_AUDIO_STATE_DECODING && reason == Constants.REMOTE_AUDIO_REASON_INTERNAL) {
                handler.onSubChannelFirstRemoteAudioDecoded(rtcChannel, uid, elapsed);
            }
        }
    }

    @Override
    public void onRemoteVideoStateChanged(RtcChannel rtcChannel, int uid, int state, int reason, int elapsed) {
        for (EventHandler handler : mHandlers) {
            handler.onSubChannelRemoteVideoStateChanged(rtcChannel, uid, state, reason, elapsed);
        }
    }
}
