/*
 * Runs a live class screen: once storage, camera and microphone permissions are granted it builds
 * a LivePlayer, hands it the student surface, the teacher views and the OpenGL surfaces, and then
 * sets up chat. The player reports back through the LiveMessageCallback and VideoCallback methods
 * here. Chat entries go into allChatList, which ChatAdapter shows. Teacher video visibility
 * follows showvideo and hidenVideo, but only while OpenGL rendering is in use. Lifecycle methods
 * start, pause, recover and release the player, and each of them checks for null because the
 * player only exists after the permission grant.
 */
package com.quatavex.onlinekid.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanberio.bean.ChatBean;
import com.lanberio.callback.ChatMsgRefreshCallback;
import com.lanberio.callback.LiveMessageCallback;
import com.lanberio.callback.OpenglSupport;
import com.lanberio.callback.VideoCallback;
import com.lanberio.opengles.GLFrameSurface;
import com.lanberio.player.LivePlayer;
import com.lanberio.widget.JYVideoView;
import com.lanberio.widget.LivePlayerView;
import com.quatavex.onlinekid.R;
import com.quatavex.onlinekid.adapter.ChatAdapter;
import com.quatavex.onlinekid.base.BaseNetActivity;
import com.quatavex.onlinekid.uitil.DisplayUtil;
import com.quatavex.onlinekid.uitil.LogUtil;
import com.quatavex.onlinekid.uitil.SPUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * Activity that is both the player's message callback and its video callback; the layout is bound
 * by ButterKnife in onCreate.
 */
public class CustomizedLiveActivity extends BaseNetActivity implements LiveMessageCallback, VideoCallback {


