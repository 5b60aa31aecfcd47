/*
 * Bridges the app and two native libraries. The native methods send commands down: starting a live
 * room or playback by room id, code, url or auth info, chat, media frames, seek and pause. The
 * private and package-private methods form the upward path, turning native events into calls on
 * registered callback objects. One instance is exposed through a lazily created holder, while the
 * four callback references are static, so the object registered last receives events for every
 * caller. Most upward methods drop the event when their callback is null; a few return fallback
 * values so native code still gets a result.
 */
package com.lanberio.live;

import android.util.Log;

import com.lanberio.analysis.CppStatusLogUtils;
import com.lanberio.bean.DrawTextBean;
import com.lanberio.callback.AdminCallback;
import com.lanberio.callback.DBCallback;
import com.lanberio.callback.DBOnlinePlayback;
import com.lanberio.callback.WebCallback;
import com.lanberio.callback.WebPlaybackCallback;
import com.lanberio.common.DBYHelper;
import com.lanberio.util.CommonUtils;
import com.lanberio.util.Constants;
import com.lanberio.util.log.LogUtils;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;

public class DBYSDK {

    /**
     * Each native method is bound to the libraries loaded in the static block; if that loading
     * failed, calling any of them throws UnsatisfiedLinkError.
     */
    public native int startDBY(String roomId, String nickName, String userId, int videoRocation, int roomRole);

    public native int startDBYCode(String livecode, String nickName, int videoRocation);

    public native int startDBYPB(String pbId, String nickName, String userId, String mobile, int videoRocation, int roomRole, int pbPlayTime, int role, int isH265Encoder);

    public native int startDBYPBURL(String url, String userId, int videoRocation, int roomRole, int pbPlayTime, int isH265Encoder);

    public native int startDBYURL(String url, int videoRocation);

    public native int startDBYByAuthInfo(String authInfo, int videoRocation);

    public native int startDBYPBBYCode(String code, String userId, String nickName, int videoRocation, int roomRole, int pbPlayTime, int role, int isH265Encoder);

    public native int startDBYPBAuthInfo(String authInfo, int pbPlayTime, int videoRocation, int roomRole, String name, int isH265);

    public native void setLogPath(String logpath, boolean isDebug);

    public native void setVersion(String method, String version);

    public native String getApiUid();

    public native String getCppVersion();

    public native int getUserRole();

    public native String getUid();

    public native String getRoomId();

    /**
     *
     * @param text 发送的消息
     */
    public native int sendTextMsg(String text);

    public native int setPlaySpeed(float speed);

    public native int sendanswerbroadcast(int answer);

    public native int raiseHand();

    public native int sendMsgByJson(String type, String text);

    public native int onlineplaybackpause();

    public native int onlineplaybackplay();

    public native int pauseApi();

    public native int pausePBApi();

    public native int stopDBY();

    public native int stopDBYPB();

    public native void setUsingUdp(boolean flag);

    public native void setUsingOpensslRecord(boolean isOpensslRecord);

    public native void setUsingOpensslPlayer(boolean isOpenssl);

    @Deprecated
    public native void setPlayType(boolean isInner);

    public native void sendMicReq(boolean isAudio);

    public native void sendCamReq(boolean isVideo);

    public native void sendMicRequest(boolean isAuditReq);

    public native void requestWebrtcAudioMicPermission(String uid, boolean audioOpen);

    public native void sendReceivedVideoReq(boolean videoReq);

    public native void transformLocalVideo(byte[] buffer, int angle, int format, int w, int h);

    public native void recordAudioData(byte[] buffer, int size);

    public native void recordVideoData(byte[] buffer, int format, int angle, int w, int h);

    public native void recordH264VideoData(byte[] buffer, int size, boolean isKeyFrame);

    public native boolean requestCloseLocalAudioVideo(String uid);

    public native int recoveryApi();

    public native int recoveryPBApi();

    public native void setSeekTimeoutCount(int count);

    public native int seekTo(int position);

    public native void publicDrawLineMsg(float[] buffer, int size);

    public native int sendBroadcastEvent(String msg);

    public native int sendStatusSet(String msg);

    public native int sendRetrieveStatus(String msg);

    public native void playBackSwitchToDev(int type);

    public native Object getUserInfoByUid(String uid, int type);

    public native int getRoleByUid(String uid, boolean main);

    public native long getBeginTime();

    public native long getEndTime();

    public native void setisHardCode(boolean isHard);

    public native void sendBroadcast(String msg);

    public native void publicLineCleanMsg();

    public native int initPartnerIdAndAppKey(String mPartnerId, String mAppkey);

