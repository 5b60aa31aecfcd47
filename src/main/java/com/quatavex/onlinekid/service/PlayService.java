package com.quatavex.onlinekid.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;

import com.quatavex.onlinekid.event.StopPlayEvent;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

/**
 * Plays one sound at a time (a URL or a file path) for the homework screen, which binds it. When a
 * sound ends it posts StopPlayEvent so the screens clear their playing marks.
 */
public class PlayService extends Service {
    private final IBinder binder = new PlayBinder();
    private MediaPlayer player;
    /**
     * True from play until the sound is prepared and started, so a sound that is still loading
     * counts as playing.
     */
    private boolean preparing = false;

    public class PlayBinder extends Binder {
        public PlayService getService() {
            return PlayService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        player = new MediaPlayer();
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                preparing = false;
                mp.start();
            }
        });
        // Also called after an error, since no error listener handles it.
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                preparing = false;
                EventBus.getDefault().post(new StopPlayEvent());
            }
        });
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * Stops what is playing and starts the given sound once it is loaded.
     */
    public void play(String url) {
        player.reset();
        try {
            player.setDataSource(url);
            preparing = true;
            player.prepareAsync();
        } catch (IOException e) {
            preparing = false;
            e.printStackTrace();
        }
    }

    public void stop() {
        preparing = false;
        player.reset();
    }

    public boolean isPlaying() {
        return preparing || player.isPlaying();
    }

    /**
     * The progress of the sound that is playing, in percent; 0 when nothing plays.
     */
    public int seek() {
        if (!player.isPlaying() || player.getDuration() <= 0) {
            return 0;
        }
        return player.getCurrentPosition() * 100 / player.getDuration();
    }

    @Override
    public void onDestroy() {
        player.release();
        super.onDestroy();
    }
}
