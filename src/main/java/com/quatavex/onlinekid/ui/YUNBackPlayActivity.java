/*
 * Plays back a recorded session whose title and RoomInfoBean come from the launching intent.
 * initView builds a PlaybackPlayer over offLineView, attaches the teacher and student streams to
 * two OpenGL surfaces, and starts playback. Player callbacks then drive the UI: the total duration
 * is stored, each current-time tick shows "current/total", play/pause reports swap the control
 * icon, and a successful connection reveals clOut. Lifecycle events are forwarded to the player
 * (play on start, recovery on later resumes, pause, release on destroy). The back key stops
 * playback first. isPlaying is toggled only by the control button and is re-applied in onStart.
 */
package com.quatavex.onlinekid.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanberio.bean.ChatBean;
import com.lanberio.callback.OpenglSupport;
import com.lanberio.callback.PlaybackMessageCallback;
import com.lanberio.callback.VideoCallback;
import com.lanberio.opengles.GLFrameSurface;
import com.lanberio.player.PlaybackPlayer;
import com.lanberio.widget.PlaybackPlayerView;
import com.quatavex.onlinekid.R;
import com.quatavex.onlinekid.base.BaseNetActivity;
import com.quatavex.onlinekid.bean.RoomInfoBean;
import com.quatavex.onlinekid.uitil.DisplayUtil;
import com.quatavex.onlinekid.uitil.LogUtil;

