/*
 * Exercises DemoClassActivity and XdyClassEngine end to end, as the page and the RTC engine would.
 * open builds the screen from an intent and finds the web view inside webView1; send pushes a
 * nativeWebRtcAction message through _js2native, idles the main looper and decodes the reply from
 * the last loaded URL, whose type is the request type plus 1000 in every reply checked here. join
 * lays out the cells, lists the members and joins channel c1; tests then fire the RtcEngine
 * handler's callbacks as remote events and inspect the CardView tiles of live_video_grid_layout.
 * Launch, browser links, device grants, the secure window flag and leaving are covered too.
 */
package com.pritalio.libclass;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.PermissionRequest;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pritalio.libclass.activities.DemoClassActivity;
import com.pritalio.libclass.activities.MainActivity;

import io.agora.rtc.RtcChannel;
import io.agora.rtc.RtcEngine;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The web class screen driven as its page and the RTC engine drive it: messages go in through the bridge's
 * _js2native, replies are read from the last javascript: URL the web view loaded.
 */
@RunWith(RobolectricTestRunner.class)
public class XdyClassTest {
    /**
     * SELF is the uid sent in the join; AMY, TEACHER and BOB match the uids in MEMBERS, and MEDIA
     * is the uid the tests send as the shared-media stream.
     */
    private static final int SELF = 1001, AMY = 1002, TEACHER = 1003, BOB = 1004, MEDIA = 2020051200;
    // cells of LAYOUT, in order
    private static final int HOST = 0, NORMAL = 1, SHARE = 3, ZOOM = 4, STAGE = 5;
    /**
     * Each cell's position in this list is its child index in the grid, which card reads; zoomBtn
     * is 1 only on the first three cells, volumeBtn on the first four.
     */
    private static final String LAYOUT = "{list:["
            + "{userRole:'host',left:0,top:0,width:20,height:15,radius:1,volumeBtn:1,zoomBtn:1},"
            + "{userRole:'normal',left:20,top:0,width:20,height:15,radius:1,volumeBtn:1,zoomBtn:1},"
            + "{userRole:'normal',left:40,top:0,width:20,height:15,radius:1,volumeBtn:1,zoomBtn:1},"
            + "{userRole:'screenshare',left:0,top:20,width:50,height:28,radius:0,volumeBtn:1,zoomBtn:0},"
            + "{userRole:'zoom',left:50,top:20,width:40,height:30,radius:1,volumeBtn:0,zoomBtn:0},"
            + "{userRole:'showstage',left:60,top:0,width:20,height:15,radius:1,volumeBtn:0,zoomBtn:0}]}";
    /**
     * Bob starts with his camera off; the tests expect Teacher, role assistant, on the host cell
     * and each normal-role user on the first normal cell.
     */
    private static final String MEMBERS = "{list:["
            + "{uid:1001,userName:'Me',userRole:'normal',openCamera:1,openMicrophones:1},"
            + "{uid:1002,userName:'Amy',userRole:'normal',openCamera:1,openMicrophones:1},"
            + "{uid:1003,userName:'Teacher',userRole:'assistant',openCamera:1,openMicrophones:1},"
            + "{uid:1004,userName:'Bob',userRole:'normal',openCamera:0,openMicrophones:1}]}";

    /**
     * Kept so close can tear the screen down after each test and before the next open.
     */
    private ActivityController<DemoClassActivity> controller;
    private DemoClassActivity activity;
    private XdyX5WebView web;

