/*
 * Bridges the classroom web page and the native RTC layer. The page calls _js2native through the
 * "xdyAndroid" interface; each call moves to the UI thread, and onJs2Native unpacks a JSON
 * envelope of type, data and name. A handler chosen by the type then parses its payload and
 * forwards it to XdyClassActivity or the RtcEngine. Replies go back through native2Js, which runs
 * the page's _native2js function. The joinChanneled flag gates the stream codes 1005 to 1008; code
 * 1004 clears it, and only setJoinChanneled can set it.
 */
package com.pritalio.libclass;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pritalio.libclass.activities.XdyClassActivity;
import com.pritalio.libclass.model.DynamicSubscriber;
import com.pritalio.libclass.model.MemberModel;
import com.pritalio.libclass.model.UserCell;
import com.pritalio.libclass.model.ViewCell;
import com.pritalio.x5web.utils.X5WebView;

import io.agora.rtc.Constants;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class XdyX5WebView extends X5WebView {


    /**
     * Every handler calls into this activity, and most skip their forwarding when it is null.
     */
    private XdyClassActivity xdyClassActivity;

    /**
     * Set by code 1001 and cleared by code 1004.
     */
    boolean userViewInited = false;
    private boolean joinChanneled = false;

    public boolean isExplorer = false;
    /**
     * Main channel id from the last main-channel join; code 1008 passes it to cancelStream.
     */
    private String mChannlId;

    /**
     * Registering under "xdyAndroid" lets page script call xdyAndroid._js2native(type, data).
     */
    public XdyX5WebView(XdyClassActivity xdyClassActivity, AttributeSet attributeSet) {
        super(xdyClassActivity, attributeSet);
        this.xdyClassActivity = xdyClassActivity;
        addJavascriptInterface(this, "xdyAndroid");
    }

    /**
     * WebView calls JavascriptInterface methods off the UI thread, so the work is posted to the UI
     * thread. With no activity the message is dropped.
     */
    @JavascriptInterface
    public void _js2native(final String msgType, final String msgData) {
        if (xdyClassActivity != null) {
            xdyClassActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onJs2Native(msgType, msgData);
                }
            });
        }
    }

    /**
     * Only "nativeWebRtcAction" is handled; other types are ignored, and a null msgType throws
     * from the string switch outside the try.
     */
    private void onJs2Native(String msgType, String msgData) {
        switch (msgType) {
            case "nativeWebRtcAction":
                if (xdyClassActivity != null) {
                    xdyClassActivity.logMessage(msgData);
                }
                // Any parse or handler exception is printed and the message is dropped, e.g. a
                // non-numeric type "abc" fails in parseInt before any dispatch.
                try {
                    JSONObject webMessage = JSON.parseObject(msgData);
                    String code = webMessage.getString("type");
                    String data = webMessage.getString("data");
                    String name = webMessage.getString("name");

                    // Codes 1005-1008 are ignored until the channel has been joined
                    int type = Integer.parseInt(code);
                    // Both bounds are exclusive, so 1004 and 1009 pass while not joined, and so
                    // does 3501.
                    if (type > 1004 && !isJoinChanneled() && type < 1009) {
                        return;
                    }

                    // Dispatch uses the raw string, not the parsed int: "01003" passes the gate as
                    // 1003 but matches no case. Unlisted codes such as 1016 do nothing.
                    switch (code) {
                        case "1000":
                            handleLoadWebView(data);
                            break;
                        case "1001":
                            handleUserView(data);
                            break;
                        case "1002":
                            handleUserList(data);
                            break;
                        case "1003":
                            handleJoinChannel(data, name);
                            break;
                        case "1004":
                            handleLeaveChannel(data);
                            break;
                        case "1005":
                            handlePushStream(data);
                            break;
                        case "1006":
                            handleMuteVideo(data);
                            break;
                        case "1007":
                            handleMuteAudio(data);
                            break;
                        case "1008":
                            handleCancelStream(data);
                            break;
                        case "1009":
                            handleSysInfo(data);
                            break;
                        case "1010":
                            handleDeviceInfo(data);
                            break;
                        case "1011":
                            handleOpenDebug(data);
                            break;
                        case "1012":
                            handleScreenShare(data);
                            break;
                        case "1013":
                            handleZoomVideo(data);
                            break;
                        case "1014":
                            handleUpDownStage(data);
                            break;
                        case "1015":
                            handleSwitchCamera(data);
                            break;
                        case "1017":
                            handleDynamicSubscribe(data);
                            break;
                        case "1020":
                            handleVolume(data);
                            break;
                        case "3501":
                            handleInputContent(data);
                            break;
                        case "1030":
                            handleMediaType(data);
                            break;
                        case "1031":
                            handleShowFloatBox(data);
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    private void handleShowFloatBox(String msgData) {
        Log.i("js2n", "1031 handleShowFloatBox msgData:" + msgData);
        JSONObject msgJson = JSON.parseObject(msgData);
        if (xdyClassActivity != null) {
            xdyClassActivity.onShowFloatBox(msgJson);
        }
    }

    private void handleMediaType(String msgData) {
        Log.i("js2n", "1030 handleMediaType msgData:" + msgData);
        JSONObject msgJson = JSON.parseObject(msgData);
        if (xdyClassActivity != null) {
            xdyClassActivity.onMediaType(msgJson);
        }
    }

    private void handleVolume(String msgData) {
        Log.i("js2n", "1020 handleVolume msgData:" + msgData);
        JSONObject msgJson = JSON.parseObject(msgData);
        if (xdyClassActivity != null) {
            xdyClassActivity.onPlayBackVolume(msgJson);
        }
    }

    /**
     * Keeps only each subscriber's nodeId, in list order, and hands the activity a plain uid list.
     */
    private void handleDynamicSubscribe(String msgData) {
        Log.i("js2n", "1017 handleDynamicSubscribe msgData:" + msgData);
        JSONObject msgJson = JSON.parseObject(msgData);
        List<DynamicSubscriber> subList = JSON.parseArray(msgJson.getString("list"), DynamicSubscriber.class);
        List<Integer> uidList = new ArrayList<>();
        for (DynamicSubscriber dynamicSubscriber : subList) {
            uidList.add(dynamicSubscriber.nodeId);
        }
        if (xdyClassActivity != null) {
            xdyClassActivity.onDynamicSubscriber(uidList);
        }
    }

    private void handleUpDownStage(String msgData) {
        Log.i("js2n", "1014 handleUpDownStage msgData:" + msgData);
        JSONObject msgJson = JSON.parseObject(msgData);
        List<UserCell> userCells = JSON.parseArray(msgJson.getString("list"), UserCell.class);
        if (xdyClassActivity != null) {
            xdyClassActivity.onUpDownStage(userCells);
        }
    }

    /**
     * Reduces each cell to its nodeId in list order; the cells themselves are not forwarded.
     */
    private void handleZoomVideo(String msgData) {
        Log.i("js2n", "1013 handleZoomVideo msgData:" + msgData);
        JSONObject msgJson = JSON.parseObject(msgData);
        List<UserCell> userCells = JSON.parseArray(msgJson.getString("list"), UserCell.class);
        List<Integer> uidList = new ArrayList<>();
        for (UserCell userCell : userCells) {
            uidList.add(userCell.nodeId);
        }
        if (xdyClassActivity != null) {
            xdyClassActivity.onZoomVideo(uidList);
        }
    }

    /**
     * Logs only; no screen-share action is taken.
     */
    private void handleScreenShare(String msgData) {
        Log.i("js2n", "1012 handleScreenShare msgData:" + msgData);
    }

    /**
     * Forwards only the "value" field as the input text.
     */
    private void handleInputContent(String msgData) {///3501
        JSONObject jsonObject = JSON.parseObject(msgData);
        String content = jsonObject.getString("value");
        if (xdyClassActivity != null) {
            xdyClassActivity.onInputContent(content);
        }
    }

    private void handleSwitchCamera(String msgData) {
        Log.i("js2n", "1015 handleSwitchCamera msgData:" + msgData);
        JSONObject jsonObject = JSON.parseObject(msgData);
        String deviceId = jsonObject.getString("deviceId");
        String label = jsonObject.getString("label");
        if (xdyClassActivity != null) {
            xdyClassActivity.onSwitchCamera(deviceId, label);
        }
    }

    /**
     * Handshake reply: type 2000, status 0, data {"os":"android"}.
     */
    private void handleLoadWebView(String msgData) {
        Log.i("js2n", "1000 handleLoadWebView msgData:" + msgData);
        JSONObject msgJson = new JSONObject();
        msgJson.put("os", "android");
        native2Js("2000", 0, "加载webview", msgJson);
    }

    private void handleUserView(String msgData) {
        Log.i("js2n", "1001 handleUserView msgData:" + msgData);
        // Set before parsing, so the flag stays true even if the payload fails to parse.
        userViewInited = true;
        JSONObject msgJson = JSON.parseObject(msgData);
        List<ViewCell> viewCells = JSON.parseArray(msgJson.getString("list"), ViewCell.class);
        if (xdyClassActivity != null) {
            xdyClassActivity.layoutUserView(viewCells);
        }
    }

    private void handleUserList(String msgData) {
        Log.i("js2n", "1002 handleUserList msgData:" + msgData);
        JSONObject msgJson = JSON.parseObject(msgData);
        List<MemberModel> memberModelList = JSON.parseArray(msgJson.getString("list"), MemberModel.class);
        if (xdyClassActivity != null) {
            xdyClassActivity.setMemberList(memberModelList);
        }
    }

    /**
     * getInteger and getBoolean return boxed values, so a missing uid, isLive or
     * videoDynamicSubscribe throws on unboxing and the envelope catch drops the join. A null name
     * throws at equals. Any name but the main-join name is treated as a sub-channel join, with
     * channelKey passed on as the token.
     */
    private void handleJoinChannel(String msgData, String msgName) {
        Log.i("js2n", "1003 handleJoinChannel msgData:" + msgData + "msgName:" + msgName);
        JSONObject jObject = JSON.parseObject(msgData);
        String appId = jObject.getString("appId");
        String channelId = jObject.getString("channelId");
        int uid = jObject.getInteger("uid");
        boolean isLive = jObject.getBoolean("isLive");
        String channelKey = jObject.getString("channelKey");
        String videoProfile = jObject.getString("videoProfile");
        boolean videoDynamicSubscribe = jObject.getBoolean("videoDynamicSubscribe");
        if (xdyClassActivity != null) {
            if (msgName.equals("加入频道")) {//加入主频道
                // Stored only for the main channel, so a sub-channel join never changes the id
                // that code 1008 later cancels with.
                mChannlId = channelId;
                xdyClassActivity.joinChannel(channelId, uid, appId, isLive, channelKey, videoProfile, videoDynamicSubscribe);
            } else {//加入子频道
                xdyClassActivity.joinSubChannel(channelId, uid, appId, channelKey);
            }
        }
    }

    private void handleLeaveChannel(String msgData) {
        Log.i("js2n", "1004 handleLeaveChannel msgData:" + msgData);
        // Cleared before parsing, so stream codes stay gated even if the rest of this method
        // throws.
        joinChanneled = false;
        userViewInited = false;
        JSONObject jObject = JSON.parseObject(msgData);
        int uid = jObject.getInteger("uid");
        String channelId = jObject.getString("channelId");
        String action = jObject.getString("action");
        // The action is forwarded first; failures there are swallowed, and the finally block still
        // runs the activity's leave handling.
        try {
            if (xdyClassActivity != null) {
                xdyClassActivity.js2Native(action, msgData);
            }
        } catch (Exception e) {
            // the web leave is handled below in any case
        } finally {
            if (xdyClassActivity != null) {
                xdyClassActivity.handelWebLeaveChannel();
            }
        }
    }


    /**
     * Promotes the engine to broadcaster before publishing, so the local stream can be sent; with
     * no engine yet the role change is skipped but pushStream still runs.
     */
    private void handlePushStream(String msgData) {
        Log.i("js2n", "1005 handlePushStream msgData:" + msgData);
        JSONObject jObject = JSON.parseObject(msgData);
        int uid = jObject.getInteger("uid");
        String userName = jObject.getString("userName");
        String userRole = jObject.getString("userRole");
        boolean video = jObject.getBoolean("video");
        boolean audio = jObject.getBoolean("audio");
        if (xdyClassActivity != null) {
            if (XdyClassEngine.getInstance().getRtcEngine() != null) {
                XdyClassEngine.getInstance().getRtcEngine().setClientRole(Constants.CLIENT_ROLE_BROADCASTER);
            }
            xdyClassActivity.pushStream(uid, video, audio, false, "");
        }
    }

    private void handleMuteVideo(String msgData) {
        Log.i("js2n", "1006 handleMuteVideo msgData:" + msgData);
        JSONObject jObject = JSON.parseObject(msgData);
        boolean mute = jObject.getBoolean("mute");
        int uid = jObject.getInteger("uid");
        if (xdyClassActivity != null) {
            xdyClassActivity.handleWebMuteVideo(uid, mute);
        }
    }

    private void handleMuteAudio(String msgData) {
        Log.i("js2n", "1007 handleMuteAudio msgData:" + msgData);
        JSONObject jObject = JSON.parseObject(msgData);
        boolean mute = jObject.getBoolean("mute");
        int uid = jObject.getInteger("uid");
        if (xdyClassActivity != null) {
            xdyClassActivity.handleWebMuteAudio(uid, mute);
        }
    }

    /**
     * Mirrors handlePushStream: drops back to audience, then cancels against the main channel id
     * recorded at the last main join.
     */
    private void handleCancelStream(String msgData) {
        Log.i("js2n", "1008 handleCancelStream msgData:" + msgData);
        JSONObject jObject = JSON.parseObject(msgData);
        int uid = jObject.getInteger("uid");
        if (xdyClassActivity != null) {
            if (XdyClassEngine.getInstance().getRtcEngine() != null) {
                XdyClassEngine.getInstance().getRtcEngine().setClientRole(Constants.CLIENT_ROLE_AUDIENCE);
            }
            xdyClassActivity.cancelStream(uid, mChannlId);
        }
    }

    /**
     * Adds the saved volume gain (0 when none is stored) to the system info map and replies with
     * type 2009.
     */
    private void handleSysInfo(String msgData) {
        SharedPreferences sp = xdyClassActivity.getSharedPreferences("sp_volumeValue", Context.MODE_PRIVATE);
        int volumeValue = sp.getInt("volumeValue", 0);
        Map<String, Object> deviceInfo = DeviceHelper.systemInfo();
        deviceInfo.put("volumeGain", volumeValue);
        native2Js("2009", 0, "系统信息", new JSONObject(deviceInfo));
    }

    /**
     * Replies with type 2010 carrying the device info map.
     */
    private void handleDeviceInfo(String msgData) {
        Map<String, Object> deviceInfo = DeviceHelper.deviceInfo(XdyClassEngine.getInstance().getApplicationContext(), xdyClassActivity);
        native2Js("2010", 0, "设备信息", new JSONObject(deviceInfo));
    }

    private void handleOpenDebug(String msgData) {
        JSONObject jObject = JSON.parseObject(msgData);
        // Passed to the activity as an int, not a boolean.
        int open = jObject.getInteger("open");
        if (xdyClassActivity != null) {
            xdyClassActivity.openDebugView(open);
        }
    }

    public boolean isJoinChanneled() {
        return joinChanneled;
    }

    /**
     * The only way this class sets the flag to true; the join success path must call it before
     * stream codes are accepted.
     */
    public void setJoinChanneled(boolean joinChanneled) {
        this.joinChanneled = joinChanneled;
    }

    /**
     * streamData is inserted unquoted as the second argument, so it must already be a valid
     * JavaScript expression such as an object literal.
     */
    public void native2Js(String streamData) {
        loadUrl("javascript:_native2js(\"nativeWebRtcAction\"," + streamData + ")");
    }

    /**
     * Builds the envelope {type, name, code, data}. For the two stream-data names only msgData's
     * own "data" field is sent, so msgData must not be null there.
     */
    public void native2Js(String code, int status, String name, JSONObject msgData) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("type", code);
        jsonObject.put("name", name);
        jsonObject.put("code", status);
        if ((name != null && name.equals("推流视频数据")) || (name != null && name.equals("远端视频数据"))) {
            jsonObject.put("data", msgData.get("data"));
        } else {
            jsonObject.put("data", msgData);
        }

        String message = jsonObject.toJSONString();
        // escape for embedding in a single-quoted JavaScript string literal
        String escapedMessage = message.replace("\\", "\\\\").replace("'", "\\'");
        String callBack = "_native2js(\"nativeWebRtcAction\",'" + escapedMessage + "')";

        loadUrl("javascript:" + callBack);
        Log.i("n2js", "type" + code + " script:" + callBack);
        // The activity log receives the unescaped JSON, not the script.
        if (xdyClassActivity != null) {
            xdyClassActivity.logMessage(message);
        }
    }
}