import java.util.ArrayList;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class YUNBackPlayActivity extends BaseNetActivity implements PlaybackMessageCallback,VideoCallback{


    @BindView(R.id.gif_view)
    GifImageView gifView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.title)
    LinearLayout title;
    @BindView(R.id.off_line_view)
    PlaybackPlayerView offLineView;
    @BindView(R.id.player_view)
    GLFrameSurface playerView;
    @BindView(R.id.pv_student_video_player)
    GLFrameSurface pvStudentVideoPlayer;
    @BindView(R.id.portrait_seekBar)
    SeekBar portraitSeekBar;
    @BindView(R.id.portrait_control)
    ImageView portraitControl;
    @BindView(R.id.cl_out)
    ConstraintLayout clOut;
    @BindView(R.id.tv_time)
    TextView tvTime;
    private PlaybackPlayer player;

    boolean isPlaying = false;   //true为播放,false为暂停
    boolean useOpenGl = true;  //是否使用OpenGL渲染视频(默认使用)
    boolean isFirstRunning = true; //onResume()里面代码是否第一次运行
    boolean isPlayerStart = false;

    /**
     * Default shown as the right half of the time label until getTotalTime reports the real
     * length.
     */
    String totalTime = "00:00";


    @Override
    protected void initView(Bundle savedInstanceState) {
        ((GifDrawable) gifView.getDrawable()).start();
        tvTitle.setText(getTitleString());
        initPlayer();
    }

    private String getTitleString() {
        // Falls back to an empty string when the intent has no "title" extra, so the label is
        // never given null.
        return getIntent().getStringExtra("title") == null ? "" : getIntent().getStringExtra("title");
    }

    private void initPlayer() {
        // Any exception during setup is printed and swallowed, so the screen stays open without
        // playback rather than crashing.
        try {
            player = new PlaybackPlayer(getApplicationContext(),offLineView);
            player.authInit("YOUR_PARTNER_ID", "YOUR_APP_KEY");
            // Passing this registers the activity as the PlaybackMessageCallback, so connection,
            // chat and status events arrive at the methods below.
            player.initPlayInfo(getBean().getTeacher_uuid(), getBean().getTeacher_nickname(),
                    getBean().getRoom_id(), 0, 2, 30 * 1000,
                    this);
            // Surfaces and the OpenGL fallback are installed before a playback URL is chosen and
            // playback starts.
            useOpenglRenderVideo();
            player.setVideoCallback(this);
            getBean().getRoom_id();
            player.setLanSeekBar(portraitSeekBar);
            player.setVideoCallback(this);
            player.changePlaybackURL(0);
            player.startPlayback();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Turns OpenGL rendering on, attaches the teacher and student surfaces, and installs a
     * fallback. If the player reports OpenGL as unsupported, the user sees its message and
     * rendering is switched off.
     */
    private void useOpenglRenderVideo() {
        useOpenGl = true;
        player.setUseOpengl(useOpenGl);
        try {
            player.setTeacherFrameSurface(playerView);
            player.setStudentFrameSurface(pvStudentVideoPlayer);
        }catch (Exception e){
            e.printStackTrace();
        }
        player.setOpenglSupport(new OpenglSupport() {
            @Override
            public void unSupportUseOpenGL(final String message) {
                // Posted to the UI thread because the toast has to be shown there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DisplayUtil.showShortToast(context, message);
                        useOpenGl = false;
                        player.setUseOpengl(useOpenGl);

                    }
                });
            }
        });
    }






    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is already in place for whatever the base class
        // does during creation.
        isFill = true;
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_back_paly;
    }


    /**
     * Returns null when the "bean" extra is absent; the getter calls in initPlayer then throw, and
     * that exception is caught there.
     */
    private RoomInfoBean getBean() {
        return (RoomInfoBean) getIntent().getSerializableExtra("bean");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Re-applies the remembered play/pause choice each time the screen becomes visible. On the
        // first start isPlaying is still false.
        player.play(isPlaying);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skipped on the first resume because initPlayer has just started playback. Every later
        // resume follows an onPause that paused the player, so it is recovered here.
        if (!isFirstRunning && player != null) {
                player.recovery();
        }
        if (isFirstRunning) {
            isFirstRunning = false;
        }
    }

    /**
     * A paused player shows the play icon, offering the action the next tap will perform.
     */
    public void pauseView(){
        portraitControl.setImageResource(R.drawable.play);
    }
    public void playView(){
        portraitControl.setImageResource(R.drawable.stop);
    }
    @Override
    protected void onPause() {
        // The player is paused before the superclass handles onPause.
        if (player != null) {
            player.pause();
        }
        super.onPause();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulled after release so the null checks in onResume, onPause and destroyPlayer skip it.
        if (player != null) {
            player.release();
            player = null;
        }
    }



    @OnClick({R.id.iv_back, R.id.portrait_control})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.portrait_control:
                // Only the requested state is flipped here; the icon changes later, when the
                // player reports back through playPuase.
                isPlaying  = !isPlaying;
                player.play(isPlaying);
                break;
        }
    }

    @Override
    public void loadStart() {
        LogUtil.e("LIVE", "loadStart");
    }

    @Override
    public void handleContent(ChatBean chatBean) {
        LogUtil.e("LIVE", "handleContent");
    }

    @Override
    public void handleContent(ArrayList<ChatBean> chatBeanList) {
        LogUtil.e("LIVE", "loadStart");
    }

    @Override
    public void kickoff() {
        LogUtil.e("LIVE", "loadStart");
    }

    @Override
    public void pptMessage(int i, int i1) {
        LogUtil.e("LIVE", "pptMessage");

    }

    @Override
    public void connected() {
        LogUtil.e("LIVE", "connected");
        // The control area is made visible only once the player reports a connection.
        clOut.setVisibility(View.VISIBLE);
    }

    @Override
    public void connectFail(String s) {
        LogUtil.e("LIVE", "connectFail  "+s);
    }

    @Override
    public void handleClearChat() {
        LogUtil.e("LIVE", "handleClearChat");
    }

    @Override
    public void statusCode(int i, String s) {
        LogUtil.e("LIVE", "statusCode "+i+" "+s);
    }

    @Override
    public void networkNotConnected() {
        LogUtil.e("LIVE", "networkNotConnected");
    }

    @Override
    public void getTotalTime(String s) {
        LogUtil.e("LIVE", "getTotalTime  "+s);
       // Kept for the currentTime label. For example, getTotalTime("25:30") followed by
       // currentTime("03:12") shows "03:12/25:30".
       totalTime = s;
    }

    @Override
    public void currentTime(String s) {
        LogUtil.e("LIVE", "currentTime  "+s);
        tvTime.setText(s+"/"+totalTime);
    }

    @Override
    public void playPuase(boolean b) {
        LogUtil.e("LIVE", "playPuase  "+b);
        // true means the player is now playing, so the stop icon is shown; false shows the play
        // icon.
        if (b){
            playView();
        }else {
            pauseView();
        }
    }

    @Override
    public void playFinish() {
        LogUtil.e("LIVE", "playFinish");
    }

    @Override
    public void showvideo(int i) {
        LogUtil.e("LIVE", "showvideo  "+i);
    }

    @Override
    public void hidenVideo(int i) {
        LogUtil.e("LIVE", "hidenVideo  "+i);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back stops playback, then goes on to the default handling, which closes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            destroyPlayer();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Stops playback but keeps the player object; release happens in onDestroy.
     */
    private void destroyPlayer() {
        if (player != null) {
            player.stopPlayback();
        }
    }

}
