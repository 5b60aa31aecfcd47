/*
 * Shows an animated GIF while a class session runs through RoomClient, either replaying recorded
 * lessons or joining a live room, as chosen by the "type" intent extra. Type 1 reads a
 * RecordListBean from "listBean" and plays recordings one after another, starting at "index". Type
 * 2 reads an EnterRoomBean from "bean" and joins that room. The activity registers itself for room
 * events in initView. Most events are only logged, but a zero join result or a class start sets
 * isStar, and a class dismissal either moves to the next recording or finishes. The isStar flag
 * makes a later onResume close the screen.
 */
package com.quatavex.onlinekid.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatavex.onlinekid.R;
import com.quatavex.onlinekid.base.BaseNetActivity;
import com.quatavex.onlinekid.bean.EnterRoomBean;
import com.quatavex.onlinekid.bean.RecordListBean;
import com.quatavex.onlinekid.uitil.LogUtil;
import com.quatavex.onlinekid.uitil.RoomClientUtil;
import com.quatavex.onlinekid.uitil.SPUtil;
import com.zalnotra.interfaces.JoinmeetingCallBack;
import com.zalnotra.interfaces.MeetingNotify;
import com.zalnotra.room.RoomClient;
import com.talkcloud.room.TKRoomManager;

import io.reactivex.functions.Consumer;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class LiveActivity extends BaseNetActivity implements MeetingNotify, JoinmeetingCallBack {

    /**
     * Filled by ButterKnife.bind in onCreate through LiveActivity_ViewBinding.
     */
    @BindView(R.id.gif_view)
    GifImageView gifView;

    EnterRoomBean roomBean;
    RecordListBean listBean;
    /**
     * Position in listBean's record list of the recording now playing; goPlay sets it and
     * onClassDismiss moves it forward.
     */
    int playIndex=0;


    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registration comes before playback or joining starts, so the room callbacks below reach
        // this activity.
        RoomClient.getInstance().regiestInterface(this, this);
        ((GifDrawable)gifView.getDrawable()).start();
        // Any other type, including the default 0 when the extra is missing, starts only the
        // animation and opens no room.
        if (getType() == 1) { //回看
            listBean = getListBean();
            goPlay(getIndex());
        } else if (getType() == 2) {
            roomBean = getRoomBean();
            LogUtil.e("this", "sssssss" + roomBean.toString());
            // Joins using the host, port, serial, nickname and password carried by the room bean,
            // plus the student id from stored preferences.
            RoomClientUtil.onJoinRoom(this, roomBean.getData().getHost(),
                    roomBean.getData().getPort(), roomBean.getData().getSerial(),
                    roomBean.getData().getNickname(), roomBean.getData().getPassword(), SPUtil.getStudentsId(context));
        }

    }

    @SuppressLint("CheckResult")
    private void checkPermiss(){
        rxPermissions
                .request(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            if (getType() == 1) { //回看
                                listBean = getListBean();
                                goPlay(getIndex());
                            } else if (getType() == 2) {
                                roomBean = getRoomBean();
                                LogUtil.e("this", "sssssss" + roomBean.toString());
                                RoomClientUtil.onJoinRoom(LiveActivity.this, roomBean.getData().getHost(),
                                        roomBean.getData().getPort(), roomBean.getData().getSerial(),
                                        roomBean.getData().getNickname(), roomBean.getData().getPassword(), SPUtil.getStudentsId(context));
                            }

                        } else {
                            finish();
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills gifView from the layout so that initView can start its animation.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live;
    }


    private int getIndex() {
        // Defaults to 0, so replay starts at the first recording when no index was passed.
        return getIntent().getIntExtra("index", 0);
    }

    private EnterRoomBean getRoomBean() {
        return (EnterRoomBean) getIntent().getSerializableExtra("bean");
    }


    private void goPlay(int index) {
        // An index past the end closes the screen, which is how replay stops after the last
        // recording; for example, with 3 recordings, index 3 finishes.
        if (index >= listBean.getRecordlist().size()) {
            finish();
            return;
        }
        // Saved so that onClassDismiss can move on to the next recording.
        playIndex=index;
        RecordListBean.RecordlistBean item = listBean.getRecordlist().get(index);

        // Opens the recording's playback room from its path, serial and title.
        RoomClientUtil.onPlayBlackRoom(this, item.getRecordpath(),
                item.getSerial(), item.getRecordtitle());
    }


    private int getType() {
        // Returns 0 when the extra is absent, which matches neither branch in initView.
        return getIntent().getIntExtra("type", 0);
    }


    private RecordListBean getListBean() {
        return (RecordListBean) getIntent().getSerializableExtra("listBean");
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // permissions and grantResults are parallel arrays. Only CAMERA and RECORD_AUDIO are
        // checked, and a grant turns on the local user's video or audio flag, while a denial
        // leaves the flag as it was.
        for (int i = 0; i < permissions.length; i++) {
            if (permissions[i].equals(Manifest.permission.CAMERA)) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    TKRoomManager.getInstance().getMySelf().hasVideo = true;
                }
            } else if (permissions[i].equals(Manifest.permission.RECORD_AUDIO)) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    TKRoomManager.getInstance().getMySelf().hasAudio = true;
                }
            }
        }
        // Joining continues whatever was granted; the flags set above decide only whether video
        // and audio are enabled.
        RoomClient.getInstance().checkPermissionsFinshJoinRoom(this);
    }

    @Override
    public void callBack(int result) {
        LogUtil.e("LIVE", "callBack" + result);
        // A result of 0 marks the session as started, so a later return to this screen closes it.
        if (result == 0) {
            isStar=true;
        }
    }

    @Override
    public void onEnterRoomFailed(int result, String msg) {
        LogUtil.e("LIVE", msg);
    }

    @Override
    public void onKickOut(int reason, String msg) {
        LogUtil.e("LIVE", msg);
    }

    @Override
    public void joinRoomComplete() {
        LogUtil.e("LIVE", "joinRoomComplete");
    }

    @Override
    public void onLeftRoomComplete() {
        LogUtil.e("LIVE", "onKickOut");
    }

    @Override
    public void onCameraDidOpenError() {
        LogUtil.e("LIVE", "onCameraDidOpenError");
    }

    @Override
    public void onWarning(int what) {
        LogUtil.e("LIVE", "onWarning" + what);
    }

    @Override
    public void onClassBegin() {
        LogUtil.e("LIVE", "onClassBegin");
        // A session that has begun makes the next onResume finish the activity.
        isStar=true;
    }

    @Override
    public void onClassDismiss() {
        LogUtil.e("LIVE", "onClassDismiss");
        isStar=false;
        // In replay, the end of one recording starts the next one; for example, playIndex 1 of 3
        // calls goPlay(2), and after the last recording goPlay finishes the activity. A live room
        // simply closes.
        if (getType() == 1) { //回看
            playIndex=playIndex+1;
            goPlay(playIndex);
        }else{
            finish();
        }
    }

    /**
     * False until the first onResume, so the resume that follows creation never closes the screen.
     */
    boolean resumedBefore=false;
    /**
     * Set by callBack(0) and onClassBegin, and cleared by onClassDismiss.
     */
    boolean isStar=false;
    /**
     * The first onResume only sets resumedBefore. On any later resume, the activity closes if
     * isStar is set.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if(resumedBefore){
            if(isStar)
                finish();
        }else{
            resumedBefore=true;
        }
    }
}
