/* Stand-in for com.lanberio.player.PlaybackPlayer of the DBY live SDK (not rebuilt here): a plain stand-in that lets the project's code run. */
package com.lanberio.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.SeekBar;

import com.lanberio.callback.OpenglSupport;
import com.lanberio.callback.PlaybackMessageCallback;
import com.lanberio.callback.VideoCallback;
import com.lanberio.opengles.GLFrameSurface;
import com.lanberio.widget.PlaybackPlayerView;

import java.util.Locale;

/**
 * Plays a recorded class. Here the recording is a silent one of LENGTH seconds: startPlayback()
 * reports the connection, the total time and the current time, which then ticks once a second on
 * the main thread and moves the seek bar; play(boolean) pauses or goes on and reports it through
 * playPuase; the end reports playFinish(), and playing again starts over. pause() and recovery()
 * hold and resume the clock while the screen is away. Video and OpenGL set-up calls keep nothing.
 */
public class PlaybackPlayer {
    /** Length of the recording, in seconds. */
    private static final int LENGTH = 60;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private PlaybackMessageCallback callback;
    private SeekBar seekBar;
    private int position;
    private boolean playing;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            position++;
            showPosition();
            if (position < LENGTH) {
                handler.postDelayed(tick, 1000);
            } else {
                playing = false;
                callback.playFinish();
            }
        }
    };

    public PlaybackPlayer(Context context, PlaybackPlayerView playerView) {
    }

    public void authInit(String partnerId, String appKey) {
    }

    public void initPlayInfo(String teacherUuid, String teacherName, String roomId, int startTime, int type,
                             int timeout, PlaybackMessageCallback callback) {
        this.callback = callback;
    }

    public void setUseOpengl(boolean useOpengl) {
    }

    public void setTeacherFrameSurface(GLFrameSurface surface) {
    }

    public void setStudentFrameSurface(GLFrameSurface surface) {
    }

    public void setOpenglSupport(OpenglSupport openglSupport) {
    }

    public void setVideoCallback(VideoCallback videoCallback) {
    }

    public void setLanSeekBar(SeekBar seekBar) {
        this.seekBar = seekBar;
        seekBar.setMax(LENGTH);
    }

    public void changePlaybackURL(int index) {
    }

    public void startPlayback() {
        position = 0;
        playing = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.connected();
                callback.getTotalTime(format(LENGTH));
                showPosition();
            }
        });
        handler.postDelayed(tick, 1000);
    }

    public void play(final boolean play) {
        handler.removeCallbacks(tick);
        if (play && position >= LENGTH) {
            position = 0;
        }
        playing = play;
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.playPuase(play);
            }
        });
        if (play) {
            handler.postDelayed(tick, 1000);
        }
    }

    public void recovery() {
        handler.removeCallbacks(tick);
        if (playing) {
            handler.postDelayed(tick, 1000);
        }
    }

    public void pause() {
        handler.removeCallbacks(tick);
    }

    public void stopPlayback() {
        playing = false;
        handler.removeCallbacks(tick);
    }

    /**
     * Events not yet delivered are dropped.
     */
    public void release() {
        playing = false;
        handler.removeCallbacksAndMessages(null);
    }

    private void showPosition() {
        callback.currentTime(format(position));
        if (seekBar != null) {
            seekBar.setProgress(position);
        }
    }

    private static String format(int seconds) {
        return String.format(Locale.ENGLISH, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
