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
 * Plays a live class and carries its chat. Here no class is played: start() reports the
 * connection, a sent message comes back as the user's own chat message, and stopApi() reports the
 * stop code. Events reach the LiveMessageCallback on the main thread, as the SDK delivers them.
 * Video, OpenGL and chat set-up calls keep nothing, since no video or stored chat exists here.
 */
public class LivePlayer {
    /** Status code of a stopped class. */
    private static final int STATUS_STOPPED = 300011;
    /** Role of a student in a ChatBean. */
    private static final int ROLE_STUDENT = 2;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String userName;
    private LiveMessageCallback callback;

    public LivePlayer(Context context, LivePlayerView playerView) {
    }

    public void setVideoCallback(VideoCallback videoCallback) {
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
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.connected();
            }
        });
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