    public native void switchProtocol(boolean udp);

    public native void switchToDev(int serverType);

    public native void switchDomain(boolean dev);

    public native void setOnlinePlaylocalPath(String localPath);

    private static final String TAG = Constants.DBYTEST;


    static {
        // The error is caught so the class still initialises and getInstance works; if the first
        // library fails, the second is not tried.
        try {
            System.loadLibrary("dbyAudioUtil");
            System.loadLibrary("DBYSdk");
        } catch (UnsatisfiedLinkError error) {
            Log.e(TAG, "static initializer: UnsatisfiedLinkError" );
            error.printStackTrace();
        }
    }

    /**
     * Static, so calling setCallback on the singleton replaces the listener for everyone; while it
     * is null, most events are dropped.
     */
    private static DBCallback cb;
    private static WebCallback webCallback;
    private static WebPlaybackCallback webPlaybackCallback;
    private static AdminCallback adminCallback;
    private long avCTimeLast = 0;


    /**
     * The holder class is initialised only on the first call, so the instance is created lazily,
     * and the JVM's class-initialisation locking makes that creation thread-safe.
     */
    public static DBYSDK getInstance() {
        return SDKLoaderHolder.instance;
    }

    private static class SDKLoaderHolder {
        private static DBYSDK instance = new DBYSDK();
    }

    private String joinRoomType;

    public String getJoinRoomType() {
        return joinRoomType;
    }

    public void setJoinRoomType(String type) {
        this.joinRoomType = type;
    }

    private DBYSDK(){

    }

    public void setCallback(DBCallback call) {
        cb = call;
    }

    /**
     * Whether this is null also decides how initPresentation loads slides.
     */
    public void setWebCallback(WebCallback call){
        //直播
        webCallback =  call;
    }

    /**
     * Whether this is null also decides how initPlaybackPresentation loads slides.
     */
    public void setWebPlaybackCallback(WebPlaybackCallback callback) {
        //回放
        webPlaybackCallback = callback;
    }

    public void setAdminCallback(AdminCallback call) {
        adminCallback = call;
    }

    // 底层状态日志上报
    public void statusLogCallback(String str) {
        CppStatusLogUtils.sendLog2Server(str);
    }


    /**
     * This and the similar private methods have no Java caller in this class, so they are reached
     * only through JNI or reflection; renaming one or changing its parameters breaks that lookup.
     */
    private void showChatMessageUserNamebyte(ArrayList<HashMap<String, byte[]>> msg, boolean chatVisible) {
        if (cb != null) {
            cb.showMessage(msg, chatVisible);
        }
    }

    /**
     * Static scratch map shared by all presentationDrawLine calls; it collects line data across
     * calls until one arrives with over set.
     */
    public static HashMap<String, String> tempLineInfo = new HashMap<>();

    private void presentationDrawLine(HashMap<String, String> hash, boolean over) {
        // Later chunks overwrite earlier keys: {a=1} followed by {a=2, b=3} with over set hands
        // {a=2, b=3} to drawLine.
        for (String str : hash.keySet()) {
            tempLineInfo.put(str, hash.get(str));
        }
        if (over) {
            if (cb != null) {

                Log.d(TAG, "presentationDrawLine: plininfo");
                cb.drawLine(tempLineInfo);

            }

            // Cleared even when no callback is set, so one drawing's data does not carry into the
            // next.
            tempLineInfo.clear();
        }
    }

    private void presentationSlideScroll(double per) {
        if (cb != null) {
            cb.presentationSlideScroll(per);
        }
    }

    private void presentationClean() {
        if (cb != null) {
            cb.presentationClean();
        }
    }

    private void presentationOff() {
        if (cb != null) {
            cb.presentationOff();
        }
    }

    private void presentationSlideChanged(int nowSlide) {
        if (cb != null) {
            cb.pptSlideChange(nowSlide);
        }
    }

