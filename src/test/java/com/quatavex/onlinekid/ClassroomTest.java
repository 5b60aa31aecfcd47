/*
 * Covers entering live lessons, replays and the web class, driven from Home's curriculum list and
 * the finished-lessons tab. Before each test the room manager's self user leaves the room and has
 * its audio, video and peer id cleared, because getInstance hands back one shared manager across
 * tests. tap clicks a row button and waits until it has led to a started activity, a toast or a
 * live dialog; tests then check which route was taken. Room events such as class begin, class
 * dismiss and playback end are fed in through the manager's server methods. lesson uses reflection
 * to change a seeded lesson on the server before Home loads it.
 */
package com.quatavex.onlinekid;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.RECORD_AUDIO;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pritalio.libclass.XdyX5WebView;
import com.quatavex.onlinekid.bean.RecordListBean;
import com.quatavex.onlinekid.bean.RoomInfoBean;
import com.quatavex.onlinekid.server.SchoolServer;
import com.quatavex.onlinekid.ui.CustomizedLiveActivity;
import com.quatavex.onlinekid.ui.LiveActivity;
import com.quatavex.onlinekid.ui.YUNBackPlayActivity;
import com.quatavex.onlinekid.widget.LiveDialog;
import com.talkcloud.room.RoomUser;
import com.talkcloud.room.TKRoomManager;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Live classes and replays (TalkCloud, DBY) and the web class, entered from Home and the finished lessons.
 * Seed: this week 501 TalkCloud, 502 DBY, 503 web class; finished 401 (3 recordings, the last lesson),
 * 402 (1), 403 (none), 404 DBY (a page of 4).
 */
public class ClassroomTest extends ServerTest {
    private Application app;
    private RoomUser me;

    @Before
    public void leaveTheRoom() {
        app = RuntimeEnvironment.getApplication();
        me = TKRoomManager.getInstance().getMySelf();
        // The looper is idled after leaving so that callbacks posted by the leave run before the
        // fields are reset.
        TKRoomManager.getInstance().leaveRoom();
        ShadowLooper.idleMainLooper();
        // me is the same object later assertions read, so each test starts with both flags false
        // and no peer id.
        me.hasVideo = me.hasAudio = false;
        me.peerId = null;
    }

    private MainActivity home() {
        MainActivity main = startLoggedIn();
        // Home is ready once its first row exists and the first status view reads Finished. The
        // row can still be null before layout.
        waitFor(() -> row(main, R.id.rv_curriculum, 0) != null
                && text(main, R.id.tv_status).equals("Finished"));
        return main;
    }

    private static View row(Activity activity, int list, int position) {
        return row((RecyclerView) activity.findViewById(list), position);
    }

