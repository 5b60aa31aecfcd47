/*
 * Fans out the main channel's engine callbacks. Each override loops over the registered
 * EventHandlers and calls the same-named method with the same arguments, changing and filtering
 * nothing. addHandler and removeHandler may run at any time. Registering one handler twice keeps
 * it once, because the set compares with equals.
 */
package com.pritalio.libclass.rtc;

import io.agora.rtc.IRtcEngineEventHandler;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The main channel's engine handler: hands each event to every registered EventHandler. Handlers are added and
 * removed on the UI thread while events arrive on the engine's thread.
 */
public class XdyEventHandler extends IRtcEngineEventHandler {

    /**
     * CopyOnWriteArraySet lets the engine thread iterate while the UI thread adds or removes. Each
     * loop walks a snapshot, so a handler removed during a dispatch can still get that event, and
     * one added during it can miss it.
     */
    private final Set<EventHandler> mHandlers = new CopyOnWriteArraySet<>();

    public void addHandler(EventHandler handler) {
        mHandlers.add(handler);
    }

    public void removeHandler(EventHandler handler) {
        mHandlers.remove(handler);
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        // If a handler throws, the loop ends there: later handlers miss the event, and the
        // exception goes back to the engine's callback thread.
        for (EventHandler handler : mHandlers) {
            handler.onJoinChannelSuccess(channel, uid, elapsed);
        }
    }

    @Override
    public void onLeaveChannel(RtcStats stats) {
        // With no handlers registered the event is simply dropped; nothing is kept for handlers
        // added later.
        for (EventHandler handler : mHandlers) {
            handler.onLeaveChannel(stats);
        }
    }

    @Override
    public void onUserJoined(int uid, int elapsed) {
        for (EventHandler handler : mHandlers) {
            handler.onUserJoined(uid, elapsed);
        }
    }

    @Override
    public void onUserOffline(int uid, int reason) {
        for (EventHandler handler : mHandlers) {
            handler.onUserOffline(uid, reason);
        }
    }

    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
        for (EventHandler handler : mHandlers) {
            handler.onFirstRemoteVideoDecoded(uid, width, height, elapsed);
        }
    }

    @Override
    public void onFirstRemoteAudioDecoded(int uid, int elapsed) {
        for (EventHandler handler : mHandlers) {
            handler.onFirstRemoteAudioDecoded(uid, elapsed);
        }
    }

    @Override
    public void onUserMuteAudio(int uid, boolean muted) {
        for (EventHandler handler : mHandlers) {
            handler.onUserMuteAudio(uid, muted);
        }
    }

    @Override
    public void onUserMuteVideo(int uid, boolean muted) {
        for (EventHandler handler : mHandlers) {
            handler.onUserMuteVideo(uid, muted);
        }
    }

    @Override
    public void onConnectionLost() {
        for (EventHandler handler : mHandlers) {
            handler.onConnectionLost();
        }
    }

    @Override
    public void onLocalAudioStats(LocalAudioStats stats) {
        // Every handler receives the same stats instance, so a field one handler changes is seen
        // by the next.
        for (EventHandler handler : mHandlers) {
            handler.onLocalAudioStats(stats);
        }
    }

    @Override
    public void onLocalVideoStats(LocalVideoStats stats) {
        for (EventHandler handler : mHandlers) {
            handler.onLocalVideoStats(stats);
        }
    }

    @Override
    public void onRemoteVideoStats(RemoteVideoStats stats) {
        for (EventHandler handler : mHandlers) {
            handler.onRemoteVideoStats(stats);
        }
    }

    @Override
    public void onRemoteAudioStats(RemoteAudioStats stats) {
        for (EventHandler handler : mHandlers) {
            handler.onRemoteAudioStats(stats);
        }
    }

    @Override
    public void onRtcStats(RtcStats stats) {
        for (EventHandler handler : mHandlers) {
            handler.onRtcStats(stats);
        }
    }

    @Override
    public void onWarning(int warn) {
        for (EventHandler handler : mHandlers) {
            handler.onWarning(warn);
        }
    }

    @Override
    public void onError(int err) {
        for (EventHandler handler : mHandlers) {
            handler.onError(err);
        }
    }

    @Override
    public void onAudioRouteChanged(int routing) {
        for (EventHandler handler : mHandlers) {
            handler.onAudioRouteChanged(routing);
        }
    }
}