    private void presentationDrawText(byte[] temp, int drawType, int strokeSize, int guid, int fontSize, boolean bold) {
        if (cb != null) {
            String str = null;
            try {
                // UTF-8 is a charset every Java platform must support, so this catch is not
                // reached in practice.
                str = new String(temp, "utf-8");
                // The bean gets drawType plus 5 and stroke plus font size; drawType 2, stroke 3
                // and font 12 give 7 and 15.
                cb.drawText(new DrawTextBean(drawType + 5, strokeSize + fontSize, str));

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    private String initRecordPcm() {
        if (cb != null) {
            return cb.initRecordPcm();
        }
        // Without a callback, native code still gets this fixed name.
        return "self_pcm_record";
    }

    private void statusCodeCallBack(int status) {
        if (cb != null) {
            cb.statusCode(status);
        }
    }

    private void statusCodeCallBack(int status, String msg) {
        if (cb != null) {
            cb.statusCode(status, msg);
        }
    }

    private void clientkickOff() {
        if (cb != null) {
            cb.clientkickOff();
        }
    }

    private void seekOverCallback() {
        // Seek completion reaches the listener only when it also implements DBOnlinePlayback.
        if (cb != null && cb instanceof DBOnlinePlayback) {
            ((DBOnlinePlayback) cb).seekOverCallback();

        }
    }

    private int initVideoPlay(String uid, byte[] name) {
        // Stays -1 when no callback is set; the name bytes are never passed on.
        int ret = -1;
        if (cb != null) {
            ret = cb.initVideoPlay(uid);
        }
        return ret;
    }

    private void destroyVideoPlayer(int playerId) {
        if (cb != null) {
            cb.destroyVideoPlayer(playerId);
        }
    }

    /**
     * This byte-array overload discards its frame; frames reach the callback only through the
     * ByteBuffer overloads.
     */
    private void pushVideoData(int playerId, byte[] temp, int width, int height, int size) {
        // do nothing
    }

    private void pushVideoData(int playerId, ByteBuffer temp, int width, int height, int size) {
        if (cb != null) {
            cb.pushVideoDatabuffer(playerId, temp, width, height, size);
        }
    }

    private void pushLocalVideoData(int pixFmt, ByteBuffer data0, ByteBuffer data1, ByteBuffer data2, int width, int height, int angle) {
        if (cb != null) {
            cb.pushLocalVideoDatabuffer(pixFmt, data0, data1, data2, width, height, angle);
        }
    }

    /**
     * Overloads differ only by parameter list, which JNI uses to pick among them, so these
     * signatures must stay as they are.
     */
    private void pushVideoData(int playerId, ByteBuffer data0, ByteBuffer data1, ByteBuffer data2, int width, int height, int rotate) {
        if (cb != null) {
            cb.pushVideoDatabuffer(playerId, data0, data1, data2, width, height, rotate);
        }
    }


    private int initAudioPcm(String uid) {
        int ret = -1;
        if (cb != null) {
            ret = cb.initAudioPcm(uid);
        }
        return ret;
    }

    private void removeAudioUserByuid(String uid) {
    }

    private void destroyPcmPlayer(int pcmPlayer) {
        if (cb != null) {
            cb.destroyPcmPlayer(pcmPlayer);
        }
    }

    private int pushPcmData(int playerId, byte[] temp, int len) {
        // Returns 0 when no callback is set, instead of the -1 the init methods use.
        int ret = 0;
        if (cb != null) {
            ret = cb.pushPcmData(playerId, temp, len);
        }
        return ret;
    }

    private String initVideoRecord() {
        if (cb != null) {
            return cb.initVideoRecord();
        }
        // Fallback name given to native code when no listener supplies one.
        return "self_record";
    }

    public void studentShouldOpenVideoCallback(String str) {
        if (cb != null) {
            this.cb.requestStudentOpenCamera(str);
        }
    }

    /**
     * @param status, 老师状态
     * @param statusJson, 老师状态的json串
     */
    private void TeacherStatus(boolean status, byte[] statusJson) {
        if (cb != null) {
            String str = null;
            try {
                // The status json arrives as UTF-8 bytes and is decoded before it reaches the
                // listener.
                str = new String(statusJson, "utf-8");
                cb.teacherStatus(status, str);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    private void OnlineUserCount(int count) {
        if (cb != null) {
            cb.onlineUsers(count);
        }
    }

    private void clientCanChat(boolean flag) {
        if (cb != null) {
            cb.clientCanChat(flag);
        }
    }

    private void initPresentation(String pptid, int imgWidth, int imgHeight, int slide_count, String url, String token) {
        if (cb != null) {
            // A registered webCallback switches to the web path, where a null url loads nothing;
            // both paths require cb even though the web path does not call it.
            if (webCallback == null) {
//                正常画板
                cb.initPPT(pptid, imgWidth, imgHeight);
            } else {
//                课件
                if (url != null) {
                    webCallback.loadslideurl(pptid, url, token);
                }
            }

        }
    }

    private void clientBroadcast(HashMap<String, String> map) {
        if (cb != null) {
            cb.clientBroadcast(map);
        }
    }

    private void initRoomActivityPolicy(HashMap<String, String> map) {
        if (cb != null) {
            cb.initRoomActivityPolicy(map);
        }
    }

    // 用户上线
    void clientOnLine(String uid, byte[] userInfo, int userType) {
        if (cb != null) {
            String userJson = null;
            try {
                // User info arrives as UTF-8 bytes and is passed on as a json string, with uid and
                // userType unchanged.
                userJson = new String(userInfo, "utf-8");
                cb.clientOnline(uid, userJson, userType);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    // 用户下线
    void clientOffLine(String uid) {
        if (cb != null) {
            cb.clientOffline(uid);
        }
    }


    // 播放sdk主动返回销毁，修改后需要通知视频录制类
    private void destroyVideoRecord() {
        if (cb != null) {
            cb.destoryVideoRecord();
        }
    }

    // 播放sdk主动返回销毁，修改后需要通知录音类
    private void destroyRecordPcm() {
        if (cb != null) {
            cb.destroyRecordPcm();
        }
    }

    private void setclientDownHand(String uid) {
        if (cb != null) {
            cb.clientDownHand(uid);
        }
    }

    void totalTimeCallBack(long pbTotalTime) {
        if (cb != null) {
            cb.totalTimeCallBack(pbTotalTime);
        }
    }

    void durationCallBack(long duration) {
        if (cb != null) {
            cb.durationCallBack(duration);
        }
    }

    void startTimestampCallBack(long startTs) {
        if (cb != null) {
            cb.startTimestampCallBack(startTs);
        }
    }

    void playEndCallBack() {
        if (cb != null) {
            cb.playEndCallBack();
        }
    }

    public int getUsingMemory() {
        // Delegates to DBYHelper, so this value comes from there and not from the native side.
        return DBYHelper.getInstance().getMemUsed();
    }


    // 设备信息获取
    public String getDevInfo() {
        return CommonUtils.getDevInfo();
    }

    public void avCaton(String roomId, String uid, double avCTimeDiff) {
    }

    private void initH264VideoRecord() {
    }

    //文档或者课件
    private void initPlaybackPresentation(String pptid, int imgWidth, int imgHeight, int slide_count, String url) {
        if (cb != null) {
            // Unlike initPresentation, this path passes the url on without a null check, and
            // slide_count is not forwarded on either path.
            if (webPlaybackCallback == null) {
//                文档的画板
                cb.initPPT(pptid, imgWidth, imgHeight);
            } else {
//                课件的
                webPlaybackCallback.loadSildUrl(pptid, url);
            }
        }
    }

    // 底层日志输出
    private void showPrettyLog(String logLevel, String logMsg) {
        // Native log lines all go out through LogUtils.e, whatever logLevel says; the level
        // appears only inside the text.
        LogUtils.e("TYPE : c底层"+" level: "+logLevel+",msg : "+logMsg);
    }

    //clientStatusSet
    private void clientStatusSet(String status){
        // These three reach webCallback only when one is set.
        if (null != this.webCallback) {
            this.webCallback.sendclientStatusSet(status);
        }
    }
    //clientBroadcastEventByJson
    private void clientBroadcastEvent(String broadcasteventbyjson){
        if (null != this.webCallback) {
            this.webCallback.sendclientBroadcastEvent(broadcasteventbyjson);
        }
    }
    //clientRetrieveStatus
    private void clientRetrieveStatus(String clientretrievestatus){
        if (null != this.webCallback) {
            this.webCallback.sendclientRetrieveStatus(clientretrievestatus);
        }
    }

    /**
     * 课件seek
     * @param seek
     */
    public void coursewareSeek(String seek) {
        // Dropped when no playback web callback is registered.
        if (null != this.webPlaybackCallback) {
            this.webPlaybackCallback.coursewareSeek(seek);
        }
    }

    /**
     * 课件暂停或开始
     * @param info
     */
    public void initClientStatusSet(String info) {
        if (null != this.webPlaybackCallback) {
            this.webPlaybackCallback.initClientStatusSet(info);
        }
    }

    /*
     * 收到不支持功能的回调，type 为 Constants.FUCFILTER 时交给 adminCallback 显示
     * message : 错误的消息返回
     */
    public void unregisteredFunCallBack(String type, String message) {
        // Both branches can run for the same call: adminCallback hears only the FUCFILTER type,
        // while webCallback receives every type.
        if (adminCallback != null && Constants.FUCFILTER.equals(type)) {
            adminCallback.showAdminMessage(type, message);
        }

        if (null != this.webCallback) {
            this.webCallback.sendWebMessage(type, message);
        }
    }

    private void setMicAuditReqCallback(boolean requstOpenCam, int camState) {
        if (null != cb){
            // Forwards both values unchanged; with no listener set, the request is dropped.
            cb.setMicAuditReqCallback(requstOpenCam,camState);
        }
    }
}
