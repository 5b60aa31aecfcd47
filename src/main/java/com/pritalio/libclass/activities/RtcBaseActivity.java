/*
 * Base for activities that use the RTC engine: each registers itself for engine events on create,
 * then on destroy unregisters and tears down the shared RtcEngine instance. Subclasses bind their
 * render views through setupVideo.
 */
package com.pritalio.libclass.activities;

import android.os.Bundle;
import android.view.SurfaceView;

import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;

public abstract class RtcBaseActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        registerRtcEventHandler(this);
    }

    /**
     * isLocal picks setupLocalVideo or setupRemoteVideo on the same canvas, and the SDK's return
     * code is passed back to the caller unchanged.
     */
    protected int setupVideo(SurfaceView surface, int uid, boolean isLocal,int renderMode, String channel) {
        return isLocal?
        rtcEngine().setupLocalVideo(new VideoCanvas(surface, renderMode, channel, uid)):
        rtcEngine().setupRemoteVideo(new VideoCanvas(surface, renderMode, channel, uid));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        removeRtcEventHandler(this);
        // Runs after the handler is removed, so no event reaches this activity while the engine is
        // torn down.
        RtcEngine.destroy();
    }
}