    @After
    public void close() {
        // Null when a test never opened a screen.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /**
     * Closing first keeps only one class screen alive when a test opens several.
     */
    private void open(Intent intent) {
        close();
        controller = Robolectric.buildActivity(DemoClassActivity.class, intent).setup();
        activity = controller.get();
        // The web view is added to the webView1container at run time, so it is read as child 0.
        web = (XdyX5WebView) ((ViewGroup) activity.findViewById(R.id.webView1)).getChildAt(0);
    }

    private void openClass() {
        open(new Intent(RuntimeEnvironment.getApplication(), DemoClassActivity.class)
                .putExtra("class_url", "https://class.example/room"));
    }

    private static void idle() {
        // Runs every task posted to the main looper, including the screen's replies to the page.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Sends a page message, runs what it posts, and returns the reply it caused (null when none). */
    private JSONObject send(String type, String name, String data) {
        // The URL loaded before this message is kept to tell whether the message loaded a new one.
        String before = shadowOf(web).getLastLoadedUrl();
        // The message is loose JSON with single quotes; data is spliced in raw, so it must itself
        // be a literal such as {} or a list.
        web._js2native("nativeWebRtcAction", "{type:'" + type + "',name:'" + name + "',data:" + data + "}");
        idle();
        String url = shadowOf(web).getLastLoadedUrl();
        // every reply is a new String, so an equal reply still counts
        return url == before ? null : reply();
    }

    /** The last reply: javascript:_native2js("nativeWebRtcAction",'<json>'). */
    private JSONObject reply() {
        String url = shadowOf(web).getLastLoadedUrl();
        // Takes the text between ",'" and the closing "')": for
        // javascript:_native2js("nativeWebRtcAction",'{"type":"2003"}') it yields {"type":"2003"}.
        String json = url.substring(url.indexOf(",'") + 2, url.length() - 2);
        // Undoes the escaping used for a single-quoted script string: \' back to ' and \\ back to
        // \.
        return JSON.parseObject(json.replace("\\'", "'").replace("\\\\", "\\"));
    }

    /** Lays out the cells, lists the members and joins the main channel c1; returns the engine. */
    private RtcEngine join(boolean dynamicSubscribe) {
        // Layout and members must be in place before the join, since tiles are placed by cell role
        // and member name.
        openClass();
        send("1001", "layout", LAYOUT);
        send("1002", "members", MEMBERS);
        // videoDynamicSubscribe decides whether remote video shows before the page subscribes to a
        // user.
        JSONObject r = send("1003", "加入频道", "{appId:'app',channelId:'c1',uid:1001,isLive:true,channelKey:'key',"
                + "videoProfile:'480p',videoDynamicSubscribe:" + dynamicSubscribe + "}");
        assertEquals("2003", r.getString("type"));
        assertEquals(SELF, r.getJSONObject("data").getIntValue("uid"));
        // The engine comes from the class engine singleton; its channel holds the joined main
        // channel and is null after a quit.
        RtcEngine engine = XdyClassEngine.getInstance().getRtcEngine();
        assertEquals("c1", engine.channel);
        return engine;
    }

    private CardView card(int cell) {
        // The cell index is the grid's child index, matching LAYOUT's order.
        return (CardView) ((ViewGroup) activity.findViewById(R.id.live_video_grid_layout)).getChildAt(cell);
    }

    private static boolean secure(Activity a) {
        // Checks the FLAG_SECURE bit in the window's flags.
        return (a.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0;
    }

    private String appVersion() {
        // The suffix each loaded class URL is expected to end with.
        return "mobileWeb=true&appVersion=" + activity.getString(R.string.native_version);
    }

    @Test
    public void demoStartOpensTheClassPage() {
        // The start screen is secure and, after a second of idle time, starts the class screen.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(secure(main));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(DemoClassActivity.class.getName(), started.getComponent().getClassName());
        open(started);
        // Started that way, the screen loads the default page with dev=true and its own window is
        // not secure.
        assertEquals("https://pclive.classroom.example/liveclass/?dev=true&" + appVersion(),
                shadowOf(web).getLastLoadedUrl());
        assertFalse(secure(activity));

        // A class URL with banscreenshots=true makes the class window secure.
        XdyClassEngine.getInstance().joinClass(main, DemoClassActivity.class, "https://class.example/r?banscreenshots=true");
        open(shadowOf(main).getNextStartedActivity());
        assertTrue(secure(activity));
    }

    private void openLink(String link) {
        // A view intent carries the link as data, aimed explicitly at the class screen.
        open(new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(RuntimeEnvironment.getApplication(), DemoClassActivity.class));
    }

    /** Asks for the resources as a page of origin would; returns what was granted, null when denied. */
    private String[] askDevices(String origin, String... resources) {
        // One-element array so the anonymous request can hand back what was granted; deny leaves
        // it null.
        String[][] answer = {null};
        // The chrome client is expected to answer within the call, so the result is read right
        // away.
        shadowOf(web).getWebChromeClient().onPermissionRequest(new PermissionRequest() {
            public Uri getOrigin() { return Uri.parse(origin); }
            public String[] getResources() { return resources; }
            public void grant(String[] granted) { answer[0] = granted; }
            public void deny() { }
        });
        return answer[0];
    }

    @Test
    public void browserLinkOpensOnlyTheClassSite() {
        // A url pointing to another host is ignored and the default class page loads, as it does
        // for a link with no url.
        openLink("xdyclass://open?url=https://other.example/page");
        assertEquals("https://live.example/class/?" + appVersion(), shadowOf(web).getLastLoadedUrl());
        openLink("xdyclass://open");
        assertEquals("https://live.example/class/?" + appVersion(), shadowOf(web).getLastLoadedUrl());

        openClass();
        // From the class site, camera and microphone are granted and the protected-media id is
        // left out; another origin is denied.
        assertArrayEquals(new String[]{PermissionRequest.RESOURCE_VIDEO_CAPTURE, PermissionRequest.RESOURCE_AUDIO_CAPTURE},
                askDevices("https://class.example/", PermissionRequest.RESOURCE_VIDEO_CAPTURE,
                        PermissionRequest.RESOURCE_AUDIO_CAPTURE, PermissionRequest.RESOURCE_PROTECTED_MEDIA_ID));
        assertNull(askDevices("https://other.example/", PermissionRequest.RESOURCE_VIDEO_CAPTURE));
    }

    @Test
    public void browserLinkOpensTheClassAndQuitGoesBack() {
        openLink("xdyclass://open?url=https://live.example/class/room?id=7");
        // A class-site url already holding a query gets the version suffix after "&".
        assertEquals("https://live.example/class/room?id=7&" + appVersion(), shadowOf(web).getLastLoadedUrl());

        // Quitting with a url opens that url in a view intent.
        send("1004", "leave", "{uid:1001,channelId:'c1',action:'quit',url:'https://school.example/back'}");
        Intent back = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, back.getAction());
        assertEquals("https://school.example/back", back.getDataString());
    }

    @Test
    public void streamMessageBeforeTheJoinIsDropped() {
        openClass();
        send("1002", "members", MEMBERS);
        // Before the join a stream message gets no reply and no effect; after the join own video
        // starts muted, and the same message unmutes it.
        assertNull(send("1006", "video", "{uid:1001,mute:false}"));
        RtcEngine engine = join(false);
        assertTrue(engine.localVideoMuted);
        assertEquals("2006", send("1006", "video", "{uid:1001,mute:false}").getString("type"));
        assertFalse(engine.localVideoMuted);
    }

    @Test
    public void pageRunsOwnStream() {
        RtcEngine engine = join(false);
        // push publishes own video and audio; the own tile is the first normal cell, and its first
        // child is the local canvas.
        JSONObject r = send("1005", "push", "{uid:1001,video:true,audio:true}");
        assertEquals("2005", r.getString("type"));
        assertEquals(0, r.getIntValue("code"));
        CardView own = card(NORMAL);
        assertEquals(View.VISIBLE, own.getVisibility());
        assertSame(own.getChildAt(0), engine.localCanvas.view);
        assertFalse(engine.localVideoMuted || engine.localAudioMuted);

        r = send("1015", "camera", "{deviceId:'1',label:'front'}");
        assertEquals("2015", r.getString("type"));
        assertEquals("front", r.getJSONObject("data").getString("label"));

        // Muting video hides child 0 and shows child 2 of the own tile.
        assertEquals("2006", send("1006", "video", "{uid:1001,mute:true}").getString("type"));
        assertTrue(engine.localVideoMuted);
        assertEquals(View.INVISIBLE, own.getChildAt(0).getVisibility());
        assertEquals(View.VISIBLE, own.getChildAt(2).getVisibility());

        // With audio and video both muted the whole tile is gone; muting video again leaves audio
        // muted.
        assertEquals("2007", send("1007", "audio", "{uid:1001,mute:true}").getString("type"));
        assertTrue(engine.localAudioMuted && engine.localVideoMuted);
        assertEquals(View.GONE, own.getVisibility());
        send("1006", "video", "{uid:1001,mute:true}");
        assertTrue(engine.localAudioMuted);

        // cancel ends the push, after which the local canvas no longer uses the tile's view.
        assertEquals("2008", send("1008", "cancel", "{uid:1001}").getString("type"));
        assertNotSame(own.getChildAt(0), engine.localCanvas.view);
        // a remote user on the cell gets the zoom buttons right of the volume buttons again
        engine.handler.onFirstRemoteVideoDecoded(AMY, 640, 480, 0);
        idle();
        assertEquals(60, ((ViewGroup.MarginLayoutParams) own.getChildAt(6).getLayoutParams()).leftMargin);
    }

    @Test
    public void pageControlsVolumeInfoDebugLogAndInputBox() {
        join(false);
        // load reports the os; a volume of 150 is answered under its own name and then reported as
        // volumeGain by system.
        assertEquals("android", send("1000", "load", "{}").getJSONObject("data").getString("os"));
        JSONObject r = send("1020", "volume", "{value:150}");
        assertEquals("2020", r.getString("type"));
        assertEquals("开启声音增益", r.getString("name"));
        r = send("1009", "system", "{}");
        assertEquals(150, r.getJSONObject("data").getIntValue("volumeGain"));
        assertTrue(send("1010", "devices", "{}").getJSONObject("data").containsKey("cameras"));

        // debug with open:1 shows the log button; later replies land in the log viewer as JSON,
        // and a click hides the log and relabels the button.
        send("1011", "debug", "{open:1}");
        TextView log = activity.findViewById(R.id.log_viewer);
        TextView logButton = activity.findViewById(R.id.log_btn_switch);
        assertEquals(View.VISIBLE, logButton.getVisibility());
        send("1000", "load", "{}");
        assertTrue(log.getText().toString().contains("\"type\":\"2000\""));
        logButton.performClick();
        assertEquals(View.INVISIBLE, log.getVisibility());
        assertEquals(activity.getString(R.string.show_log), logButton.getText().toString());

        // input with text shows the input box filled in; an empty value hides it.
        send("3501", "input", "{value:'Hello'}");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.input_box).getVisibility());
        assertEquals("Hello", ((TextView) activity.findViewById(R.id.et_content)).getText().toString());
        send("3501", "input", "{value:''}");
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.input_box).getVisibility());
    }

    @Test
    public void remoteStreamsShowOnTilesZoomGoOnStageAndLeave() {
        RtcEngine engine = join(false);
        // Amy's video arrives; Teacher has video muted but audio arriving, so the host tile shows
        // with child 0 hidden and child 2 shown.
        engine.handler.onFirstRemoteVideoDecoded(AMY, 640, 480, 0);
        engine.handler.onUserMuteVideo(TEACHER, true);
        engine.handler.onFirstRemoteAudioDecoded(TEACHER, 0);
        idle();
        assertEquals(View.INVISIBLE, card(HOST).getChildAt(0).getVisibility());
        assertEquals(View.VISIBLE, card(HOST).getChildAt(2).getVisibility());
        CardView amy = card(NORMAL);
        assertEquals(View.VISIBLE, amy.getVisibility());
        assertEquals("Amy", ((TextView) amy.getChildAt(3)).getText().toString());
        // Amy's tile holds the view of her remote canvas.
        assertSame(amy.getChildAt(0), engine.remoteCanvases.get(AMY).view);
        assertEquals(View.VISIBLE, card(HOST).getVisibility());

        engine.handler.onUserMuteVideo(AMY, true);
        idle();
        assertEquals(View.INVISIBLE, amy.getChildAt(0).getVisibility());
        assertEquals(View.VISIBLE, amy.getChildAt(2).getVisibility());

        // Zooming on Amy gives her tile the zoom cell's very layout params; an empty list gives
        // hers back. Staging Teacher moves the host tile onto the stage cell the same way.
        send("1013", "zoom", "{list:[{nodeId:1002}]}");
        assertSame(card(ZOOM).getLayoutParams(), amy.getLayoutParams());
        send("1013", "zoom", "{list:[]}");
        assertNotSame(card(ZOOM).getLayoutParams(), amy.getLayoutParams());
        send("1014", "stage", "{list:[{nodeId:1003}]}");
        assertSame(card(STAGE).getLayoutParams(), card(HOST).getLayoutParams());

        // Going offline sends an unasked 2004 reply, so it is read with reply rather than send.
        engine.handler.onUserOffline(AMY, 0);
        idle();
        JSONObject r = reply();
        assertEquals("2004", r.getString("type"));
        assertEquals(AMY, r.getJSONObject("data").getIntValue("uid"));
        assertEquals(View.GONE, amy.getVisibility());
    }

    @Test
    public void subChannelAndSharedMediaTiles() {
        RtcEngine engine = join(false);
        // A second join with channel s1 while in c1 joins it as an extra channel kept under its
        // name.
        send("1003", "sub", "{appId:'app',channelId:'s1',uid:1001,isLive:true,channelKey:'key',"
                + "videoProfile:'480p',videoDynamicSubscribe:false}");
        RtcChannel sub = engine.channels.get("s1");
        assertTrue(sub.joined);
        // Bob's frame in s1 fills the normal cell, with a canvas bound to s1.
        sub.handler.onFirstRemoteVideoFrame(sub, BOB, 640, 480, 0);
        idle();
        assertEquals(View.VISIBLE, card(NORMAL).getVisibility());
        assertEquals("s1", engine.remoteCanvases.get(BOB).channelId);
        // Bob leaving the main channel leaves his s1 tile; only leaving s1 removes it.
        engine.handler.onUserOffline(BOB, 0);
        idle();
        assertEquals(View.VISIBLE, card(NORMAL).getVisibility());
        sub.handler.onUserOffline(sub, BOB, 0);
        idle();
        assertEquals(View.GONE, card(NORMAL).getVisibility());

        // With an mp3 the shared-media audio keeps the share tile invisible; with an mp4 it shows.
        // A float box hides it and closing the box shows it again.
        send("1030", "media", "{fileType:'mp3'}");
        engine.handler.onFirstRemoteAudioDecoded(MEDIA, 0);
        idle();
        assertEquals(View.INVISIBLE, card(SHARE).getVisibility());
        send("1030", "media", "{fileType:'mp4'}");
        engine.handler.onFirstRemoteAudioDecoded(MEDIA, 0);
        idle();
        assertEquals(View.VISIBLE, card(SHARE).getVisibility());
        send("1031", "float", "{isShowFloatBox:true}");
        assertEquals(View.GONE, card(SHARE).getVisibility());
        send("1031", "float", "{isShowFloatBox:false}");
        assertEquals(View.VISIBLE, card(SHARE).getVisibility());
    }

    @Test
    public void dynamicSubscriptionShowsOnlySubscribedUsers() {
        // With dynamic subscription, Amy's decoded video stays hidden and muted until a subscribe
        // message names her; an empty list mutes and removes her tile.
        RtcEngine engine = join(true);
        engine.handler.onFirstRemoteVideoDecoded(AMY, 640, 480, 0);
        idle();
        assertEquals(View.INVISIBLE, card(NORMAL).getVisibility());
        assertTrue(engine.remoteVideoMuted.get(AMY));

        send("1017", "subscribe", "{list:[{nodeId:1002}]}");
        assertEquals(View.VISIBLE, card(NORMAL).getVisibility());
        assertFalse(engine.remoteVideoMuted.get(AMY));
        send("1017", "subscribe", "{list:[]}");
        assertEquals(View.GONE, card(NORMAL).getVisibility());
        assertTrue(engine.remoteVideoMuted.get(AMY));
    }

    @Test
    public void quitLeavesTheChannelAndClearsTheTiles() {
        RtcEngine engine = join(false);
        send("1005", "push", "{uid:1001,video:true,audio:true}");
        engine.handler.onFirstRemoteVideoDecoded(AMY, 640, 480, 0);
        idle();
        // Quitting clears the channel, replies with action agora and empties the grid; a later
        // push gets no reply.
        JSONObject r = send("1004", "leave", "{uid:1001,channelId:'c1',action:'quit'}");
        assertNull(engine.channel);
        assertEquals("2004", r.getString("type"));
        assertEquals("agora", r.getJSONObject("data").getString("action"));
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.live_video_grid_layout)).getChildCount());
        assertNull(send("1005", "push", "{uid:1001,video:true,audio:true}"));
    }
}
