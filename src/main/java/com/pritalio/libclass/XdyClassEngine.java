/*
 * Keeps one lazily created engine object that owns the Agora RtcEngine, an optional sub channel
 * and the two event dispatchers shared by both. init must run first, because initializeEngine
 * passes the stored context to RtcEngine.create. joinChannel rebuilds the engine, applies the
 * video profile and joins, and joinSubChannel then reuses that engine. joinClass only launches the
 * classroom activity with the URL and records the screenshot flag. A handler registered once hears
 * both main and sub channel callbacks, since registration adds it to both dispatchers.
 */
package com.pritalio.libclass;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.pritalio.libclass.rtc.EngineConfig;
import com.pritalio.libclass.rtc.EventHandler;
import com.pritalio.libclass.rtc.XdyEventHandler;
import com.pritalio.libclass.rtc.XdySubEventHandler;
import com.pritalio.libclass.utils.EVideoConfig;
import com.pritalio.libclass.utils.FileUtil;
import com.pritalio.libclass.utils.PrefManager;

import io.agora.rtc.Constants;
import io.agora.rtc.RtcChannel;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.models.ChannelMediaOptions;
import io.agora.rtc.video.VideoEncoderConfiguration;

public class XdyClassEngine {

    /**
     * Stays null until init is called; initializeEngine and FileUtil use it.
     */
    private Context applicationContext;

    /**
     * Created on the first getInstance call.
     */
    private static XdyClassEngine instance;

    /**
     * Filled from shared preferences by initConfig during init.
     */
    private EngineConfig mGlobalConfig = new EngineConfig();

    private boolean inited = false;

    private boolean x5Core = false;

    private RtcEngine mRtcEngine;

    /**
     * Created once and passed to each new RtcEngine, so handlers registered earlier survive every
     * engine rebuild.
     */
    private XdyEventHandler mHandler = new XdyEventHandler();

    /**
     * Set on every sub channel created by joinSubChannel, so it carries the same registered
     * handlers as mHandler.
     */
    private XdySubEventHandler mSubHandler = new XdySubEventHandler();

    /**
     * At most one sub channel at a time; joinSubChannel destroys the previous one before creating
     * the next.
     */
    private RtcChannel mRtcChannel;

    private boolean videoDynamicSubscribe;

    /**
     * Recomputed from the URL on every joinClass call.
     */
    private boolean isBanScreenShots;

    public void init(Context context) {
        applicationContext = context;
        initConfig(context);
    }

    public static XdyClassEngine getInstance() {
        if (instance == null) {
            instance = new XdyClassEngine();
        }
        return instance;
    }

    /**
     * Missing keys fall back to profile index 2 and stats hidden.
     */
    private void initConfig(Context context) {
        SharedPreferences pref = PrefManager.getPreferences(context);
        mGlobalConfig.setVideoDimenIndex(pref.getInt(
                "pref_profile_index",
                2));
        boolean showStats = pref.getBoolean("pref_enable_stats",
                false);
        mGlobalConfig.setIfShowVideoStats(showStats);
    }

    public EngineConfig engineConfig() {
        return mGlobalConfig;
    }

    /**
     * Releases the SDK engine; a later joinChannel builds a fresh one through initializeEngine.
     */
    public void terminate() {
        RtcEngine.destroy();
    }

    /**
     * Plain substring test anywhere in the URL, e.g. "...?banscreenshots=true&x=1" sets the flag,
     * while "banscreenshots=false" or no parameter clears it. A null URL throws
     * NullPointerException. The method returns 0 in every case.
     */
    public int joinClass(Activity activity, Class<?> clazz, String urlClass) {
        if (urlClass.indexOf("banscreenshots=true") != -1) {
            isBanScreenShots = true;
        } else {
            isBanScreenShots = false;
        }
        Intent intent = new Intent(activity, clazz);
        intent.putExtra("class_url", urlClass);
        activity.startActivity(intent);
        return 0;
    }

    public boolean getScreenShotsState() {
        return isBanScreenShots;
    }

