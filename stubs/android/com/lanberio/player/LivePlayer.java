/* Stand-in for com.lanberio.player.LivePlayer of the DBY live SDK (not rebuilt here): a plain stand-in that lets the project's code run. */
package com.lanberio.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.View;

import com.lanberio.bean.ChatBean;
import com.lanberio.callback.ChatMsgRefreshCallback;
import com.lanberio.callback.LiveMessageCallback;
import com.lanberio.callback.OpenglSupport;
import com.lanberio.callback.VideoCallback;
import com.lanberio.opengles.GLFrameSurface;
import com.lanberio.widget.JYVideoView;
import com.lanberio.widget.LivePlayerView;

/**
 * Plays a live class and carries its chat. Here no class is played: setPlayInfo() connects to the
 * class and reports the connection, then the teacher's video as shown; a sent message comes back as
 * the user's own chat message, and stopApi() reports the stop code. Events reach the callbacks on
 * the main thread, as the SDK delivers them. start(), pause(), recovery(), OpenGL and chat set-up
 * calls keep nothing, since no media or stored chat exists here.
 */
public class LivePlayer {
    /** Status code of a stopped class. */
    private static final int STATUS_STOPPED = 300011;
    /** Role of a student in a ChatBean. */
    private static final int ROLE_STUDENT = 2;
    /** Video status of the teacher's video. */
    private static final int VIDEO_TEACHER = 1;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String userName;
    private LiveMessageCallback callback;
    private VideoCallback videoCallback;

    public LivePlayer(Context context, LivePlayerView playerView) {
    }

    public void setVideoCallback(VideoCallback videoCallback) {
        this.videoCallback = videoCallback;
    }

    public void setPushVideoType(boolean push) {
    }

    public void setSurfaceView(SurfaceView surfaceView) {
    }

    public void setVideoView(JYVideoView teacherView, View studentView) {
    }

    public void setUseOpengl(boolean useOpengl) {
    }

    public void setTeacherFrameSurface(GLFrameSurface surface) {
    }

    public void setLocalVideoFrameSurface(GLFrameSurface surface) {
    }

    public void setOpenglSupport(OpenglSupport openglSupport) {
    }

    public void setPlayInfo(String url, String userName, boolean option, LiveMessageCallback callback) {
        this.userName = userName;
        this.callback = callback;
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.connected();
                videoCallback.showvideo(VIDEO_TEACHER);
            }
        });
    }

    public void canClientDraw(boolean canDraw) {
    }

    public void setChatMsgMaxCountLimit(int count) {
    }

    public void setChatMsgFreshTime(int time) {
    }

    public void setChatMsgRefreshCallback(ChatMsgRefreshCallback refreshCallback) {
    }

    public void setUserCameraStatus(int status) {
    }

    public void start() {
    }

    public void recovery() {
    }

    public void pause() {
    }

    /**
     * The message comes back as the user's own, sent now.
     */
    public void sendMessage(String text) {
        final ChatBean chatBean = new ChatBean();
        chatBean.setMessage(text);
        chatBean.setTimestamp(System.currentTimeMillis());
        chatBean.setRole(ROLE_STUDENT);
        chatBean.setUsername(userName);
        chatBean.setMyself(true);
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.handleContent(chatBean);
            }
        });
    }

    public void stopApi() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.statusCode(STATUS_STOPPED, "");
            }
        });
    }

    /**
     * Events not yet delivered are dropped.
     */
    public void release() {
        handler.removeCallbacksAndMessages(null);
    }
}
