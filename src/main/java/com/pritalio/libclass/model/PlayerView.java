/*
 * Builds and drives one participant's tile in a class screen: a CardView that createVideoView
 * fills with a render SurfaceView, a grey audio-only background, an audio icon, a nickname label,
 * a pair of volume icons sharing one slot and a pair of zoom icons sharing another. setViewState
 * switches the tile between video, audio-only and hidden. setVolumeState and setZoomState show at
 * most one icon of each pair, based on their flags and the webVolumeState and webZoomState ints.
 * setCardView must come before createVideoView, and createVideoView before setOnlySound,
 * setVolumeState and setZoomState, since those use the views without null checks.
 */
package com.pritalio.libclass.model;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.pritalio.libclass.R;

import io.agora.rtc.RtcEngine;

public class PlayerView {

    private boolean videoMuted;
    private boolean audioMuted;
    private boolean isPlaying;
    /**
     * webVolumeState and webZoomState act as switches: 0 hides the matching controls, and any
     * other value lets the boolean flags choose which icon to show.
     */
    private int userId ,upUserId ,radius,webVolumeState,webZoomState;
    private String userRole,channelId;
    private FrameLayout.LayoutParams layoutParams;
    private CardView cardView;
    private SurfaceView surfaceView;
    private ImageView audioPlayBg;
    private ImageView audioPlayView;
    private ImageView volumeOffView;
    private ImageView volumeOnView;
    private ImageView zoomInView;
    private ImageView zoomOutView;

    public TextView nameView;

