/*
 * Hosts the class web page full screen in a WebView and runs Agora real-time audio and video on
 * its behalf, so the page drives layout and streams while native code renders them. The page calls
 * public methods such as layoutUserView, pushStream, cancelStream, the mute handlers and the
 * stage, zoom and subscription updates. Engine callbacks arrive on engine threads and are posted
 * to the UI thread before any view or map is touched. Each cell is a PlayerView in viewList, bound
 * to a uid through userId; "showstage" and "zoom" cells draw nothing themselves and lend their
 * position to another cell's card, recording that user in upUserId. memberMap, rtcModelMap,
 * viewList and stageCells are shared state that reset clears on leave, quit, refresh and destroy.
 * Results go back to the page through native2Js with 0 for success and 1 for failure.
 */
package com.pritalio.libclass.activities;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.CookieSyncManager;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pritalio.libclass.R;
import com.pritalio.libclass.XdyClassEngine;
import com.pritalio.libclass.XdyX5WebView;
import com.pritalio.libclass.model.MemberModel;
import com.pritalio.libclass.model.PlayerView;
import com.pritalio.libclass.model.RtcModel;
import com.pritalio.libclass.model.UserCell;
import com.pritalio.libclass.model.ViewCell;
import com.pritalio.libclass.rtc.XDYRTCStatsManager;
import com.pritalio.libclass.ui.VideoGridContainer;
import com.pritalio.libclass.utils.XDYFileUtils;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcChannel;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class XdyClassActivity extends RtcBaseActivity {

    private static final String TAG = "XdyClassActivity";
    /**
     * Equals 16; onRequestPermissionsResult compares against it so results of other permission
     * requests are ignored.
     */
    private final static int PERMISSION_REQ_CODE = 1 << 4;

    /**
     * checkPermission requests this whole array again if any single entry is not yet granted, so
     * adding an entry here makes it part of that one request.
     */
    private String[] PERMISSIONS = {
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.BLUETOOTH,
            Manifest.permission.INTERNET,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WAKE_LOCK
    };

    /**
     * Rebuilt by initWebView and set to null in onDestroy; every later call into the page goes
     * through native2Js on this object.
     */
    private XdyX5WebView mWebView;
    /**
     * FrameLayout from the layout that receives the WebView at full size; the log viewer and input
     * box use FrameLayout params too.
     */
    private ViewGroup mViewParent;
    /**
     * Holds one CardView per PlayerView; moving a user to a stage or zoom position is done by
     * re-laying out that user's card with another cell's LayoutParams, not by moving the stream.
     */
    private VideoGridContainer mVideoGridContainer;

    /**
     * Cells in the order the page sent them; this order decides which cell wins, since host,
     * normal and showstage lookups take the first match.
     */
    private List<PlayerView> viewList = new ArrayList<>();
    /**
     * Keyed by uid and replaced as a whole by setMemberList; pushStream may change a member's role
     * from assistant to host in place, which lasts until the next member list.
     */
    private ConcurrentHashMap<Integer, MemberModel> memberMap = new ConcurrentHashMap<>();
    /**
     * Per-uid mute flags, 1 muted and 0 unmuted, written by decode and mute callbacks and by
     * pushStream; updateRtcModel cancels the stream once both flags are 1.
     */
    private ConcurrentHashMap<Integer, RtcModel> rtcModelMap = new ConcurrentHashMap<>();

    private TextView logViewer;
    private TextView btnLog;
    private String mHomeUrl;
    private String mSubChannelId;
    /**
     * Input box and its text view, shown and filled by onInputContent and centred horizontally in
     * onCreate.
     */
    ViewGroup mViewInput;
    TextView tvInput;
    /**
     * Used by onKeyDown so the volume keys move two audio streams at once.
     */
    AudioManager audioManager;

    /**
     * Set by handelWebLeaveChannel so a second leave request is ignored; layoutUserView sets it
     * back to false when a new layout arrives.
     */
    boolean isOut = false;

    PowerManager powerManager = null;
    /**
     * Acquired in onResume and released in onPause, so it is held only while the activity is in
     * the foreground.
     */
    PowerManager.WakeLock wakeLock = null;

    /**
     * Stays -1 until joinChannel; callbacks compare every uid with it to skip or treat the local
     * user differently.
     */
    public int selfUid =-1;

    /**
     * Users currently on stage, replaced as a whole by onUpDownStage and read by pushStream to
     * decide whether a new stream is moved into a stage cell.
     */
    List<UserCell> stageCells = new ArrayList<>();
    /**
     * Holds channelKey followed by channelId, as set in joinChannel; it is read only to build the
     * uploaded log file name.
     */
    private String mChannelId;
    /**
     * Created in onJoinChannelSuccess, cancelled by its own first tick or by reset.
     */
    Timer timer = null;

    List<CardView> showStageViewList = new ArrayList<>();
    /**
     * Uids the page has subscribed to while dynamic subscription is on; onDynamicSubscriber
     * replaces the list and pushStream checks it for remote normal users.
     */
    List<Integer> idsDynamicSubscriber = new ArrayList<>();
    /**
     * Window features and flags are set before setContentView, since requestWindowFeature must
     * come before content is added. The stats singleton is reset before super.onCreate so no
     * callback of this activity sees figures from an earlier session. After the views are set up,
     * the URL is chosen: the default home page, replaced by a browser link only if that link
     * passes the host check, and overridden by a non-empty class_url extra. Finally mobileWeb and
     * appVersion are appended.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // full screen, no title, keep the screen on
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // ADJUST_NOTHING keeps the soft keyboard from resizing or panning the page, so the video
        // cells placed in pixels stay where layoutUserView put them.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        // block screenshots when the engine asks for it
        if (XdyClassEngine.getInstance().getScreenShotsState()) {
            // Set before any content is shown, so screenshots and screen recording of the class
            // are blocked from the first frame.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }

        // The stats manager is a process-wide singleton and its state outlives this activity, so
        // both the local and remote sides are reset here.
        XDYRTCStatsManager.getInstance().resetLocalManager();
        XDYRTCStatsManager.getInstance().resetRemotelManager();

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_live_room);

        try {
            // Build.VERSION.SDK is a string, so it is parsed; any parse error is swallowed and
            // hardware acceleration is then left to the manifest default.
            if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.HONEYCOMB) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {

        }
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        // FULL_WAKE_LOCK keeps the screen on at full brightness while held; it is taken in
        // onResume, not here.
        wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "MyLock");

        mViewParent = findViewById(R.id.webView1);

        logViewer = findViewById(R.id.log_viewer);
        btnLog = findViewById(R.id.log_btn_switch);
        // The log viewer and its toggle button stay hidden until the page calls openDebugView(1);
        // at most 40 lines are displayed.
        logViewer.setVisibility(View.INVISIBLE);
        logViewer.setMaxLines(40);
        btnLog.setVisibility(View.INVISIBLE);

        mViewInput = findViewById(R.id.input_box);
        tvInput = findViewById(R.id.et_content);
        mViewInput.setVisibility(View.INVISIBLE);

        // The request is asynchronous, so onCreate carries on at once and the answer arrives in
        // onRequestPermissionsResult.
        checkPermission();

        // landscape size: the longer side is the width
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        // The longer side is always used as width, whatever the current orientation: a 1080x2340
        // display gives maxWidth 2340 and maxHeight 1080.
        setMaxWidth(point.x > point.y ? point.x : point.y);
        setMaxHeight(point.x < point.y ? point.x : point.y);
        // Half the width and 150 px less than the height; with the 2340x1080 example the log
        // viewer is 1170x930.
        logViewer.setLayoutParams(new FrameLayout.LayoutParams(getMaxWidth() / 2, getMaxHeight() - 150));
        // The cast assumes the input box sits directly in a FrameLayout; only its gravity is
        // changed, and the other params are kept.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mViewInput.getLayoutParams();
        params.gravity = Gravity.CENTER_HORIZONTAL;
        mViewInput.setLayoutParams(params);

        initUI();
        // On a fresh start the lists are already empty, so initData mainly clears the video grid
        // of anything the layout inflated.
        initData();

        // Default page, used unless a browser link or a class_url extra gives another one.
        mHomeUrl = "https://live.example/class/";

        Uri uri = getIntent().getData();
        // The data uri is present only when the activity is opened through a VIEW intent such as a
        // browser link; state is reset before the new page loads.
        if (uri != null) {
            reset();
            // opened from a browser link: the query is "url=<class url>", a page of the class site only
            uri.getQueryParameter("url");
            String url = uri.getQuery() == null ? "" : uri.getQuery().substring(4);
            Log.i("xdylog", "url:" + url);
            Uri page = Uri.parse(url);
            if ("https".equals(page.getScheme()) && Uri.parse(mHomeUrl).getHost().equals(page.getHost())) {
                mHomeUrl = url;
            }
        }

        // A non-empty class_url extra takes precedence over both the default and the browser link.
        String url = getIntent().getStringExtra("class_url");
        if (url == null || url.isEmpty()) {
            url = mHomeUrl;
        }

        if (url.contains("?")) {
            url = url + "&mobileWeb=true&appVersion=" + getResources().getString(R.string.native_version);
        } else {
            url = url + "?mobileWeb=true&appVersion=" + getResources().getString(R.string.native_version);
        }
        initWebView(url);

        // isExplorer tells js2Native on quit whether to hand the user back to the browser with the
        // page's return URL.
        if (uri != null) {
            mWebView.isExplorer = true;
        } else {
            mWebView.isExplorer = false;
        }
    }

    private void initUI() {
        // Must run before initData, which calls removeAllViews on this container.
        mVideoGridContainer = findViewById(R.id.live_video_grid_layout);
    }

    /**
     * Destroys every cell and clears the maps and stage list; unlike reset, it does not touch the
     * timer.
     */
    private void initData() {
        for (PlayerView view : viewList) {
            if (view != null) {
                view.destroy();
            }
        }
        viewList.clear();
        mVideoGridContainer.removeAllViews();

        memberMap.clear();
        rtcModelMap.clear();

        stageCells.clear();
    }

    /**
     * Any previous WebView is destroyed first. The chrome client routes file inputs to the image
     * picker and decides WebRTC capture requests by comparing their origin with the loaded URL.
     * Cookies are synced after loadUrl is called.
     */
    private void initWebView(String url) {
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }

        mWebView = new XdyX5WebView(XdyClassActivity.this, null);

        mWebView.setWebChromeClient(new WebChromeClient() {
            // file chooser callback below Android 5.0 (hidden method)
            @Override
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                // Stored until onActivityResult delivers the picked uri or clearUploadMessage
                // delivers null.
                XdyClassActivity.this.mUploadCallBack = uploadMsg;
                xdyStartActivityForResult();
            }

            // file chooser callback for Android 5.0+
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                XdyClassActivity.this.mUploadCallBackAboveL = filePathCallback;
                xdyStartActivityForResult();
                // Returning true takes ownership of the callback, so onReceiveValue must later be
                // called on it exactly once, by onActivityResult or clearUploadMessage.
                return true;
            }

            // only the class page itself gets the camera and microphone
            @Override
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            public void onPermissionRequest(PermissionRequest request) {
                Uri page = Uri.parse(url);
                List<String> granted = new ArrayList<>();
                for (String resource : request.getResources()) {
                    if (PermissionRequest.RESOURCE_VIDEO_CAPTURE.equals(resource) || PermissionRequest.RESOURCE_AUDIO_CAPTURE.equals(resource)) {
                        granted.add(resource);
                    }
                }
                if (TextUtils.equals(page.getScheme(), request.getOrigin().getScheme())
                        && TextUtils.equals(page.getAuthority(), request.getOrigin().getAuthority()) && !granted.isEmpty()) {
                    request.grant(granted.toArray(new String[0]));
                } else {
                    request.deny();
                }
            }
        });
        // MATCH_PARENT makes the page fill the container behind the video grid.
        mViewParent.addView(mWebView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        mWebView.loadUrl(url);
        // createInstance must come before getInstance, which throws if no instance exists; sync
        // then flushes cookies of the page just requested.
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().sync();
    }

    /**
     * Pending callback for Android 5.0 and later, expecting Uri[]; the field below holds the older
     * single-Uri callback. At most one of each is kept.
     */
    private ValueCallback mUploadCallBackAboveL;
    private ValueCallback mUploadCallBack;

    /**
     * Opens a chooser for any openable image; request code 0 is the only one onActivityResult
     * handles.
     */
    private void xdyStartActivityForResult() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "\u9009\u62e9\u56fe\u7247"), 0x00);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results for other request codes are ignored and leave any pending upload callback in
        // place.
        if (requestCode != 0x00) {
            return;
        }
        Uri uri = null;
        // A cancelled pick or an empty intent leaves uri null, which ends in clearUploadMessage so
        // the page's file input receives null and can be opened again.
        if (null != data && resultCode == RESULT_OK) {
            uri = data.getData();
        }

        if (uri != null) {
            XDYFileUtils.getFilePathByUri(this,uri);

            // The callback is chosen by the running SDK level, not by which one was stored; if the
            // matching field is null the code falls through to clearUploadMessage.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (mUploadCallBackAboveL != null && uri != null) {
                    mUploadCallBackAboveL.onReceiveValue(new Uri[]{uri});
                    mUploadCallBackAboveL = null;
                    return;
                }
            } else {
                if (mUploadCallBack != null && uri != null) {
                    mUploadCallBack.onReceiveValue(uri);
                    mUploadCallBack = null;
                    return;
                }
            }
        }
        clearUploadMessage();
    }

    /**
     * Two decode passes: the first, with inJustDecodeBounds, reads only the size. The sample size
     * is the larger of width/reqWidth and height/reqHeight, truncated and at least 1; a 4000x3000
     * image with a 1000x1000 request gives 4 and 3, so 4. BitmapFactory rounds inSampleSize down
     * to a power of two. The decoded bitmap is then compressed to about rate kilobytes.
     */
    public static Bitmap getCompressBitmap(String pathName,float reqWidth,float reqHeight,int rate) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, options);

        options.inJustDecodeBounds = false;
        int inWidth = options.outWidth;
        int inHigth = options.outHeight;
        int hSampleSize = (int) (inWidth / reqWidth);
        int wSampleSIze = (int) (inHigth / reqHeight);
        if (hSampleSize < wSampleSIze){
            hSampleSize = wSampleSIze;
        }
        if (hSampleSize <= 1){
            hSampleSize = 1;
        }
        options.inSampleSize = hSampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(pathName, options);

        return compressImage(bitmap,rate);
    }

    /**
     * Encodes at JPEG quality 100 and lowers quality by 10 while the size in whole kilobytes is
     * above kb. A 500 KB first result with kb=200 tries 90, 80 and so on; integer division means
     * 200.9 KB already counts as 200 and stops the loop. The returned bitmap is decoded again from
     * the last JPEG bytes.
     */
    public static Bitmap compressImage(Bitmap image, int kb) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int size = baos.toByteArray().length;
        int quality = 100;
        // lower the JPEG quality in steps of 10 until the result fits into kb
        while (size / 1024 > kb) {
            baos.reset();
            quality -= 10;
            image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            size = baos.toByteArray().length;
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        return BitmapFactory.decodeStream(isBm, null, null);

    }

    /**
     * Parent directories are created as needed. The format follows the extension,
     * case-insensitively, with PNG for ".png" and JPEG otherwise, both at quality 100. The result
     * is the compress return value, or false on IOException. deleteOnExit marks the file for
     * deletion when the VM exits.
     */
    public static boolean saveBitmapToFile(Bitmap bitmap, String filePath) {
        BufferedOutputStream bos = null;
        boolean ret = false;

        File file = new File(filePath);
        file.deleteOnExit();

        try {
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }

            bos = new BufferedOutputStream(new FileOutputStream(file));
            if (filePath.toLowerCase().endsWith(".png")) {
                ret = bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
            } else {
                ret = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            }

            bos.flush();
            bos.close();
        } catch (IOException e) {
            ret = false;
        }

        return ret;
    }

    /**
     * Delivers null to each pending callback and clears it; WebView needs this before the page can
     * open another file chooser.
     */
    private void clearUploadMessage() {
        if (mUploadCallBackAboveL != null) {
            mUploadCallBackAboveL.onReceiveValue(null);
            mUploadCallBackAboveL = null;
        }

        if (mUploadCallBack != null) {
            mUploadCallBack.onReceiveValue(null);
            mUploadCallBack = null;
        }
    }

    /**
     * Collects the picked uris on Android 5.0+.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void onActivityResultAboveL(Intent data) {
        if (data == null) {
            return;
        }
        // When the intent carries a single data uri, it replaces any list built from ClipData.
        String dataString = data.getDataString();
        ClipData clipData = data.getClipData();
        Uri[] results = null;
        if (clipData != null) {
            results = new Uri[clipData.getItemCount()];
            for (int i = 0; i < clipData.getItemCount(); i++) {
                ClipData.Item item = clipData.getItemAt(i);
                Uri uri = item.getUri();
                results[i] = uri;
            }
        }
        if (dataString != null) {
            results = new Uri[]{Uri.parse(dataString)};
        }
    }

    // builds the video cells from the layout sent by the web page; sizes are percent of the screen width
    public void layoutUserView(List<ViewCell> viewCells) {

        try {
            for (PlayerView view : viewList) {
                if (view != null) {
                    view.destroy();
                }
            }
            viewList.clear();
            mVideoGridContainer.removeAllViews();

            // Cleared so that a leave request after a new layout runs again.
            isOut = false;

            for (ViewCell viewCell : viewCells) {
                // All five values are scaled by width, height and top included, and rounded up:
                // with maxWidth 2340, width 25 gives 585 px and height 14.0625 gives
                // ceil(329.06)=330 px.
                double maxWidth = getMaxWidth();
                int width = (int) Math.ceil(maxWidth * viewCell.width * 0.01);
                int height = (int) Math.ceil(maxWidth * viewCell.height * 0.01);
                int left = (int) Math.ceil(maxWidth * viewCell.left * 0.01);
                int top = (int) Math.ceil(maxWidth * viewCell.top * 0.01);
                int radius = (int) Math.ceil(maxWidth * viewCell.radius * 0.01);

                CardView cardView = new CardView(getBaseContext());
                // Gives each card a view id; the card starts invisible.
                cardView.setId(cardView.hashCode());
                cardView.setRadius(radius);
                cardView.setVisibility(View.INVISIBLE);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
                // In a FrameLayout the left and top margins place the card; the same params object
                // is kept on the PlayerView so a moved card can be put back later.
                layoutParams.setMargins(left, top, left + width, top + height);
                mVideoGridContainer.addView(cardView, layoutParams);

                PlayerView playerView = new PlayerView();
                playerView.setCardView(cardView);

                // Only roles other than showstage, invisible and zoom get a video surface, and a
                // null role gets none; the three named roles serve only as positions that other
                // cards are moved onto.
                if (viewCell.userRole != null && !viewCell.userRole.equals("showstage")
                        && !viewCell.userRole.equals("invisible") && !viewCell.userRole.equals("zoom")) {
                    playerView.createVideoView(getBaseContext(), 0, "");
                    playerView.getSurfaceView().setVisibility(View.GONE);
                }

                // Flags from the page for whether this cell shows volume and zoom buttons.
                playerView.setWebVolumeState(viewCell.volumeBtn);
                playerView.setWebZoomState(viewCell.zoomBtn);
                playerView.setUserRole(viewCell.userRole);
                playerView.setPlaying(false);
                // userId 0 and upUserId 0 mark a cell as free; every lookup in this class treats 0
                // as empty.
                playerView.setUserId(0);
                playerView.setUpUserId(0);
                playerView.setLayoutParams(layoutParams);
                playerView.setRadius(radius);
                viewList.add(playerView);

                // The screenshare cell is remembered for onShowFloatBox, with its volume button
                // state forced to 1; if the layout has several, the last one wins.
                if (viewCell.userRole != null && viewCell.userRole.equals("screenshare")) {
                    mediaPlayerView = playerView;
                    mediaPlayerView.setWebVolumeState(1);
                }
                Log.i("xdylog", "layoutUserView add playerView uid:" + 0 + " userRole:" + viewCell.userRole);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // shows a stream in the given cell; 2019052200 and 2020051200 are the shared-media uids
    public boolean pushStream(PlayerView playerView, int uid, String userName,
                              boolean video, boolean audio, boolean webMute, int renderMode,
                              String channelId) {

        if (playerView == null || (playerView.isPlaying() && playerView.getUserId() != uid)) {
            return false;
        }
        // The user id and name are set only when the cell is idle or has no surface; a repeated
        // push for the same uid keeps them.
        if (!playerView.isPlaying() || playerView.getSurfaceView() == null) {
            playerView.setUserId(uid);
            playerView.getNameView().setText(userName);
        }

        int setupVideo = 0;
        // The engine render target is set up once per cell; cancelStream clears the flag. A cell
        // already set up keeps setupVideo at 0, which is reported as success.
        if (!playerView.isSetupVideo()) {
            setupVideo = setupVideo(playerView.getSurfaceView(), uid, webMute, renderMode,
                    channelId);
            if (setupVideo >= 0) {
                playerView.setSetupVideo(true);
            }
            playerView.setPlaying(true);
        }

        // Listeners are attached again on each push so that clicks read the cell's current user
        // id.
        setVolumeClickListener(playerView);
        setZoomClickListener(playerView);

        playerView.setVideoMuted(!video);
        playerView.setAudioMuted(!audio);
        // Passes 1 or 0 for the video and audio indicators.
        playerView.setViewState(video ? 1 : 0, audio ? 1 : 0);

        // The two shared-media uids skip the volume button state; every other stream shows it when
        // it has video or audio.
        if (uid != 2019052200 && uid != 2020051200) {
            playerView.setVolumeState(video || audio, webMute);
        }
        playerView.setZoomState(false, webMute);
        playerView.setChannelId(channelId);

        // The page gets code 0 when setupVideo is 0 or higher, otherwise 1, along with the uid,
        // flags and raw setup result.
        if (webMute) {
            if (rtcEngine() != null) {
                rtcEngine().muteLocalVideoStream(!video);
                rtcEngine().muteLocalAudioStream(!audio);
            }
            JSONObject res = new JSONObject();
            res.put("uid", uid);
            res.put("video", video);
            res.put("audio", audio);
            res.put("setupVideo", setupVideo);
            if (mWebView != null) {
                mWebView.native2Js("2005", setupVideo >= 0 ? 0 : 1, "\u63a8\u6d41\u5f00\u97f3\u89c6\u9891",
                        res);
            }
        }

        // For shared media the name label is hidden and its remote audio is unmuted, and every
        // other playing cell that is not screenshare has its surface hidden and shown again in the
        // same pass.
        if (uid == 2019052200 || uid == 2020051200) {
            playerView.nameView.setVisibility(View.INVISIBLE);
            rtcEngine().muteRemoteAudioStream(uid,false);
            for (PlayerView pv : viewList) {
                if (pv.isPlaying() && !pv.getUserRole().equals("screenshare")) {
                    pv.getSurfaceView().setVisibility(View.GONE);
                    pv.getSurfaceView().setVisibility(View.VISIBLE);
                }
            }
        }else {
            playerView.nameView.setVisibility(View.VISIBLE);
        }
        return true;
    }

    // picks a free cell for the user's role and shows the stream there
    public PlayerView pushStream(int uid, boolean video, boolean audio, boolean webMute,
                                        String channelId) {

        Log.i("xdylog", "pushStream uid:" + uid + " video:" + video + " audio:" + audio );
        MemberModel member = memberMap.get(uid);
        // An assistant is stored as host from here on, so it always takes the host cell.
        if(member != null && member.getUserRole()!=null && member.getUserRole().equals("assistant")){
            member.setUserRole("host");
        }
        String userName = member != null ? member.getUserName() : "";
        // A uid missing from memberMap is treated as a normal user with an empty name.
        String userRole = member != null ? member.getUserRole() : "normal";
        PlayerView playerView = null;
        RtcModel rtcModel = rtcModelMap.get(uid);


        // Only the first host cell is tried; its PlayerView is returned even when that cell
        // refuses the push, and the models are updated only on success.
        if (userRole.equals("host")) {
            for (PlayerView view : viewList) {
                if (view != null && view.getUserRole().equals("host")) {
                    boolean isPush = pushStream(view, uid, userName, video, audio, false, VideoCanvas.RENDER_MODE_HIDDEN, channelId);
                    playerView = view;
                    if (isPush) {
                        if (rtcModel != null) {
                            rtcModel.setVideoMute(video ? 0 : 1);
                            rtcModel.setAudioMute(audio ? 0 : 1);
                        }
                        if (member != null) {
                            member.setVideoMuted(!video);
                            member.setAudioMuted(!audio);
                        }
                    }
                    break;
                }
            }
        } else if (userRole.equals("normal")) {
            // Normal cells are tried in order; a cell already showing another uid returns false
            // and the loop moves on to the next one.
            for (PlayerView view : viewList) {
                if (view != null && view.getUserRole().equals("normal")) {
                    boolean isPush = false;
                    // With dynamic subscription on, a remote user is shown only if subscribed or
                    // on stage. Otherwise the engine stops receiving their audio and video, the
                    // models are marked muted, and no cell is used.
                    if(XdyClassEngine.getInstance().isVideoDynamicSubscribe() && uid != selfUid){
                        if(idsDynamicSubscriber.contains(uid)){
                            // webMute is uid == selfUid, which is false inside this branch.
                            isPush = pushStream(view, uid, userName, video, audio, uid == selfUid, VideoCanvas.RENDER_MODE_HIDDEN, channelId);
                        } else {
                            boolean isStage = false;
                            for (UserCell cell: stageCells) {
                                if(cell.nodeId == uid){
                                    isStage = true;
                                }
                            }
                            if(!isStage){
                                // not subscribed and not on stage: stop receiving this user
                                if(rtcEngine() != null){
                                    rtcEngine().muteRemoteAudioStream(uid,true);
                                    rtcEngine().muteRemoteVideoStream(uid,true);
                                }
                                if (rtcModel != null) {
                                    rtcModel.setVideoMute(1);
                                    rtcModel.setAudioMute(1);
                                }
                                if (member != null) {
                                    member.setVideoMuted(true);
                                    member.setAudioMuted(true);
                                }
                                break;
                            }else {
                                isPush = pushStream(view, uid, userName, video, audio, uid == selfUid, VideoCanvas.RENDER_MODE_HIDDEN, channelId);
                            }
                        }
                    }else {
                        isPush = pushStream(view, uid, userName, video, audio, uid == selfUid, VideoCanvas.RENDER_MODE_HIDDEN, channelId);
                    }
                    if (isPush) {
                        if(rtcEngine() != null){
                            // The engine reception is set to the requested state, so a user pushed
                            // with video false stops sending video to this client.
                            rtcEngine().muteRemoteAudioStream(uid,audio == false);
                            rtcEngine().muteRemoteVideoStream(uid,video == false);
                        }
                        playerView = view;
                        if (rtcModel != null) {
                            rtcModel.setVideoMute(video ? 0 : 1);
                            rtcModel.setAudioMute(audio ? 0 : 1);
                        }
                        if (member != null) {
                            member.setVideoMuted(!video);
                            member.setAudioMuted(!audio);
                        }
                        break;
                    }
                }
            }
        }else if (userRole.equals("invisible") && uid == selfUid) {
            if (rtcEngine() != null) {
                rtcEngine().muteLocalAudioStream(!audio);
            }
        }

        // A user listed in stageCells whose card is not yet on a showstage cell is moved onto the
        // first free one, e.g. with showstage cells carrying 0 and 0, user 12 takes the first and
        // that cell's upUserId becomes 12.
        if (playerView != null) {
            // a user on stage is moved into a free "showstage" cell
            boolean isExist = false;
            for (UserCell cell: stageCells) {
                if(cell.nodeId == uid){
                    isExist = true;
                }
            }
            if(isExist) {
                boolean isHaveShowStage = false;
                for(PlayerView pv :viewList){
                    if(pv.getUserRole().equals("showstage") && pv.getUpUserId() == uid){
                        isHaveShowStage = true;
                    }
                }
                if(!isHaveShowStage){
                    PlayerView showStageView = null;
                    for(PlayerView pv :viewList){
                        if(pv.getUserRole().equals("showstage") && pv.getUpUserId() == 0){
                            showStageView = pv;
                            break;
                        }
                    }
                    if (showStageView != null) {
                        playerView.getCardView().setRadius(showStageView.getRadius());
                        mVideoGridContainer.updateViewLayout(playerView.getCardView(),showStageView.getLayoutParams());
                        showStageView.setUpUserId(playerView.getUserId());
                    }
                }
            }
        }
        return playerView;
    }

    /**
     * Frees every cell showing uid and restores each card to its own position, then detaches video
     * and marks the model muted. Cells that only lend their position to uid, through upUserId, are
     * freed too. channelId "" stands for the main channel.
     */
    public void cancelStream(int uid,String channelId) {
        Log.i("xdylog", "cancelStream uid:" + uid);
        boolean isNormal = true;
        for (PlayerView view : viewList) {
            if (view != null && view.getUserId() == uid) {
                // a stream bound to a channel is only cancelled by that channel
                if(!view.getChannelId().isEmpty()){
                    if(channelId.isEmpty()){
                        return;
                    }else if(!channelId.equals(view.getChannelId())){
                        return;
                    }
                }

                Log.i("xdylog", "cancelStream playerView.setPlaying(false) uid:" + uid);
                view.setPlaying(false);
                view.setViewState(0, 0);
                view.setUserId(0);
                view.setUpUserId(0);
                view.setSetupVideo(false);
                view.getCardView().setRadius(view.getRadius());
                mVideoGridContainer.updateViewLayout(view.getCardView(), view.getLayoutParams());
                isNormal = false;
            } else if (view != null && view.getUpUserId() == uid) {
                view.setUpUserId(0);
            }
        }

        // For the local user the microphone and camera are muted, and the local render target is
        // replaced by a new SurfaceView that is not in any layout. The page gets code 0 if that
        // setup returned 0 or more, otherwise 1.
        if (uid == selfUid) {
            int setupLocalVideo = -1;
            if (rtcEngine() != null) {
                rtcEngine().muteLocalAudioStream(true);
                rtcEngine().muteLocalVideoStream(true);
                setupLocalVideo = rtcEngine().setupLocalVideo(new VideoCanvas(new SurfaceView(getBaseContext())));
            }

            JSONObject res = new JSONObject();
            res.put("uid", uid);
            if (mWebView != null) {
                mWebView.native2Js("2008", setupLocalVideo >= 0 ? 0 : 1, "\u53d6\u6d88\u63a8\u6d41", res);
            }
        } else {
            // A remote render target is cleared only when a cell was actually freed above.
            if (rtcEngine() != null && !isNormal) {
                rtcEngine().setupRemoteVideo(new VideoCanvas(null, VideoCanvas.RENDER_MODE_HIDDEN, uid));
            }
        }

        RtcModel model = rtcModelMap.get(uid);
        if (model != null) {
            model.setAudioMute(1);
            model.setVideoMute(1);
        }
    }


    private void initPlayerState() {
        // Both local streams start muted after joining; the page turns them on later through
        // handleWebMuteVideo, handleWebMuteAudio or pushStream.
        if (rtcEngine() != null) {
            rtcEngine().muteLocalVideoStream(true);
            rtcEngine().muteLocalAudioStream(true);
        }
    }

    /**
     * Replaces the map entirely; with duplicate uids, the last member wins.
     */
    public void setMemberList(List<MemberModel> members) {
        memberMap.clear();
        for (MemberModel memberModel : members) {
            memberMap.put(memberModel.getUid(), memberModel);
        }
    }

    @Override
    public void onJoinChannelSuccess(String channel, final int uid, final int elapsed) {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                Log.i("rtclog", "onJoinChannelSuccess uid:" + uid + " channel:" + channel + " elapsed:" + elapsed);
                if (mWebView != null) {
                    mWebView.setJoinChanneled(true);
                }
                // restore the saved playback volume
                int volumePercent = getSharedPreferences("sp_volumeValue", MODE_PRIVATE).getInt("volumeValue", 101);
                if (volumePercent == 0) {
                    volumePercent = 100;
                }
                int adjustPlaybackSignalVolume = rtcEngine().adjustPlaybackSignalVolume(volumePercent);
                if (volumePercent > 100 && adjustPlaybackSignalVolume == 0) {
                    JSONObject res = new JSONObject();
                    res.put("uid", selfUid);
                    if (mWebView != null) {
                        mWebView.native2Js("2020", adjustPlaybackSignalVolume, "\u5f00\u542f\u58f0\u97f3\u589e\u76ca", res);
                    }
                }

                initPlayerState();

                JSONObject res = new JSONObject();
                res.put("uid", selfUid);
                if (mWebView != null) {
                    mWebView.native2Js("2003", 0, "\u52a0\u5165\u9891\u9053", res);
                }

                timer = new Timer();
                // First tick after 5000 ms; it posts to the UI thread, which cancels the timer, so
                // the periodic task runs only once.
                timer.schedule(new TimerTask() {

                    @Override
                    public void run() {
                        runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                timer.cancel();
                                timer = null;
                            }
                        });
                    }
                }, 5000,5000);
            }
        });
    }

    @Override
    public void onLeaveChannel(IRtcEngineEventHandler.RtcStats stats) {

        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                Log.i("rtclog", "onLeaveChannel stats:" + stats.toString());

                MemberModel memberModel = memberMap.get(selfUid);
                if(memberModel != null){
                    memberModel.setAudioMuted(true);
                    memberModel.setVideoMuted(true);
                }

                cancelStream(selfUid,"");
                clearViews();

                if (mWebView != null) {
                    mWebView.setJoinChanneled(false);
                }

                JSONObject res = new JSONObject();
                res.put("uid", selfUid);
                res.put("action", "agora");
                if (mWebView != null) {
                    mWebView.native2Js("2004", 0, "\u672c\u5730\u9000\u51fa\u9891\u9053", res);
                }

                reset();
            }
        });
    }

    @Override
    public void onUserJoined(final int uid, final int elapsed) {

        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                Log.i("rtclog", "onUserJoined uid:" + uid + " elapsed:" + elapsed);
            }
        });
    }

    @Override
    public void onUserOffline(final int uid, final int reason) {
       xdyOnUserOffline(uid,reason,"");
    }

    @Override
    public void onFirstRemoteVideoDecoded(final int uid, int width, int height, int elapsed) {
        xdyOnFirstRemoteVideoDecoded(uid,elapsed,"");
    }

    @Override
    public void onFirstRemoteAudioDecoded(final int uid, int elapsed) {
        xdyOnFirstRemoteAudioDecoded(uid,elapsed,"");
    }

    @Override
    public void onUserMuteAudio(final int uid, final boolean muted) {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                Log.i("rtclog", "onUserMuteAudio uid:" + uid + " muted:" + muted);
                if(uid == selfUid || uid == 2020051200){
                    return;
                }
                MemberModel memberModel = memberMap.get(uid);
                if(memberModel != null){
                    memberModel.setAudioMuted(muted);
                }

                updateRtcModel(uid, muted ? 1 : 0, -1);
            }
        });
    }

    @Override
    public void onUserMuteVideo(final int uid, final boolean muted) {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                Log.i("rtclog", "onUserMuteVideo uid:" + uid + " muted:" + muted);
                // Same as the audio case: -1 leaves the audio flag unchanged, and both flags at 1
                // cancel the stream.
                if(uid == selfUid || uid == 2020051200){
                    return;
                }
                MemberModel memberModel = memberMap.get(uid);
                if(memberModel != null){
                    memberModel.setVideoMuted(muted);
                }

                updateRtcModel(uid, -1, muted ? 1 : 0);
            }
        });
    }

    @Override
    public void onConnectionLost() {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                Log.i("rtclog", "onConnectionLost ");
                JSONObject res = new JSONObject();
                res.put("message", "rtcEngine onError error!");
                if (mWebView != null) {
                    mWebView.native2Js("3001", 0, "\u58f0\u7f51\u65ad\u7ebf10s", res);
                }
            }
        });
    }

    @Override
    public void onLocalAudioStats(final IRtcEngineEventHandler.LocalAudioStats stats) {

        XDYRTCStatsManager manager = XDYRTCStatsManager.getInstance();
        HashMap<String,Object> dic = manager.setLocalStats(selfUid,stats,"audioStats");
        if(dic != null){
            sendLocalState(dic);
        }
    }

    @Override
    public void onLocalVideoStats(final IRtcEngineEventHandler.LocalVideoStats stats) {

        XDYRTCStatsManager manager = XDYRTCStatsManager.getInstance();
        HashMap<String,Object> dic = manager.setLocalStats(selfUid,stats,"videoStats");
        if(dic != null){
            sendLocalState(dic);
        }
    }

    @Override
    public void onRemoteVideoStats(final IRtcEngineEventHandler.RemoteVideoStats stats) {

        XDYRTCStatsManager manager = XDYRTCStatsManager.getInstance();
        HashMap<String,Object> dic = manager.setRemoteStats(stats,"videoStats");
        if(dic != null){
            sendRemoteState(dic);
        }
    }

    @Override
    public void onRemoteAudioStats(final IRtcEngineEventHandler.RemoteAudioStats stats) {

        XDYRTCStatsManager manager = XDYRTCStatsManager.getInstance();
        HashMap<String,Object> dic = manager.setRemoteStats(stats,"audioStats");
        if(dic != null){
            sendRemoteState(dic);
        }
    }

    @Override
    public void onRtcStats(final IRtcEngineEventHandler.RtcStats stats) {

        XDYRTCStatsManager manager = XDYRTCStatsManager.getInstance();
        HashMap<String,Object> dic = manager.setLocalStats(selfUid,stats,"channelStats");
        if(dic != null){
            sendLocalState(dic);
        }
    }

    /**
     * Called from engine threads; the JSON is built on the calling thread and native2Js runs on
     * the UI thread.
     */
    public void sendLocalState(HashMap map){
        final JSONObject res = new JSONObject();
        res.put("data",map);
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (mWebView != null) {
                    mWebView.native2Js("3001", 0, "\u63a8\u6d41\u89c6\u9891\u6570\u636e", res);
                }
            }
        });
    }

    /**
     * Same as sendLocalState but for remote stats, under a different code.
     */
    public void sendRemoteState(HashMap map){
        final JSONObject res = new JSONObject();
        res.put("data",map);
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (mWebView != null) {
                    mWebView.native2Js("3002", 0, "\u8fdc\u7aef\u89c6\u9891\u6570\u636e", res);
                }
            }
        });
    }
    @Override
    public void onWarning(final int warn) {

        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                Log.w("rtclog", "onWarning warn:" + warn);
            }
        });
    }

    @Override
    public void onError(final int err) {

        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                JSONObject res = new JSONObject();
                res.put("uid", selfUid);
                res.put("code", err);
                res.put("message", "rtcEngine onError error!");
                if (mWebView != null) {
                    mWebView.native2Js("3001", 0, "\u58f0\u7f51\u9519\u8bef", res);
                }
                Log.e("rtclog", "onError error:" + err);
            }
        });
    }

    @Override
    public void onJoinSubChannelSuccess(RtcChannel rtcChannel, int uid, int elapsed) {
        Log.i("rtclog_subChannel", "onJoinSubChannelSuccess uid:" + uid);
    }

    @Override
    public void onSubChannelUserOffline(RtcChannel rtcChannel, int uid, int reason) {
        Log.i("rtclog_subChannel", "onSubChannelUserOffline uid:" + uid);
        xdyOnUserOffline(uid,reason,rtcChannel.channelId());
    }

    @Override
    public void onSubChannelFirstRemoteAudioDecoded(RtcChannel rtcChannel, int uid, int elapsed) {
        Log.i("rtclog_subChannel", "onSubChannelFirstRemoteAudioDecoded uid:" + uid);
        xdyOnFirstRemoteAudioDecoded(uid,elapsed,rtcChannel.channelId());
    }

    @Override
    public void onSubChannelFirstRemoteVideoFrame(RtcChannel rtcChannel, int uid, int width, int height, int elapsed) {
        Log.i("rtclog_subChannel", "onSubChannelFirstRemoteVideoFrame uid:" + uid);
        xdyOnFirstRemoteVideoDecoded(uid,elapsed,rtcChannel.channelId());
    }

    @Override
    public void onSubChannelRemoteAudioStateChanged(RtcChannel rtcChannel, int uid, int state, int reason, int elapsed) {
        Log.i("rtclog_subChannel", "onSubChannelRemoteAudioStateChanged uid:" + uid + " reason:" + reason);
    }

    @Override
    public void onSubChannelRemoteVideoStateChanged(RtcChannel rtcChannel, int uid, int state, int reason, int elapsed) {
        Log.i("rtclog_subChannel", "onSubChannelRemoteVideoStateChanged uid:" + uid + " reason:" + reason);
    }

    /**
     * The local user is skipped. Otherwise the member is marked muted, the page is told, and the
     * stream is cancelled on the UI thread.
     */
    public void xdyOnUserOffline(final int uid, final int reason,final String channelId) {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                Log.i("rtclog", "onUserOffline uid:" + uid + " reason:" + reason);
                if(uid == selfUid){
                    return;
                }
                MemberModel memberModel = memberMap.get(uid);
                if(memberModel != null){
                    memberModel.setAudioMuted(true);
                    memberModel.setVideoMuted(true);
                }

                final JSONObject res = new JSONObject();
                res.put("uid", uid);
                res.put("action", "agora");
                if (mWebView != null) {
                    mWebView.native2Js("2004", 0, "\u8fdc\u7aef\u9000\u51fa\u9891\u9053", res);
                }
                cancelStream(uid,channelId);
            }
        });
    }

    /**
     * Uid 2020051200 is ignored while isMp3 is set, which is the default until onMediaType says
     * otherwise. Both shared-media uids go to the first screenshare cell with fit rendering. Any
     * other remote uid is pushed with audio on, keeping a video mute recorded earlier.
     */
    private void xdyOnFirstRemoteAudioDecoded(final int uid,int elapsed,final String channelId){
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                Log.i("rtclog", "onFirstRemoteAudioDecoded uid:" + uid + " elapsed:" + elapsed);
                if (uid == 2020051200 && isMp3) {
                    return;
                }
                if(uid == 2019052200 || uid == 2020051200){
                    for (PlayerView view : viewList) {
                        if(view.getUserRole().equals("screenshare")){
                            view.setChannelId(channelId);
                            pushStream(view, uid, "ScreenShare", true, true, false, VideoCanvas.RENDER_MODE_FIT, channelId);
                            break;
                        }
                    }
                    return;
                }
                if(uid == selfUid){
                    return;
                }

                RtcModel model = rtcModelMap.get(uid);
                if (model != null) {
                    try {
                        // a video muted before the first audio stays muted on the tile
                        int videoMute = model.getVideoMute();
                        model.setVideoMute(0);
                        model.setAudioMute(0);
                        // The flag was just set to 0, so videoState is always true here. The old
                        // value is written back afterwards: model video 1 means a push with video
                        // on, then updateRtcModel(uid, 0, 1) marks the tile's video off.
                        boolean videoState = model.getVideoMute() == 0;
                        pushStream(uid, videoState, true, false,channelId);
                        updateRtcModel(uid, 0, videoMute);
                    }catch (Exception e){
                    }
                } else {
                    // A uid seen for the first time gets a model with both flags 0 and is pushed
                    // with video and audio on.
                    model = addRtcModel(uid, 0, 0);
                    boolean videoState = model.getVideoMute() == 0;
                    pushStream(uid, videoState, true, false,channelId);
                }
            }
        });
    }

    /**
     * Mirrors the audio handler: shared media goes to the screenshare cell, but without setting
     * its channel id first. The local user is skipped, and other users are pushed with video on
     * while a previously recorded audio mute is restored afterwards.
     */
    private void xdyOnFirstRemoteVideoDecoded(final int uid, int elapsed,final String channelId){
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                Log.i("rtclog", "onFirstRemoteVideoDecoded uid:" + uid + " elapsed:" + elapsed);

                if(uid == 2019052200 || uid == 2020051200){
                    for (PlayerView view : viewList) {
                        if(view.getUserRole().equals("screenshare")){
                            pushStream(view, uid, "ScreenShare", true, true, false, VideoCanvas.RENDER_MODE_FIT, channelId);
                            break;
                        }
                    }
                    return;
                }
                if(uid == selfUid){
                    return;
                }

                RtcModel model = rtcModelMap.get(uid);
                if (model != null) {
                    try {
                        // an audio muted before the first video stays muted on the tile
                        int audioMute = model.getAudioMute();
                        model.setVideoMute(0);
                        model.setAudioMute(0);
                        // Both flags were just set to 0, so the push is always with video and
                        // audio on; updateRtcModel then writes back the earlier audio flag.
                        boolean videoState = model.getVideoMute() == 0;
                        boolean audioState = model.getAudioMute() == 0;
                        pushStream(uid, videoState, audioState, false,channelId);
                        updateRtcModel(uid, audioMute, 0);
                    }catch (Exception e){
                    }
                } else {
                    // A new uid gets both flags 0, so audioState is true.
                    model = addRtcModel(uid, 0, 0);
                    boolean audioState = model.getAudioMute() == 0;
                    pushStream(uid, true, audioState, false,channelId);
                }

            }
        });
    }

    @Override
    public void onAudioRouteChanged(int routing) {
        // Only route value 1 turns the speakerphone on; other routes are left alone.
        if (routing == 1) {
            rtcEngine().setEnableSpeakerphone(true);
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    private void checkPermission() {
        // Stops at the first missing permission and then requests the whole array.
        boolean granted = true;
        for (String per : PERMISSIONS) {
            if (!permissionGranted(per)) {
                granted = false;
                break;
            }
        }

        if (!granted) {
            requestPermissions();
        }
    }

    private boolean permissionGranted(String permission) {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermissions() {
        ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSION_REQ_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == PERMISSION_REQ_CODE) {
            boolean granted = true;
            // granted ends false if any result is denied. An empty result array, as returned for
            // an interrupted request, leaves it true, so no toast is shown.
            for (int result : grantResults) {
                granted = (result == PackageManager.PERMISSION_GRANTED);
                if (!granted) break;
            }

            if (granted) {
                return;
            }

            toastNeedPermissions();
        }
    }

    /**
     * Shown once per denied request; the activity keeps running without the permissions.
     */
    private void toastNeedPermissions() {
        Toast.makeText(this, R.string.need_necessary_permissions, Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }
        RtcEngine engine = rtcEngine();
        if (engine != null) {
            engine.muteLocalVideoStream(true);
            engine.muteLocalAudioStream(true);
            engine.setupLocalVideo(new VideoCanvas(new SurfaceView(getBaseContext())));
            engine.leaveChannel();
        }

        reset();
    }

    /**
     * Only the local user's change reaches the engine and is reported to the page; for any uid the
     * member and the cells showing it get the new video flag, with their audio flag kept. For
     * example, mute=true on a cell with audio on gives view state (0, 1).
     */
    public void handleWebMuteVideo(int uid, boolean mute) {
        if (uid == selfUid) {
            int muteLocalVideoStream = -1;
            if (rtcEngine() != null) {
                if (mute) {
                    muteLocalVideoStream = rtcEngine().muteLocalVideoStream(true);
                } else {
                    muteLocalVideoStream = rtcEngine().muteLocalVideoStream(false);
                }
            }
            JSONObject res = new JSONObject();
            res.put("uid", uid);
            res.put("mute", mute);
            if (mWebView != null) {
                mWebView.native2Js("2006", muteLocalVideoStream >= 0 ? 0 : 1, "\u63a8\u6d41\u5f00\u5173\u89c6\u9891", res);
            }
        }

        MemberModel memberModel = memberMap.get(uid);
        if(memberModel != null){
            memberModel.setVideoMuted(mute);
        }
        for (PlayerView playerView : viewList) {
            if (playerView != null && playerView.getUserId() == uid) {
                playerView.setVideoMuted(mute);
                playerView.setViewState(!mute ? 1 : 0, !playerView.isAudioMuted() ? 1 : 0);
            }
        }
    }

    /**
     * Mirror of handleWebMuteVideo for audio: engine and report only for the local user, then
     * member and cells updated, with their video flag kept.
     */
    public void handleWebMuteAudio(int uid, boolean mute) {
        if (uid == selfUid) {
            int result = -1;
            if (rtcEngine() != null) {
                if (mute) {
                    result = rtcEngine().muteLocalAudioStream(true);
                } else {
                    result = rtcEngine().muteLocalAudioStream(false);
                }
            }

            JSONObject res = new JSONObject();
            res.put("uid", uid);
            res.put("mute", mute);
            if (mWebView != null) {
                mWebView.native2Js("2007", result >= 0 ? 0 : 1, "\u63a8\u6d41\u5f00\u5173\u97f3\u9891", res);
            }
        }
        MemberModel memberModel = memberMap.get(uid);
        if(memberModel != null){
            memberModel.setAudioMuted(mute);
        }
        for (PlayerView playerView : viewList) {
            if (playerView != null && playerView.getUserId() == uid) {
                playerView.setAudioMuted(mute);
                playerView.setViewState(!playerView.isVideoMuted() ? 1 : 0, !mute ? 1 : 0);
            }
        }
    }

    /**
     * The volume-off view calls onVolumeClick with true, and the volume-on view with false. A log
     * entry is sent to the page each time the listeners are attached, carrying the cell's
     * upUserId.
     */
    private void setVolumeClickListener(final PlayerView playerView) {

        final String[] msg = {""};

        playerView.getVolumeOffView().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onVolumeClick(playerView.getUserId(), true);
                msg[0] = "\u70b9\u51fb\u97f3\u91cf\u6309\u94ae->\u5173\u95ed";
            }
        });
        playerView.getVolumeOnView().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onVolumeClick(playerView.getUserId(), false);
                msg[0] = "\u70b9\u51fb\u97f3\u91cf\u6309\u94ae->\u5f00\u542f";
            }
        });

        JSONObject res = new JSONObject();
        res.put("name", msg[0]);
        res.put("type", "nativeLog");
        HashMap<String,Object> dataValue = new HashMap<>();
        dataValue.put("uid", playerView.getUpUserId());
        res.put("dataValue", dataValue);

        if (mWebView != null) {
            mWebView.native2Js("3003", 0, "\u79fb\u52a8\u7aeflog\u65e5\u5fd7", res);
        }
    }

    /**
     * The local user and hosts are ignored. The engine receives !mute, so true resumes the remote
     * audio, and the same flag goes to setVolumeState of each cell showing the uid.
     */
    private void onVolumeClick(int uid, boolean mute) {
        MemberModel memberModel = memberMap.get(uid);
        boolean isHost = false;
        // A member whose role is null would throw here; roles come from setMemberList and from
        // pushStream's assistant rewrite.
        if(memberModel != null && memberModel.getUserRole().equals("host")){
            isHost =true;
        }

        // own stream and the host cannot be muted locally
        if(uid == selfUid || isHost){
            return;
        }


        if (rtcEngine() != null) {
            rtcEngine().muteRemoteAudioStream(uid, !mute);
        }

        boolean webMute = false;
        for (PlayerView playerView : viewList) {
            if (playerView != null && playerView.getUserId() == uid) {
                if (uid == selfUid) {
                    webMute = true;
                } else {
                    webMute = false;
                }
                playerView.setVolumeState(mute, webMute);
            }
        }
    }

    private void setZoomClickListener(final PlayerView playerView) {
        // Listeners read the cell's user id at click time, so they follow whoever the cell shows
        // later.
        playerView.getZoomInView().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onZoomClick(playerView.getUserId(), true);
            }
        });
        playerView.getZoomOutView().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onZoomClick(playerView.getUserId(), false);
            }
        });
    }

    /**
     * Builds the complete list of zoomed users and hands it to onZoomVideo, which works out the
     * differences. With zoom cells carrying 5 and 7, zooming 9 sends [5, 7, 9], zooming 7 returns
     * with no change, and zooming out 5 sends [7]. The local user is never zoomed.
     */
    private void onZoomClick(int uid, boolean zoom) {
        if (uid == selfUid) {
            return;
        }
        if (zoom) {
            // add the user to the zoomed users, unless already zoomed
            List<Integer> updateUserIdList = new ArrayList<>();
            boolean isFind = false;
            for (PlayerView playerView : viewList) {
                if (playerView.getUserRole().equals("zoom") && playerView.getUpUserId() >0) {
                    if(playerView.getUpUserId() == uid){
                        isFind = true;
                        break;
                    } else {
                        updateUserIdList.add(playerView.getUpUserId());
                    }
                }
            }
            if(!isFind){
                updateUserIdList.add(uid);
                onZoomVideo(updateUserIdList);
            } else {
                return;
            }
        } else {
            // remove the user from the zoomed users
            List<Integer> updateUserIdList = new ArrayList<>();
            for (PlayerView playerView : viewList) {
                if (playerView.getUserRole().equals("zoom") && playerView.getUpUserId() >0 && playerView.getUpUserId() != uid) {
                    updateUserIdList.add(playerView.getUpUserId());
                }
            }
            onZoomVideo(updateUserIdList);
        }

        // The button state of each cell showing uid follows the click; uid == selfUid is always
        // false here because of the early return.
        for (PlayerView playerView : viewList) {
            if (playerView != null && playerView.getUserId() == uid) {
                playerView.setZoomState(zoom, uid == selfUid);
            }
        }
    }

    /**
     * Toggles only the log viewer and the button label; logMessage still depends on debugOpened.
     */
    public void onBtnLogClicked(View view) {
        if (logViewer.getVisibility() == View.VISIBLE) {
            logViewer.setVisibility(View.INVISIBLE);
            btnLog.setText(R.string.show_log);
        } else {
            logViewer.setVisibility(View.VISIBLE);
            btnLog.setText(R.string.hide_log);
        }
    }

    private boolean debugOpened = false;

    /**
     * Mode 1 shows the viewer and its button and starts collecting; any other value hides both and
     * stops collecting.
     */
    public void openDebugView(int mode) {
        if (mode == 1) {
            btnLog.setVisibility(View.VISIBLE);
            logViewer.setVisibility(View.VISIBLE);
            debugOpened = true;
        } else {
            btnLog.setVisibility(View.INVISIBLE);
            logViewer.setVisibility(View.INVISIBLE);
            debugOpened = false;
        }
    }

    /**
     * Messages are dropped unless debug mode is open, and the viewer shows at most 40 lines.
     */
    public void logMessage(String msg) {
        if (debugOpened) {
            logViewer.append(msg + "\n");
        }
    }

    /**
     * "refresh" clears all state. "quit" does the same, but first, if the page came from a browser
     * link, opens the "url" field of message with ACTION_VIEW and clears isExplorer so a second
     * quit does not open it again. Parse errors are swallowed, and other actions are ignored.
     */
    public void js2Native(String action, String message) {
        if ("refresh".equals(action)) {
            reset();
        } else if ("quit".equals(action)) {
            // when started from a browser link, hand the return url back to the browser
            if (mWebView.isExplorer) {
                try {
                    JSONObject jsonObject = JSON.parseObject(message);
                    Log.i("xdylog", "\u6d4f\u89c8\u5668\u542f\u52a8" + jsonObject);
                    Uri uri = Uri.parse(jsonObject.getString("url"));
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                    mWebView.isExplorer = false;
                } catch (Exception e) {
                }
            } else {
                Log.i("xdylog", "\u6b63\u5e38\u542f\u52a8");
            }
            reset();
        }
    }

    // leaves the channel on request of the web page and uploads the rtc log
    public void handelWebLeaveChannel() {
        // Runs at most once until layoutUserView clears isOut again.
        if (isOut) {
            return;
        }
        isOut = true;

        // Without an engine, nothing is left or uploaded and the page gets no message, but reset
        // still runs.
        RtcEngine engine = rtcEngine();
        if (engine != null) {

            engine.muteLocalVideoStream(true);
            engine.muteLocalAudioStream(true);
            // Replaces the local render target with a new SurfaceView that is in no layout before
            // leaving, as onDestroy does.
            engine.setupLocalVideo(new VideoCanvas(new SurfaceView(getBaseContext())));
            engine.leaveChannel();

            try{
                // The log is uploaded only if the file exists at this fixed path; errors while
                // building the request are swallowed.
                String filePath = "/storage/emulated/0/com.sanmang.xdyclass/log/agora-rtc.log";

                File file = new File(filePath);
                if (file.exists()) {
                    Log.i("xdylog","\u83b7\u53d6\u5230\u65e5\u5fd7\u6587\u4ef6");
                    RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);

                    // With channelKey "key", channelId "room" and uid 42, the name is
                    // "keyroom_42_android.log"; if joinChannel never ran, it is
                    // "null_-1_android.log".
                    String fileName = mChannelId + "_" + selfUid + "_android.log";
                    RequestBody requestBody = new MultipartBody.Builder()
                            .setType(MultipartBody.FORM)
                            .addFormDataPart("avatar", fileName, fileBody)
                            .build();

                    Request request = new Request.Builder()
                            .url("http://203.0.113.10:8081/uploadLog")
                            .post(requestBody)
                            .build();

                    // Fresh client per upload, with a 10 s connect and 15 s write timeout; enqueue
                    // runs the upload on OkHttp's threads, so leaving does not wait for it.
                    OkHttpClient client = new OkHttpClient.Builder()
                            .connectTimeout(10, TimeUnit.SECONDS)
                            .writeTimeout(15, TimeUnit.SECONDS)
                            .build();
                    Call call = client.newCall(request);
                    call.enqueue(new Callback() {

                        @Override
                        public void onFailure(Call call, IOException e) {
                            Log.e(TAG,"uploadMultiFile() e=" + e);
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            // Runs on an OkHttp thread; body().string() reads the whole body once
                            // and is only logged.
                            Log.i(TAG,"uploadMultiFile() response=" + response.body().string());
                        }
                    });
                }
            }catch (Exception e){
            }



            // Sent right after leaveChannel returns, without waiting for onLeaveChannel.
            JSONObject res = new JSONObject();
            res.put("uid", selfUid);
            res.put("action", "xdy");
            if (mWebView != null) {
                mWebView.native2Js("2004", 0, "\u672c\u5730\u9000\u51fa\u9891\u9053", res);
            }
        }

        reset();
    }


    /**
     * Destroys every cell, clears the grid, both maps and the stage list, and cancels the timer.
     * The null checks let it run from onCreate before initUI. selfUid, idsDynamicSubscriber and
     * isOut keep their values.
     */
    public void reset() {
        if (viewList != null) {
            for (PlayerView playerView : viewList) {
                if (playerView != null) {
                    playerView.destroy();
                }
            }
            viewList.clear();
        }
        if (mVideoGridContainer != null) {
            mVideoGridContainer.removeAllViews();
        }
        if (memberMap != null) {
            memberMap.clear();
        }
        if (rtcModelMap != null) {
            rtcModelMap.clear();
        }

        stageCells.clear();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Frees each cell and puts every card back at its own position without destroying anything; it
     * does not clear the setup-video flag, and onLeaveChannel calls reset right after.
     */
    private void clearViews(){

        showStageViewList.clear();

        for (PlayerView playerView : viewList){
            if (playerView!=null){
                playerView.setPlaying(false);
                Log.i("xdylog", "clearViews playerView.setPlaying(false) uid:" + playerView.getUserId());
                playerView.setUserId(0);
                playerView.setViewState(0,0);
                playerView.setUpUserId(0);
                playerView.getCardView().setRadius(playerView.getRadius());
                mVideoGridContainer.updateViewLayout(playerView.getCardView(),playerView.getLayoutParams());
            }
        }
    }

    @Override
    public void onBackPressed() {
        // keep the class running in the background instead of closing it
        moveTaskToBack(true);
    }

    // volume keys change the music and system streams together
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                        AudioManager.ADJUST_RAISE,
                        AudioManager.FLAG_SHOW_UI);
                audioManager.adjustStreamVolume(AudioManager.STREAM_VOICE_CALL,
                        AudioManager.ADJUST_RAISE,
                        AudioManager.FLAG_SHOW_UI);
                // Returning true consumes the key so the system does not change the volume a
                // second time.
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                        AudioManager.ADJUST_LOWER,
                        AudioManager.FLAG_SHOW_UI);
                audioManager.adjustStreamVolume(AudioManager.STREAM_VOICE_CALL,
                        AudioManager.ADJUST_LOWER,
                        AudioManager.FLAG_SHOW_UI);
                return true;
            default:
                // Every key other than volume up and down gets the default handling.
                return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Needs the local member to be known and have video on; otherwise nothing happens and the page
     * is not told. The finally block always reports: if switchCamera throws, the page first gets
     * the error message and then code 1, since switchCamera is still -1. deviceId is not used, and
     * label is only echoed back.
     */
    public void onSwitchCamera(String deviceId, String label) {
        MemberModel memberModel = memberMap.get(selfUid);
        if(memberModel == null || memberModel.isVideoMuted()){
            return;
        }

        int switchCamera = -1;
        try {
            switchCamera = rtcEngine().switchCamera();
        } catch (Exception e) {
            JSONObject res = new JSONObject();
            res.put("uid", selfUid);
            res.put("code", -1);
            res.put("message", "rtcEngine switchCamera error!");
            if (mWebView != null) {
                mWebView.native2Js("3001", 0, "\u58f0\u7f51\u9519\u8bef", res);
            }
        } finally {
            JSONObject res = new JSONObject();
            res.put("label", label);
            if (mWebView != null) {
                mWebView.native2Js("2015", switchCamera >= 0 ? 0 : 1, "\u5207\u6362\u6444\u50cf\u5934", res);
            }
        }
    }

    /**
     * Null or empty content hides the box and clears its text; anything else shows it.
     */
    public void onInputContent(String content) {
        if(content != null && content.length() > 0){
            mViewInput.setVisibility(View.VISIBLE);
            tvInput.setText(content);
        }else {
            mViewInput.setVisibility(View.INVISIBLE);
            tvInput.setText("");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Acquired without a timeout; the release in onPause keeps the two calls paired.
        wakeLock.acquire();
    }

    @Override
    protected void onPause() {
        super.onPause();
        wakeLock.release();
    }

    // mute values: 1 muted, 0 unmuted, negative leaves the value unchanged
    private void updateRtcModel(int uid, int audioMute, int videoMute) {
        // An unknown uid gets a new model that takes only the non-negative values, leaving the
        // rest at RtcModel's defaults. When both flags are 1 the stream is cancelled on the
        // main-channel path with ""; otherwise every cell showing uid is refreshed. For example,
        // audio 1 arriving while video is already 1 cancels the stream.
        RtcModel rtcModel = rtcModelMap.get(uid);
        if (rtcModel != null) {
            if (audioMute >= 0) {
                rtcModel.setAudioMute(audioMute);
            }
            if (videoMute >= 0) {
                rtcModel.setVideoMute(videoMute);
            }
            rtcModelMap.replace(uid, rtcModel);
        } else {
            RtcModel model = new RtcModel();
            if (audioMute >= 0) {
                model.setAudioMute(audioMute);
            }
            if (videoMute >= 0) {
                model.setVideoMute(videoMute);
            }
            rtcModelMap.put(uid, model);
            rtcModel = model;
        }

        if (rtcModel.getAudioMute() == 1 && rtcModel.getVideoMute() == 1) {
            cancelStream(uid,"");
        } else {
            for (PlayerView playerView : viewList) {
                if (playerView != null && playerView.getUserId() == uid) {
                    playerView.setVideoMuted(rtcModel.getVideoMute() == 1);
                    playerView.setAudioMuted(rtcModel.getAudioMute() == 1);
                    playerView.setViewState(!playerView.isVideoMuted() ? 1 : 0, !playerView.isAudioMuted() ? 1 : 0);
                }
            }
        }
    }

    /**
     * Same merge as updateRtcModel, but it never cancels a stream or refreshes cells; it returns
     * the stored model so callers can read the merged flags.
     */
    private RtcModel addRtcModel(int uid, int audioMute, int videoMute) {
        RtcModel rtcModel = rtcModelMap.get(uid);
        if (rtcModel != null) {
            if (audioMute >= 0) {
                rtcModel.setAudioMute(audioMute);
            }
            if (videoMute >= 0) {
                rtcModel.setVideoMute(videoMute);
            }
            rtcModelMap.replace(uid, rtcModel);
        } else {
            RtcModel model = new RtcModel();
            if (audioMute >= 0) {
                model.setAudioMute(audioMute);
            }
            if (videoMute >= 0) {
                model.setVideoMute(videoMute);
            }
            rtcModelMap.put(uid, model);
            rtcModel = model;
        }
        return rtcModel;
    }

    /**
     * selfUid is set before the engine joins, so the join callbacks and all later ones compare
     * against the right uid.
     */
    public void joinChannel(String channelId, int uid, String appId,boolean isLive,String channelKey,String videoProfile,boolean videoDynamicSubscribe) {
        this.selfUid = uid;
        mChannelId = channelKey + channelId;
        XdyClassEngine.getInstance().joinChannel(channelId,uid,appId,isLive,channelKey,videoProfile,videoDynamicSubscribe);
    }

    /**
     * Only the channel id is stored; the uid and key go to the engine's sub-channel join.
     */
    public void joinSubChannel(String channelId, int uid, String appId,String channelKey){
        mSubChannelId = channelId;
        XdyClassEngine.getInstance().joinSubChannel(channelId,uid,channelKey);
    }


    /**
     * Replaces stageCells, then diffs against the showstage cells in two passes. Example: a
     * showstage cell carries 12 and the new list is [15], so 12's card returns to its own position
     * and that cell is freed; then 15's card moves onto the first free showstage cell. A user with
     * no normal or host cell, or no free showstage cell, is not moved.
     */
    public void onUpDownStage(List<UserCell> list){
        stageCells = list;
        // move users that left the stage back to their own cells
        List<PlayerView> showList = new ArrayList<>();
        for (PlayerView pv : viewList){
            if(pv.getUserRole().equals("showstage") && pv.getUpUserId() > 0){
                showList.add(pv);
            }
        }
        for (PlayerView pv : showList){
            boolean isExist = false;
            for (UserCell cell: list){
                if(cell.nodeId == pv.getUpUserId()){
                    isExist = true;
                }
            }
            if(!isExist){
                PlayerView pvModel = null;
                for (PlayerView playerView : viewList){
                    // There is no break, so if several normal or host cells show this uid, the
                    // last one is moved back.
                    if((playerView.getUserRole().equals("normal") || playerView.getUserRole().equals("host")) && playerView.getUserId() == pv.getUpUserId()){
                        pvModel = playerView;
                    }
                }
                if(pvModel != null){
                    pvModel.getCardView().setRadius(pvModel.getRadius());
                    mVideoGridContainer.updateViewLayout(pvModel.getCardView(),pvModel.getLayoutParams());
                }

                if(pv != null){
                    pv.setUpUserId(0);
                }
            }
        }

        // move users that came on stage into free stage cells
        for (UserCell cell: list){

            boolean isExist = false;
            for (PlayerView pv : viewList) {
                if(pv.getUserRole().equals("showstage") && pv.getUpUserId() == cell.nodeId) {
                    isExist = true;
                }
            }
            if(!isExist){
                PlayerView pvModel = null;
                for (PlayerView playerView : viewList){
                    if((playerView.getUserRole().equals("normal") || playerView.getUserRole().equals("host")) && playerView.getUserId() == cell.nodeId){
                        pvModel = playerView;
                    }
                }

                // Takes the first free showstage cell in layout order, the same rule pushStream
                // uses.
                PlayerView showStage = null;
                for (PlayerView pv : viewList) {
                    if(pv.getUserRole().equals("showstage") && pv.getUpUserId() == 0){
                        showStage = pv;
                        break;
                    }
                }

                if(pvModel != null && showStage != null){
                    pvModel.getCardView().setRadius(showStage.getRadius());
                    mVideoGridContainer.updateViewLayout(pvModel.getCardView(),showStage.getLayoutParams());
                    showStage.setUpUserId(pvModel.getUserId());
                }
            }
        }
    }

    /**
     * Same two-pass diff as onUpDownStage, applied to zoom cells: users no longer in userIdList
     * are moved back and their zoom cell is freed, then newly listed users are moved onto a free
     * zoom cell.
     */
    public void onZoomVideo(List<Integer> userIdList) {
        // move users that are no longer zoomed back to their own cells
        List<PlayerView> upList = new ArrayList<>();
        for(PlayerView pv :viewList){
            if(pv.getUserRole().equals("zoom") && pv.getUpUserId() >0){
                upList.add(pv);
            }
        }

        for(PlayerView pv :upList){
            boolean isExist = false;
            for (int uid : userIdList){
                if(uid == pv.getUpUserId()){
                    isExist = true;
                }
            }
            if(!isExist){
                PlayerView pvModel = null;
                for (PlayerView playerView : viewList){
                    if((playerView.getUserRole().equals("normal") || playerView.getUserRole().equals("host")) && playerView.getUserId() == pv.getUpUserId()){
                        pvModel = playerView;
                    }
                }
                if(pvModel != null){
                    pvModel.getCardView().setRadius(pvModel.getRadius());
                    mVideoGridContainer.updateViewLayout(pvModel.getCardView(),pvModel.getLayoutParams());
                }

                if(pv != null){
                    pv.setUpUserId(0);
                }
            }
        }

        // move newly zoomed users into free zoom cells
        for (int uid: userIdList){
            boolean isExist = false;
            for (PlayerView pv : viewList) {
                if(pv.getUserRole().equals("zoom")&& pv.getUpUserId() == uid) {
                    isExist = true;
                }
            }
            if(!isExist){
                PlayerView pvModel = null;
                for (PlayerView playerView : viewList){
                    if((playerView.getUserRole().equals("normal") || playerView.getUserRole().equals("host")) && playerView.getUserId() == uid){
                        pvModel = playerView;
                    }
                }

                PlayerView zoom = null;
                for (PlayerView pv : viewList) {
                    // There is no break, so the last free zoom cell in layout order is taken,
                    // unlike the showstage lookups, which take the first.
                    if(pv.getUserRole().equals("zoom") && pv.getUpUserId() == 0){
                        zoom = pv;
                    }
                }

                if(pvModel != null && zoom != null){
                    pvModel.getCardView().setRadius(zoom.getRadius());
                    mVideoGridContainer.updateViewLayout(pvModel.getCardView(),zoom.getLayoutParams());
                    zoom.setUpUserId(pvModel.getUserId());
                }
            }
        }
    }

    /**
     * The list is stored even when dynamic subscription is off. When it is on, remote users in
     * normal or host cells who are not listed are cancelled and their reception is muted. Then
     * each listed remote user with no cell is pushed if the member has camera or microphone open,
     * e.g. camera 1 and microphone 0 pushes video only.
     */
    public void onDynamicSubscriber(List<Integer> userIdList){
        idsDynamicSubscriber = userIdList;
        if(XdyClassEngine.getInstance().isVideoDynamicSubscribe()){
            // stop streams of users no longer subscribed
            for (PlayerView playerView : viewList){
                if(playerView == null || !(playerView.getUserRole().equals("normal") || playerView.getUserRole().equals("host"))){
                    continue;
                }
                int uid = playerView.getUserId();
                // uid 0 marks a free cell and the local user is never dropped, so only real remote
                // streams are cancelled.
                if(uid > 0 && uid != selfUid && !userIdList.contains(uid)){
                    cancelStream(uid,"");
                    if(rtcEngine() != null){
                        rtcEngine().muteRemoteAudioStream(uid,true);
                        rtcEngine().muteRemoteVideoStream(uid,true);
                    }
                }
            }
            // show subscribed users that have camera or microphone on
            for (int uid : userIdList){
                if(uid == selfUid){
                    continue;
                }
                PlayerView playerView = null;
                for (PlayerView pv : viewList) {
                    if(pv != null && pv.getUserId() == uid){
                        playerView = pv;
                        break;
                    }
                }
                MemberModel model = memberMap.get(uid);
                if(playerView == null && model != null){
                    if(model.getOpenCamera() > 0 || model.getOpenMicrophones() > 0){
                        pushStream(uid, model.getOpenCamera() > 0, model.getOpenMicrophones() > 0, false, "");
                    }
                }
            }
        }
    }

    /**
     * The screenshare cell chosen by layoutUserView, or null if the layout has none.
     */
    private PlayerView mediaPlayerView;
    public void onShowFloatBox(JSONObject data) {
        // A missing key reads as false, which shows the card; nothing changes unless the
        // screenshare cell is currently playing.
        boolean isShowFloat = data.getBooleanValue("isShowFloatBox");
        if(mediaPlayerView!= null && mediaPlayerView.isPlaying()){
            if(isShowFloat){
                mediaPlayerView.getCardView().setVisibility(View.GONE);
            }else {
                mediaPlayerView.getCardView().setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Starts true, so uid 2020051200 audio is ignored until the page reports another media type.
     */
    private boolean isMp3 = true;
    public void onMediaType(JSONObject data){
        String fileType = data.getString("fileType");
        // A missing fileType or anything other than "mp3" clears the flag.
        if(fileType != null && fileType.equals("mp3")){
            isMp3 = true;
        }else {
            isMp3 = false;
        }
    }

    /**
     * Values above 100 are applied as gain; anything up to 100 applies 101 and tells the page gain
     * is off. The raw value is saved anyway and read on the next join, where 0 becomes 100: after
     * 80 here, the next join applies 80 with no message.
     */
    public void onPlayBackVolume(JSONObject data) {
        int volumePercent = data.getIntValue("value");

        JSONObject res = new JSONObject();
        res.put("uid", selfUid);
        if(volumePercent > 100){
            int adjustPlaybackSignalVolume = rtcEngine().adjustPlaybackSignalVolume(volumePercent);
            if (mWebView != null) {
                mWebView.native2Js("2020", adjustPlaybackSignalVolume, "\u5f00\u542f\u58f0\u97f3\u589e\u76ca", res);
            }
        }else {
            int adjustPlaybackSignalVolume = rtcEngine().adjustPlaybackSignalVolume(101);
            if (mWebView != null) {
                mWebView.native2Js("2020", adjustPlaybackSignalVolume, "\u5173\u95ed\u58f0\u97f3\u589e\u76ca", res);
            }
        }
        SharedPreferences preferences = getSharedPreferences("sp_volumeValue", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("volumeValue",volumePercent);
        editor.apply();
    }
}