    public boolean isInited() {
        return inited;
    }

    public boolean isX5Core() {
        return x5Core;
    }

    public RtcEngine getRtcEngine() {
        return mRtcEngine;
    }

    /**
     * Order matters: setupVideoConfig and joinChannel both dereference mRtcEngine, so the engine
     * must be rebuilt first.
     */
    public void joinChannel(String channelId, int uid, String appId, boolean isLive, String channelKey, String videpProfile, boolean videoDynamicSubscribe) {
        initializeEngine(appId, isLive);
        setupVideoConfig(videpProfile);
        this.videoDynamicSubscribe = videoDynamicSubscribe;
        mRtcEngine.joinChannel(channelKey, channelId, "", uid);
    }

    /**
     * Needs mRtcEngine from an earlier joinChannel; with a null engine createRtcChannel throws
     * NullPointerException. If the SDK returns no channel, the method returns and leaves
     * mRtcChannel null.
     */
    public void joinSubChannel(String channelId, int uid, String token) {
        if (mRtcChannel != null) {
            mRtcChannel.destroy();
            mRtcChannel = null;
        }

        mRtcChannel = mRtcEngine.createRtcChannel(channelId);
        if (mRtcChannel == null) {
            return;
        }
        //绑定子频道的回调
        mRtcChannel.setRtcChannelEventHandler(mSubHandler);

        // Remote audio and video in the sub channel are received without explicit subscribe calls.
        ChannelMediaOptions options = new ChannelMediaOptions();
        options.autoSubscribeAudio = true;
        options.autoSubscribeVideo = true;
        mRtcChannel.joinChannel(token, "", uid, options);
    }

    /**
     * Destroys any existing engine first, so create builds a new one bound to this appId and
     * mHandler. Any exception is only printed, so callers go on with whatever mRtcEngine then
     * holds.
     */
    public void initializeEngine(String appId, boolean isLive) {
        try {
            RtcEngine.destroy();
            mRtcEngine = RtcEngine.create(applicationContext, appId, mHandler);
            String filePath = FileUtil.initializeLogFile(applicationContext);
            mRtcEngine.setLogFile(filePath);
            mRtcEngine.setLogFilter(15);
            mRtcEngine.setChannelProfile(1);
            mRtcEngine.enableVideo();
            // Starts as audience; the web view switches to broadcaster on a push-stream message
            // and back on cancel.
            mRtcEngine.setClientRole(Constants.CLIENT_ROLE_AUDIENCE);
            mRtcEngine.setAudioProfile(Constants.AUDIO_PROFILE_DEFAULT, 1);
            mRtcEngine.enableWebSdkInteroperability(true);
            mRtcEngine.setParameters("{\"che.audio.enable.aec\":true}");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dimensions and frame rate are both looked up from the same profile string through
     * EVideoConfig; the encoded output keeps a fixed landscape orientation.
     */
    public void setupVideoConfig(String videoProfile) {
        // In simple use cases, we only need to enable video capturing
        // and rendering once at the initialization step.
        mRtcEngine.enableVideo();

        mRtcEngine.setVideoEncoderConfiguration(new VideoEncoderConfiguration(
                EVideoConfig.getVideoDimensions(videoProfile),
                EVideoConfig.getFrameRate(videoProfile),
                0,
                VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_LANDSCAPE));
    }

    /**
     * Adds to both dispatchers, so removeEventHandler must also remove from both to stop all
     * callbacks.
     */
    public void registerEventHandler(EventHandler handler) {
        mHandler.addHandler(handler);
        mSubHandler.addHandler(handler);
    }

    public void removeEventHandler(EventHandler handler) {
        mHandler.removeHandler(handler);
        mSubHandler.removeHandler(handler);
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    public boolean isVideoDynamicSubscribe() {
        return videoDynamicSubscribe;
    }

    public void setVideoDynamicSubscribe(boolean videoDynamicSubscribe) {
        this.videoDynamicSubscribe = videoDynamicSubscribe;
    }
}