    /**
     * Only stored and returned here, with no effect on the views.
     */
    private boolean setupVideo;

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }


    /**
     * The null checks let this run before createVideoView has built the views. Hiding sets all
     * four views GONE, the card included. Showing makes the surface and card visible and sets the
     * audio icon and background GONE.
     */
    private void hideView(boolean hide) {
        if(hide){
            if(audioPlayView!=null){
                audioPlayView.setVisibility(View.GONE);
            }
            if(audioPlayBg!=null){
                audioPlayBg.setVisibility(View.GONE);
            }
            if(surfaceView!=null){
                surfaceView.setVisibility(View.GONE);
            }
            if(cardView!=null){
                cardView.setVisibility(View.GONE);
            }
        }else{
            if(audioPlayView!=null){
                audioPlayView.setVisibility(View.GONE);
            }
            if(audioPlayBg!=null){
                audioPlayBg.setVisibility(View.GONE);
            }
            if(surfaceView!=null){
                surfaceView.setVisibility(View.VISIBLE);
            }
            if(cardView!=null){
                cardView.setVisibility(View.VISIBLE);
            }
        }

    }

    public CardView getCardView() {
        return cardView;
    }

    public void setCardView(CardView cardView) {
        this.cardView = cardView;
    }

    public SurfaceView getSurfaceView() {
        return surfaceView;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int uid) {
        this.userId = uid;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    public boolean isVideoMuted() {
        return videoMuted;
    }

    public void setVideoMuted(boolean videoMuted) {
        this.videoMuted = videoMuted;
    }

    public boolean isAudioMuted() {
        return audioMuted;
    }

    public void setAudioMuted(boolean audioMuted) {
        this.audioMuted = audioMuted;
    }

    /**
     * INVISIBLE rather than GONE keeps each view's place in the layout. The audio-only branch
     * forces the card visible, but the video branch leaves the card's visibility as it was.
     */
    private void setOnlySound(boolean onlySound){
        if(onlySound){
            cardView.setVisibility(View.VISIBLE);
            surfaceView.setVisibility(View.INVISIBLE);
            audioPlayView.setVisibility(View.VISIBLE);
            audioPlayBg.setVisibility(View.VISIBLE);
        }else{
            surfaceView.setVisibility(View.VISIBLE);
            audioPlayView.setVisibility(View.INVISIBLE);
            audioPlayBg.setVisibility(View.INVISIBLE);
        }

    }

    public ImageView getAudioPlayView() {
        return audioPlayView;
    }

    public void setAudioPlayView(ImageView audioPlayView) {
        this.audioPlayView = audioPlayView;
    }

    public ImageView getVolumeOffView() {
        return volumeOffView;
    }

    public void setVolumeOffView(ImageView volumeOffView) {
        this.volumeOffView = volumeOffView;
    }

    public ImageView getVolumeOnView() {
        return volumeOnView;
    }

    public void setVolumeOnView(ImageView volumeOnView) {
        this.volumeOnView = volumeOnView;
    }

    public TextView getNameView() {
        return nameView;
    }

    public void setNameView(TextView nameView) {
        this.nameView = nameView;
    }

    /**
     * Children are added in drawing order, since a FrameLayout draws later children on top: video
     * at the bottom, then the grey background, audio icon, name label, volume icons and zoom
     * icons.
     */
    public void createVideoView(Context context, int uid, String nickName) {
        Log.i("xdylog","createVideoView uid:"+uid);
        setUserId(uid);
        // The SDK creates the surface here but does not bind it to uid; a caller such as
        // RtcBaseActivity.setupVideo must attach it to a video stream.
        surfaceView = RtcEngine.CreateRendererView(context);

        //视频
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // Throws if setCardView has not been called yet.
        cardView.addView(surfaceView, params);

        //背景
        FrameLayout.LayoutParams paramsBg = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        audioPlayBg = new ImageView(context);
        audioPlayBg.setBackgroundColor(Color.rgb(102,102,102));
        // Added after the surface, so when visible it covers the video completely.
        cardView.addView(audioPlayBg, paramsBg);

        //音频图标
        FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params2.gravity = Gravity.CENTER;
        // The fixed 159 by 120 size is in raw pixels and overrides WRAP_CONTENT.
        params2.width = 159;
        params2.height = 120;
        audioPlayView = new ImageView(context);
        Glide.with(context).load(R.drawable.audio_play).into(audioPlayView);
        cardView.addView(audioPlayView, params2);

        //昵称
        nameView = new TextView(context);
        // Ties the label's view id to its card, so labels in different tiles normally get
        // different ids.
        nameView.setId(cardView.hashCode());
        FrameLayout.LayoutParams params6 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // An 80 by 40 pixel box inset 10 pixels from the bottom-right corner.
        params6.gravity = Gravity.RIGHT|Gravity.BOTTOM;
        params6.bottomMargin = 10;
        params6.rightMargin = 10;
        params6.width = 80;
        params6.height = 40;
        nameView.setTextColor(Color.WHITE);
        nameView.setTextSize(10f);
        nameView.setText(nickName);
        nameView.setSingleLine(true);

        GradientDrawable gdNick =new GradientDrawable();
        // Alpha 50 of 255 makes a faint black backing behind the white text.
        gdNick.setColor(Color.argb(50,0,0,0));// 背景色
        gdNick.setCornerRadius(15f);//圆角角度
        nameView.setBackground(gdNick);
        nameView.setGravity(Gravity.CENTER);
        cardView.addView(nameView,params6);


        //关闭音量
        FrameLayout.LayoutParams params3 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params3.gravity = Gravity.LEFT | Gravity.BOTTOM;
        params3.leftMargin = 10;
        params3.bottomMargin = 10;
        params3.width = 40;
        params3.height = 40;
        volumeOffView = new ImageView(context);
        Glide.with(context).load(R.drawable.volume_off_32).into(volumeOffView);
        // Both volume icons reuse params3, so they overlap in the same bottom-left slot and
        // setVolumeState shows one at a time.
        cardView.addView(volumeOffView,params3);

        //打开音量
        volumeOnView = new ImageView(context);
        Glide.with(context).load(R.drawable.volume_on_32).into(volumeOnView);
        cardView.addView(volumeOnView,params3);

        //打开放大视图
        FrameLayout.LayoutParams params4 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params4.gravity = Gravity.LEFT | Gravity.BOTTOM;
        // 60 is the 10-pixel margin plus the 40-pixel volume icon plus a 10-pixel gap, which
        // places the zoom slot just right of the volume slot.
        params4.leftMargin = 60;
        params4.bottomMargin = 10;
        params4.width = 40;
        params4.height = 40;
        zoomInView = new ImageView(context);
        Glide.with(context).load(R.drawable.xdy_zoom_in_64).into(zoomInView);
        cardView.addView(zoomInView,params4);

        //关闭放大视图
        zoomOutView = new ImageView(context);
        Glide.with(context).load(R.drawable.xdy_zoom_out_64).into(zoomOutView);
        // The two zoom icons share params4 and overlap; setZoomState picks which one is visible.
        cardView.addView(zoomOutView,params4);
    }

    /**
     * When the frame is hidden or webVolumeState is 0, the zoom buttons move into the volume slot
     * at margin 10; otherwise they sit at margin 60, right of the volume buttons.
     */
    public void setVolumeState(boolean volumeOn,boolean isHideFrame){
        // A new params object on each call, with the same values as the volume slot built in
        // createVideoView.
        FrameLayout.LayoutParams params3 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params3.gravity = Gravity.LEFT | Gravity.BOTTOM;
        params3.leftMargin = 10;
        params3.bottomMargin = 10;
        params3.width = 40;
        params3.height = 40;
        if(isHideFrame){
            volumeOffView.setVisibility(View.GONE);
            volumeOnView.setVisibility(View.GONE);
            zoomInView.setLayoutParams(params3);
            zoomOutView.setLayoutParams(params3);
        }else{
            // With webVolumeState 0 the off icon is shown whatever volumeOn says. Example:
            // volumeOn=true, isHideFrame=false, webVolumeState=1 gives zoom icons at margin 60,
            // the on icon visible and the off icon gone.
            if(webVolumeState ==0){
                volumeOffView.setVisibility(View.VISIBLE);
                volumeOnView.setVisibility(View.GONE);
                zoomInView.setLayoutParams(params3);
                zoomOutView.setLayoutParams(params3);
            }else{
                // the zoom buttons go back right of the volume buttons
                params3.leftMargin = 60;
                zoomInView.setLayoutParams(params3);
                zoomOutView.setLayoutParams(params3);
                if(volumeOn){
                    volumeOffView.setVisibility(View.GONE);
                    volumeOnView.setVisibility(View.VISIBLE);
                }else{
                    volumeOffView.setVisibility(View.VISIBLE);
                    volumeOnView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Uses INVISIBLE, so hidden zoom icons keep their space. Both stay hidden when the frame is
     * hidden or webZoomState is 0. Otherwise zoomState true shows the zoom-out icon and false
     * shows the zoom-in icon, for example webZoomState=1 and zoomState=false leaves only zoom-in
     * visible.
     */
    public void setZoomState(boolean zoomState,boolean isHideFrame){
        if(isHideFrame){
            zoomInView.setVisibility(View.INVISIBLE);
            zoomOutView.setVisibility(View.INVISIBLE);
        }else {
            if (webZoomState == 0){
                zoomInView.setVisibility(View.INVISIBLE);
                zoomOutView.setVisibility(View.INVISIBLE);
            }else{
                if(zoomState){
                    zoomInView.setVisibility(View.INVISIBLE);
                    zoomOutView.setVisibility(View.VISIBLE);
                }else{
                    zoomInView.setVisibility(View.VISIBLE);
                    zoomOutView.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    public int getWebVolumeState() {
        return webVolumeState;
    }

    public void setWebVolumeState(int webVolumeState) {
        this.webVolumeState = webVolumeState;
    }

    /**
     * Clears every child view from the card. The fields still point to the detached views, so
     * later state calls change views that are no longer on screen.
     */
    public void destroy() {
        cardView.removeAllViews();
    }

    public ImageView getAudioPlayBg() {
        return audioPlayBg;
    }

    public void setAudioPlayBg(ImageView audioPlayBg) {
        this.audioPlayBg = audioPlayBg;
    }

    /**
     * videoState 1 means video, while 0 or -1 means a cover with no video. audioState 1 means
     * audio is on.
     */
    public void setViewState(int videoState,int audioState) {
        //0封面 1视频
        Log.i("xdylog","PlayerView setViewState uid:"+userId+ " videoShow:"+videoState+ " audioShow:"+audioState);
        // The branches are tried in order. Example: (-1, 1) goes audio-only, (0, 0) hides the
        // tile, (1, 0) shows video, and an unmatched pair such as (-1, 0) falls through to hidden.
        if((videoState ==0||videoState ==-1) && audioState ==1){
            //只显示音频+封面
            setOnlySound(true);
        } else if(videoState ==0 && audioState == 0){
            //都关闭
            hideView(true);
        } else if(videoState ==1){
            //显示视频
            setOnlySound(false);
            // setOnlySound(false) does not touch the card, so hideView(false) follows to make the
            // card visible and set the audio icon and background GONE.
            hideView(false);
        }else{
            hideView(true);
        }


    }

    public String getUserRole() {
        return userRole;
    }

    public void setUserRole(String userRole) {
        this.userRole = userRole;
    }

    public boolean isSetupVideo() {
        return setupVideo;
    }

    public void setSetupVideo(boolean setupVideo) {
        this.setupVideo = setupVideo;
    }

    /**
     * Only stored and returned here; nothing in this class applies it to cardView.
     */
    public FrameLayout.LayoutParams getLayoutParams() {
        return layoutParams;
    }

    public void setLayoutParams(FrameLayout.LayoutParams layoutParams) {
        this.layoutParams = layoutParams;
    }

    public int getRadius() {
        return radius;
    }

    /**
     * Stored only; no corner radius is applied to the card in this class.
     */
    public void setRadius(int radius) {
        this.radius = radius;
    }

    public int getUpUserId() {
        return upUserId;
    }

    public void setUpUserId(int upUserId) {
        this.upUserId = upUserId;
    }

    public ImageView getZoomInView() {
        return zoomInView;
    }

    public void setZoomInView(ImageView zoomInView) {
        this.zoomInView = zoomInView;
    }

    public ImageView getZoomOutView() {
        return zoomOutView;
    }

    public void setZoomOutView(ImageView zoomOutView) {
        this.zoomOutView = zoomOutView;
    }

    public int getWebZoomState() {
        return webZoomState;
    }

    public void setWebZoomState(int webZoomState) {
        this.webZoomState = webZoomState;
    }
}