    // 是否首次进入 onResume
    boolean isFirstRunning = true;
    @BindView(R.id.gif_view)
    GifImageView gifView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.title)
    LinearLayout title;
    @BindView(R.id.play_view)
    LivePlayerView playView;
    @BindView(R.id.dbs_student)
    SurfaceView dbsStudent;
    @BindView(R.id.iv_student)
    ImageView ivStudent;
    @BindView(R.id.teacher)
    JYVideoView teacher;
    @BindView(R.id.dbs_teacher)
    GLFrameSurface dbsTeacher;
    @BindView(R.id.iv_teacher)
    ImageView ivTeacher;
    @BindView(R.id.tv_teacher_in)
    TextView tvTeacherIn;
    @BindView(R.id.gl_student)
    GLFrameSurface glStudent;
    @BindView(R.id.tv_off_on)
    TextView tvOffOn;
    @BindView(R.id.cl_out)
    ConstraintLayout clOut;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.list_view)
    ListView listView;
    @BindView(R.id.et_msg)
    EditText etMsg;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.ll_chat)
    LinearLayout llChat;
    @BindView(R.id.tv_show_msg)
    TextView tvShowMsg;
    /**
     * Created in initView over allChatList, so any change to that list must be followed by
     * notifyDataSetChanged before the ListView sees it.
     */
    ChatAdapter adapter;
    private LivePlayer player;
    /**
     * The list ChatAdapter displays; it is appended to by handleContent, replaced wholesale by
     * refreshChatMsg and emptied on every onResume.
     */
    private List<ChatBean> allChatList = new ArrayList<>();
    private List<ChatBean> teacherList = new ArrayList<>();
    /**
     * True from useOpenglRenderVideo until the player reports OpenGL as unsupported; showvideo and
     * hidenVideo do nothing while it is false.
     */
    boolean useOpenGl = false;
    private int cameraId = Camera.CameraInfo.CAMERA_FACING_FRONT;//要开启的摄像头Id

    /**
     * Created on the UI thread during construction, so messages posted here from player callbacks
     * reach the adapter on that thread; each of the three what codes triggers the same refresh.
     */
    private Handler chatHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    adapter.notifyDataSetChanged();
                    break;
                case 2:
                    adapter.notifyDataSetChanged();
                    break;
                case 3:
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    };

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText(getTitleString());
        ((GifDrawable) gifView.getDrawable()).start();
        adapter = new ChatAdapter(this, allChatList);
        listView.setAdapter(adapter);
        // The player is only created after this permission request succeeds, so it stays null
        // until then.
        checkPermiss();
    }

    @SuppressLint("CheckResult")
    private void checkPermiss() {
        // RxPermissions emits a single true only when all four permissions are granted; any denial
        // closes the screen.
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            // Must run before setPlayerChat, which calls methods on the player
                            // created here.
                            initPlayerAndSetCallback();
                            setPlayerChat();
                        } else {
                            finish();
                        }
                    }
                });
    }

    /**
     * 创建播放器并设置回调
     */
    public void initPlayerAndSetCallback() {
        //调用播放和回调
        try {
            // If construction throws, player stays null and the calls below fail.
            player = new LivePlayer(this, playView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        player.setVideoCallback(this);
        player.setPushVideoType(false);
        //设置学生视频
        player.setSurfaceView(dbsStudent);
        // The teacher is given a plain JYVideoView here as well, which is the view left showing
        // when OpenGL turns out to be unsupported.
        player.setVideoView(teacher, null);
        //设置老师视频 使用opengl方式渲染
        useOpenglRenderVideo();
        //老师默认不开启视频所以先隐藏，等待回调
        dbsTeacher.setVisibility(View.GONE);//老师默认不开启视频所以先隐藏，等待回调
        // Passes the intent's url, the stored student name, and this activity as the message
        // callback.
        player.setPlayInfo(getUrl(), SPUtil.getStudentsName(context), false, this);
        player.canClientDraw(true);
    }


    /**
     * 使用opengles渲染老师视频
     */
    private void useOpenglRenderVideo() {
        // The flag and the player's OpenGL setting are set together, and unSupportUseOpenGL resets
        // both together.
        useOpenGl = true;
        player.setUseOpengl(useOpenGl);
        // 设置老师Opengl的GLFrameSurface
        try {
            player.setTeacherFrameSurface(dbsTeacher);
            // 设置自己视频的GLFrameSurface
            player.setLocalVideoFrameSurface(glStudent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 设置Opengl不支持时的回调
        player.setOpenglSupport(new OpenglSupport() {
            @Override
            public void unSupportUseOpenGL(String msg) {
                // Shows the message the player supplied explaining why OpenGL cannot be used.
                DisplayUtil.showShortToast(context, msg);
                // the plain teacher view shows the video instead: the GL surface and its cover go
                dbsTeacher.setVisibility(View.GONE);
                ivTeacher.setVisibility(View.GONE);
                tvTeacherIn.setVisibility(View.GONE);
                useOpenGl = false;
                player.setUseOpengl(useOpenGl);
            }
        });
    }


    /**
     * Configures chat storage and refresh on the player; it needs the player from
     * initPlayerAndSetCallback.
     */
    private void setPlayerChat() {
        //设置消息存储数量和刷新频率
        player.setChatMsgMaxCountLimit(1000);
        player.setChatMsgFreshTime(1000);
        // 设置接受消息的回调 ChatMsgRefreshCallback
        player.setChatMsgRefreshCallback(new ChatMsgRefreshCallback() {
            @Override
            public void refreshChatMsg(ArrayList<ChatBean> arrayList) {
                LogUtil.e("this", "refreshChatMsg" + arrayList.size());
                // Each refresh delivers the full message list, so the old contents are replaced
                // rather than added to.
                allChatList.clear();
                allChatList.addAll(arrayList);
                adapter.notifyDataSetChanged();
                // Scrolls to the newest message, at index count minus one.
                listView.setSelection(adapter.getCount() - 1);
            }
        });
        // 设置用户摄像头状态
        player.setUserCameraStatus(300012);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so that it is in place while the base class sets up.
        isFill = true;
        super.onCreate(savedInstanceState);
        // Binds after super.onCreate, which is expected to have set the layout from getLayoutId.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customized_live;
    }

    @Override
    public void loading() {
        LogUtil.e("LIVE", "loading");
    }

    @Override
    public void handleContent(ChatBean chatBean) {
        LogUtil.e("LIVE", "handleContent");
        allChatList.add(chatBean);
        // Unlike refreshChatMsg, this path refreshes the adapter through chatHandler rather than
        // directly.
        chatHandler.obtainMessage(1).sendToTarget();
    }

    @Override
    public void handleAnnounceMessage(String s) {
        LogUtil.e("LIVE", "handleAnnounceMessage  " + s);
    }

    @Override
    public void networkNotConnected() {
        LogUtil.e("LIVE", "networkNotConnected");
    }

    @Override
    public void voteStart(int i) {
        LogUtil.e("LIVE", "voteStart  " + i);
    }

    @Override
    public void voteEnd() {
        LogUtil.e("LIVE", "voteEnd");
    }

    @Override
    public void voteClose() {
        LogUtil.e("LIVE", "voteClose");
    }

    @Override
    public void voteInfo(JSONObject jsonObject) {
        LogUtil.e("LIVE", "voteInfo");
    }

    @Override
    public void teacherOnline() {
        LogUtil.e("LIVE", "teacherOnline");
    }

    @Override
    public void onlineUserCount(int i) {
        LogUtil.e("LIVE", "onlineUserCount" + i);
    }

    @Override
    public void showvideo(int videoStatus) {//videoStatus 1是老师
        LogUtil.e("LIVE", "showvideo  " + videoStatus);
        if (useOpenGl) {
            if (videoStatus == 1) {//老师打开就显示视频，隐藏占位图和提示
                // The surface is made visible and resumed; the placeholder image is made
                // INVISIBLE, so it keeps its space, while the hint is made GONE.
                dbsTeacher.setVisibility(View.VISIBLE);
                dbsTeacher.onResume();//(开启）
                ivTeacher.setVisibility(View.INVISIBLE);
                tvTeacherIn.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void hidenVideo(int videoStatus) {//videoStatus 1是老师
        LogUtil.e("LIVE", "hidenVideo  " + videoStatus);
        if (useOpenGl) {
            if (videoStatus == 1) {//老师关闭就用图片替换，显示提示
                // The surface is left visible but paused, and the placeholder image and hint are
                // shown on top of it.
                dbsTeacher.setVisibility(View.VISIBLE);
                dbsTeacher.onPause();//（关闭）
                ivTeacher.setVisibility(View.VISIBLE);
                tvTeacherIn.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void handleContent(ArrayList<ChatBean> arrayList) {
        LogUtil.e("LIVE", "handleContent" + arrayList.size());
        // Appends the batch without de-duplicating, so repeated deliveries of the same messages
        // appear twice.
        allChatList.addAll(arrayList);
        chatHandler.obtainMessage(1).sendToTarget();
    }

    @Override
    public void kickoff() {
        LogUtil.e("LIVE", "kickoff");
    }

    @Override
    public void pptMessage(int messType, int pageId) {
        LogUtil.e("LIVE", "pptMessage " + messType + "  " + pageId);
    }

    @Override
    public void connected() {
        LogUtil.e("LIVE", "connected");
        // clOut becomes visible only once the connection succeeds; onKeyDown uses that visibility
        // to decide whether back should go through stopApi.
        clOut.setVisibility(View.VISIBLE);


    }

    @Override
    public void connectFail(String msg) {
        LogUtil.e("LIVE", "connectFail  " + msg);
        toast(msg);
    }

    @Override
    public void handleClearChat() {
        LogUtil.e("LIVE", "handleClearChat");
    }

    @Override
    public void statusCode(int code, String msg) {
        LogUtil.e("LIVE", "statusCode  " + code + "   " + msg);
        // The toast is skipped for an empty message and for the message "0".
        if (!"".equals(msg) && !"0".equals(msg)) {
            DisplayUtil.showShortToast(context, msg);
        }
        // Status code 300011 releases the player and closes the screen, unless the screen is
        // already finishing.
        if (code == 300011) {
            if (player != null) {
                player.release();
                if (!isFinishing()) {
                    finish();
                }
            }
        }
    }

    //获取传递进来的地址 String
    private String getUrl() {
        return getIntent().getStringExtra("url");
    }

    //获取传递进来的类型 int
    private int getType() {
        // Defaults to 0 when the extra is absent.
        return getIntent().getIntExtra("type", 0);
    }

    //获取传递进来的标题
    private String getTitleString() {
        // Falls back to an empty title when no "title" extra was given.
        return getIntent().getStringExtra("title") == null ? "" : getIntent().getStringExtra("title");
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (player != null) {
            try {
                // On the first launch the permission request is usually still pending here, so the
                // player is null and start is skipped.
                player.start();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isFirstRunning) {
            if (player != null) {
                // Pairs with pause in onPause; the first resume skips it because the player has
                // only just been set up.
                player.recovery();//非首次进入时恢复播放
            }
        }

        if (isFirstRunning) {
            isFirstRunning = false;
        }
        // Chat lists are emptied on every resume, including the first; the adapter is not notified
        // here.
        allChatList.clear();
        teacherList.clear();
    }

    @Override
    protected void onPause() {
        if (player != null) {
            // Paused before super.onPause, so playback stops while the activity is still in the
            // foreground state.
            player.pause();
        }
        super.onPause();
    }


    @Override
    protected void onDestroy() {
        // A screen left without code 300011 lets go of the player here too.
        if (player != null) {
            player.release();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Once connected, a back press calls stopApi and returns false without calling super, so
        // the default back handling does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK && player != null) {
            if (clOut.getVisibility() == View.VISIBLE) {
                player.stopApi();//关闭方法
                return false;
            }

        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * tv_off_on is wired here too but has no case, so its clicks fall to the default branch.
     */
    @OnClick({R.id.iv_back, R.id.tv_send, R.id.tv_show_msg, R.id.tv_off_on})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Uses the player directly, so it assumes the permission grant has already created
                // it.
                player.stopApi();
                break;
            case R.id.tv_send:
                // Blank input shows the no_msg string and sends nothing.
                if (TextUtils.isEmpty(etMsg.getText().toString())) {
                    toast(getString(R.string.no_msg));
                    break;
                }
                player.sendMessage(etMsg.getText().toString());
                // The field is cleared only after a send.
                etMsg.setText("");
                break;
            case R.id.tv_show_msg:
                // Toggles the chat panel by its current visibility, running the hide or show
                // animation before changing visibility.
                if (llChat.getVisibility() == View.VISIBLE) {
                    Animation animation = AnimationUtils.loadAnimation(CustomizedLiveActivity.this, R.anim.hind_msg);
                    llChat.startAnimation(animation);
                    llChat.setVisibility(View.GONE);
                } else {
                    Animation animation = AnimationUtils.loadAnimation(CustomizedLiveActivity.this, R.anim.show_msg);
                    llChat.startAnimation(animation);
                    llChat.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }
}
