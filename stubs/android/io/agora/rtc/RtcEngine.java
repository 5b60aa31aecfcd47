// Stand-in for the Agora RTC 3.x Android SDK's engine (io.agora.rtc.RtcEngine, io.agora.rtc:full-sdk), which needs
// native libraries that don't load on this host. It sends no media: it keeps the handler given to create(),
// answers joinChannel and leaveChannel through it on the main thread, and keeps what the video set-up calls and
// the local and remote-video mute calls ask for in public fields. Every call returns 0 (success).
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.HashMap;
import java.util.Map;

public class RtcEngine {

    private static RtcEngine sEngine;

    /** The handler given to create(), null once destroyed; events can be fired through it. */
    public IRtcEngineEventHandler handler;
    /** The channel joined, null when in none. */
    public String channel;
    public boolean localVideoMuted;
    public boolean localAudioMuted;
    public VideoCanvas localCanvas;
    public final Map<Integer, VideoCanvas> remoteCanvases = new HashMap<>();
    public final Map<Integer, Boolean> remoteVideoMuted = new HashMap<>();
    /** The sub-channels made by createRtcChannel, by id. */
    public final Map<String, RtcChannel> channels = new HashMap<>();

    public static RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        if (sEngine == null) {
            sEngine = new RtcEngine();
        }
        sEngine.handler = handler;
        return sEngine;
    }

    public static void destroy() {
        if (sEngine != null) {
            sEngine.handler = null;
            sEngine = null;
        }
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public int joinChannel(String token, final String channelName, String optionalInfo, final int uid) {
        channel = channelName;
        post(new Runnable() {
            @Override
            public void run() {
                if (handler != null) {
                    handler.onJoinChannelSuccess(channelName, uid, 0);
                }
            }
        });
        return 0;
    }

    public int leaveChannel() {
        if (channel != null) {
            channel = null;
            post(new Runnable() {
                @Override
                public void run() {
                    if (handler != null) {
                        handler.onLeaveChannel(new IRtcEngineEventHandler.RtcStats());
                    }
                }
            });
        }
        return 0;
    }

    public RtcChannel createRtcChannel(String channelId) {
        RtcChannel rtcChannel = new RtcChannel(channelId);
        channels.put(channelId, rtcChannel);
        return rtcChannel;
    }

    public int setupLocalVideo(VideoCanvas canvas) {
        localCanvas = canvas;
        return 0;
    }

    public int setupRemoteVideo(VideoCanvas canvas) {
        remoteCanvases.put(canvas.uid, canvas);
        return 0;
    }

    public int muteLocalVideoStream(boolean muted) {
        localVideoMuted = muted;
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        localAudioMuted = muted;
        return 0;
    }

    public int muteRemoteAudioStream(int uid, boolean muted) {
        return 0;
    }

    public int muteRemoteVideoStream(int uid, boolean muted) {
        remoteVideoMuted.put(uid, muted);
        return 0;
    }

    public int setLogFile(String filePath) {
        return 0;
    }

    public int setLogFilter(int filter) {
        return 0;
    }

    public int setChannelProfile(int profile) {
        return 0;
    }

    public int enableVideo() {
        return 0;
    }

    public int setClientRole(int role) {
        return 0;
    }

    public int setAudioProfile(int profile, int scenario) {
        return 0;
    }

    public int enableWebSdkInteroperability(boolean enabled) {
        return 0;
    }

    public int setParameters(String parameters) {
        return 0;
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
        return 0;
    }

    public int adjustPlaybackSignalVolume(int volume) {
        return 0;
    }

    public int switchCamera() {
        return 0;
    }

    public int setEnableSpeakerphone(boolean enabled) {
        return 0;
    }
}