    /**
     * Any of the three outcomes ends the wait, so callers then check which one happened.
     * peekNextStartedActivity leaves the intent in place for next to take.
     */
    private void tap(Activity activity, int list, int position, int button) {
        click(row(activity, list, position).findViewById(button));
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null || ShadowToast.getLatestToast() != null
                || ShadowDialog.getLatestDialog() instanceof LiveDialog);
    }

    private MainActivity finished() {
        MainActivity main = home();
        click(main.findViewById(R.id.rb_complete));
        // Row 3 exists once all four finished lessons, 401 to 404, are listed.
        waitFor(() -> row(main, R.id.rv_history_course, 3) != null);
        return main;
    }

    /** A lesson of the server's state, to give it what the seed has not. */
    private JSONObject lesson(String id) throws Exception {
        // lessons is private, so it is read by reflection. The objects it holds are the server's
        // own entries, so put on a returned one changes what the server holds.
        Field field = SchoolServer.class.getDeclaredField("lessons");
        field.setAccessible(true);
        for (Object o : (JSONArray) field.get(server)) {
            if (id.equals(((JSONObject) o).getString("id"))) {
                return (JSONObject) o;
            }
        }
        // An id the server does not hold fails the test, with the id as the message.
        throw new AssertionError(id);
    }

    private static void idle(long millis) {
        // Moves the main looper's clock forward by this many milliseconds and runs whatever falls
        // due in that time.
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    /**
     * The first entry sends enter_type 1, and the re-entry from the reminder popup sends 2.
     */
    @Test
    public void entersATalkCloudLessonUntilTheClassEnds() {
        MainActivity main = home();
        tap(main, R.id.rv_curriculum, 0, R.id.tv_in);
        assertEquals(1, server.lastRequest("enterRoom").getIntValue("enter_type"));
        LiveActivity live = next(LiveActivity.class);
        ShadowActivity.PermissionsRequest ask = shadowOf(live).getLastRequestedPermission();
        assertEquals(Arrays.asList(CAMERA, RECORD_AUDIO), Arrays.asList(ask.requestedPermissions));
        // Granting camera and microphone through the callback turns on the user's video and audio
        // and gives it peer id 21.
        live.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[]{PERMISSION_GRANTED, PERMISSION_GRANTED});
        ShadowLooper.idleMainLooper();
        assertTrue(me.hasVideo && me.hasAudio);
        assertEquals("21", me.peerId);
        TKRoomManager.getInstance().serverClassBegin();
        ShadowLooper.idleMainLooper();
        assertFalse(live.isFinishing());
        // Class begin leaves the screen open, class dismiss finishes it, and a reminder popup is
        // left behind.
        TKRoomManager.getInstance().serverClassDismiss();
        ShadowLooper.idleMainLooper();
        assertTrue(live.isFinishing());

        // the reminder enters the same lesson again
        click(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_in));
        next(LiveActivity.class);
        assertEquals(2, server.lastRequest("enterRoom").getIntValue("enter_type"));
    }

    /**
     * Lesson 401 has three recordings, so its replay button opens a list dialog. Picking Part 2
     * plays it and then the part after it: the first playback end keeps the screen open and the
     * second closes it.
     */
    @Test
    public void replaysThePickedRecordingAndTheOnesAfterIt() {
        MainActivity main = home();
        // Permissions are granted up front so the live screen starts without asking.
        shadowOf(app).grantPermissions(CAMERA, RECORD_AUDIO);
        click(main.findViewById(R.id.tv_playback));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof LiveDialog);
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.rv_live);
        assertEquals("Part 2", text(list.getChildAt(1), R.id.tv_text));
        click(list.getChildAt(1));
        LiveActivity live = next(LiveActivity.class);
        TKRoomManager.getInstance().serverPlayBackEnd();
        ShadowLooper.idleMainLooper();
        assertFalse(live.isFinishing());
        TKRoomManager.getInstance().serverPlayBackEnd();
        ShadowLooper.idleMainLooper();
        assertTrue(live.isFinishing());
    }

    /**
     * Row 1 is lesson 402, whose one recording opens straight away with no list dialog. The intent
     * carries type 1, and a single playback end closes the screen.
     */
    @Test
    public void replaysTheOnlyRecordingDirectly() {
        MainActivity main = finished();
        shadowOf(app).grantPermissions(CAMERA, RECORD_AUDIO);
        tap(main, R.id.rv_history_course, 1, R.id.tv_playback);
        LiveActivity live = next(LiveActivity.class);
        assertEquals(1, live.getIntent().getIntExtra("type", 0));
        assertEquals("Full lesson", ((RecordListBean) live.getIntent().getSerializableExtra("listBean")).getRecordlist().get(0).getRecordtitle());
        TKRoomManager.getInstance().serverPlayBackEnd();
        ShadowLooper.idleMainLooper();
        assertTrue(live.isFinishing());
    }

    @Test
    public void aLessonWithoutRecordingsHasNoReplay() {
        MainActivity main = finished();
        // Row 2 is lesson 403, which has no recordings.
        tap(main, R.id.rv_history_course, 2, R.id.tv_playback);
        assertEquals(main.getString(R.string.no_playback_record), ShadowToast.getTextOfLatestToast());
        // The toast is the only outcome, and no screen is started.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /**
     * Lesson 502 opens the customized live screen, which asks for four permissions. Once they are
     * granted, cl_out and dbs_teacher show and tv_teacher_in is hidden.
     */
    @Test
    public void entersADbyLessonAndChats() {
        MainActivity main = home();
        tap(main, R.id.rv_curriculum, 1, R.id.tv_in);
        CustomizedLiveActivity live = next(CustomizedLiveActivity.class);
        assertEquals("Toys Level 1 Unit 3 Lesson 6", text(live, R.id.tv_title));
        ShadowActivity.PermissionsRequest ask = shadowOf(live).getLastRequestedPermission();
        assertEquals(4, ask.requestedPermissions.length);
        int[] granted = new int[4];
        Arrays.fill(granted, PERMISSION_GRANTED);
        live.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, granted);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, live.findViewById(R.id.cl_out).getVisibility());
        assertEquals(View.VISIBLE, live.findViewById(R.id.dbs_teacher).getVisibility());
        assertEquals(View.GONE, live.findViewById(R.id.tv_teacher_in).getVisibility());

        ListView chat = live.findViewById(R.id.list_view);
        click(live.findViewById(R.id.tv_send));
        // Sending with an empty field shows the no_msg toast and adds nothing to the chat.
        assertEquals(live.getString(R.string.no_msg), ShadowToast.getTextOfLatestToast());
        assertEquals(0, chat.getCount());
        type(live.findViewById(R.id.et_msg), "Hello teacher");
        click(live.findViewById(R.id.tv_send));
        // populateItems creates the ListView's item views so the sent message can be read back.
        shadowOf(chat).populateItems();
        assertEquals("Hello teacher", text(chat.getChildAt(0), R.id.info));

        click(live.findViewById(R.id.iv_back));
        assertTrue(live.isFinishing());
    }

    @Test
    public void backLeavesADbyLessonAndReplay() {
        MainActivity main = home();
        shadowOf(app).grantPermissions(CAMERA, RECORD_AUDIO, "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE");
        tap(main, R.id.rv_curriculum, 1, R.id.tv_in);
        CustomizedLiveActivity live = next(CustomizedLiveActivity.class);
        ShadowLooper.idleMainLooper();
        // The live screen finishes on a back key down alone.
        live.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper();
        assertTrue(live.isFinishing());

        tap(finished(), R.id.rv_history_course, 3, R.id.tv_playback);
        YUNBackPlayActivity play = next(YUNBackPlayActivity.class);
        ShadowLooper.idleMainLooper();
        play.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The replay screen is given both the down and the up of the back key before it is
        // checked.
        play.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(play.isFinishing());
    }

    /**
     * The replay of lesson 404 lasts one minute. Play swaps the icon to stop, and 3.5 seconds of
     * looper time move the clock to 00:03 and the seek bar to 3, so progress counts whole seconds.
     * After pause, two more seconds leave the clock at 00:03.
     */
    @Test
    public void watchesADbyReplay() {
        MainActivity main = finished();
        tap(main, R.id.rv_history_course, 3, R.id.tv_playback);
        YUNBackPlayActivity play = next(YUNBackPlayActivity.class);
        ShadowLooper.idleMainLooper();
        assertEquals("Hello Level 1 Unit 1 Lesson 1", text(play, R.id.tv_title));
        assertEquals("Ben", ((RoomInfoBean) play.getIntent().getSerializableExtra("bean")).getTeacher_nickname());
        assertEquals(View.VISIBLE, play.findViewById(R.id.cl_out).getVisibility());
        assertEquals("00:00/01:00", text(play, R.id.tv_time));
        ImageView button = play.findViewById(R.id.portrait_control);
        assertEquals(R.drawable.play, shadowOf(button.getDrawable()).getCreatedFromResId());
        click(button);
        assertEquals(R.drawable.stop, shadowOf(button.getDrawable()).getCreatedFromResId());
        idle(3500);
        assertEquals("00:03/01:00", text(play, R.id.tv_time));
        assertEquals(3, ((SeekBar) play.findViewById(R.id.portrait_seekBar)).getProgress());
        click(button);
        idle(2000);
        assertEquals(R.drawable.play, shadowOf(button.getDrawable()).getCreatedFromResId());
        assertEquals("00:03/01:00", text(play, R.id.tv_time));
        click(play.findViewById(R.id.iv_back));
        assertTrue(play.isFinishing());
    }

    @Test
    public void anUnknownVideoTypeHasNoRoute() throws Exception {
        // A video_type of 1 matches no route, so both entering the lesson and replaying it show
        // the bad_lines toast and start nothing.
        lesson("501").put("video_type", 1);
        lesson("401").put("video_type", 1);
        MainActivity main = home();
        tap(main, R.id.rv_curriculum, 0, R.id.tv_in);
        assertEquals(main.getString(R.string.bad_lines), ShadowToast.getTextOfLatestToast());
        // The reset ensures the next assertion sees only the replay button's toast.
        ShadowToast.reset();
        click(main.findViewById(R.id.tv_playback));
        assertEquals(main.getString(R.string.bad_lines), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void joinsTheWebClassAndQuitsToTheTabs() throws Exception {
        // With video_type 4, replays go to the web class screen with the lesson's URL as
        // class_url. Lesson 401 gets its URL here, and 404 keeps the one it was seeded with.
        lesson("401").put("video_type", 4);
        lesson("401").put("course_url", server.url() + "/page/replay/room-401");
        lesson("404").put("video_type", 4);
        MainActivity main = home();
        click(main.findViewById(R.id.tv_playback));
        // Home's replay hand-off must leave no loading dialog showing.
        assertFalse("loading left on Home", ShadowDialog.getLatestDialog().isShowing());
        assertEquals(server.url() + "/page/replay/room-401", next(MyClassActivity.class).getIntent().getStringExtra("class_url"));
        click(main.findViewById(R.id.rb_complete));
        waitFor(() -> row(main, R.id.rv_history_course, 3) != null);
        tap(main, R.id.rv_history_course, 3, R.id.tv_playback);
        assertEquals(server.url() + "/page/replay/room-404", next(MyClassActivity.class).getIntent().getStringExtra("class_url"));

        click(main.findViewById(R.id.rb_home));
        tap(main, R.id.rv_curriculum, 2, R.id.tv_in);
        MyClassActivity web = next(MyClassActivity.class);
        // The library's web view is the first child of its container view.
        XdyX5WebView page = (XdyX5WebView) ((ViewGroup) web.findViewById(com.pritalio.libclass.R.id.webView1)).getChildAt(0);
        // The loaded URL is the class address with mobileWeb=true and the app's native version
        // added.
        assertEquals(server.url() + "/page/class/room-503?mobileWeb=true&appVersion=" + web.getString(R.string.native_version),
                shadowOf(page).getLastLoadedUrl());
        // A quit action sent as if from the page's script finishes the web class screen, and the
        // main screen is started again.
        page._js2native("nativeWebRtcAction", "{type:'1004',name:'leave',data:{uid:1001,channelId:'c1',action:'quit'}}");
        ShadowLooper.idleMainLooper();
        assertTrue(web.isFinishing());
        next(MainActivity.class);
    }
}
