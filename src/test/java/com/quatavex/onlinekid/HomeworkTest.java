/*
 * Checks a finished lesson's homework screens under Robolectric: WordActivity with its
 * listen-and-read, write and teacher-feedback tabs, and WebViewActivity for online homework.
 * finishedLesson binds PlayService, fixes the length of every sound, opens the Finished tab, taps
 * a button on the first lesson and returns the recorded intent. Each test then builds the screen
 * from that intent, most through homework(). Permissions are granted only right before recording
 * or picking photos. Results are confirmed through toasts, through view state, and, for uploads,
 * by asking the server directly through homeworkCall.
 */
package com.quatavex.onlinekid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.quatavex.onlinekid.service.PlayService;
import com.quatavex.onlinekid.ui.WebViewActivity;
import com.quatavex.onlinekid.ui.WordActivity;
import com.quatavex.onlinekid.widget.AddImagDialog;
import com.quatavex.onlinekid.widget.QRDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import pl.droidsonroids.gif.GifDrawable;

/**
 * The homework of a finished lesson, from the Finished tab: listen and read, write and upload,
 * the teacher's feedback and voice messages, and the online homework page.
 */
public class HomeworkTest extends ServerTest {
    /**
     * The test application that Robolectric shadows for permissions, bound services, popups and
     * started activities.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Kept so that pagesFollowTheTabsAndTheTabsThePages can run the screen through pause, stop and
     * destroy.
     */
    private ActivityController<WordActivity> screen;

    /** Logs in, opens the Finished tab and taps a button of the first lesson (which has homework). */
    private Intent finishedLesson(int button, Class<? extends Activity> screen) {
        // Registers the binder of a PlayService set up here for bindService on that component, so
        // the screen's playService is connected to a real service.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PlayService.class),
                Robolectric.setupService(PlayService.class).onBind(null));
        // Every sound lasts 2 min 5 s.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(125000, 0));
        MainActivity main = startLoggedIn();
        click(main.findViewById(R.id.rb_complete));
        RecyclerView rows = main.findViewById(R.id.rv_history_course);
        // Waits for an attached child, not just an adapter count, because the button is read
        // through getChildAt(0).
        waitFor(() -> rows.getChildCount() > 0);
        click(rows.getChildAt(0).findViewById(button));
        // Returns the intent MainActivity started for the given screen, without creating that
        // activity; each test builds the activity itself.
        return started(screen);
    }

    private WordActivity homework(int tab) {
        // Builds WordActivity from the intent the listen-and-read button started, then selects the
        // tab under test with its radio button.
        screen = Robolectric.buildActivity(WordActivity.class, finishedLesson(R.id.ll_syn_learning, WordActivity.class)).setup();
        click(screen.get().findViewById(tab));
        return screen.get();
    }

    /** The PDF pager of a homework page, once its download is in. */
    private static ViewPager pdf(View page) {
        // The PDF view is added as the first child of remote_pdf_root. Its adapter is set only
        // after the download, so the wait covers the download.
        ViewGroup root = page.findViewById(R.id.remote_pdf_root);
        waitFor(() -> ((ViewPager) root.getChildAt(0)).getAdapter() != null);
        return (ViewPager) root.getChildAt(0);
    }

    private static View page(WordActivity word) {
        ViewPager pager = word.findViewById(R.id.vp_pager);
        // Takes the child at the current index, so it relies on the pager's children being in page
        // order.
        return pager.getChildAt(pager.getCurrentItem());
    }

    private void grant(String... permissions) {
        shadowOf(app).grantPermissions(permissions);
    }

    /** The server's answer to a homework request about the first lesson. */
    private String homeworkCall(String name) {
        // Logs in afresh to get a token, so this server query does not go through the app.
        String user = server.login(PHONE);
        return server.call(name, JSON.parseObject(user).getString("api_token"),
                "{\"student_info_id\":\"21\",\"student_lesson_record_id\":\"401\"}");
    }

    @Test
    public void listenAndRead() {
        WordActivity word = homework(R.id.rb_listen_read);
        assertEquals("Animals Level 1 Unit 2 Lesson 4", text(word, R.id.tv_title));
        View page = page(word);
        ViewPager pdf = pdf(page);
        // The homework PDF has 2 pages.
        assertEquals(2, pdf.getAdapter().getCount());
        pdf.setCurrentItem(1);
        // The Write page downloads into the same file (this server has one PDF): let it finish.
        pdf(((ViewPager) word.findViewById(R.id.vp_pager)).getChildAt(1));

        // The page shown goes to the printer (this host has no print service, which PrintManager logs).
        click(page.findViewById(R.id.iv_print));
        // The print attempt is checked through the PrintManager log line, since no print dialog
        // comes up on this host.
        assertTrue(ShadowLog.getLogsForTag("PrintManager").get(0).msg.contains("print not available"));

        click(page.findViewById(R.id.iv_share));
        // The cast fails if share opens any dialog other than QRDialog. The QR image must be set
        // when the dialog shows.
        QRDialog qr = (QRDialog) ShadowDialog.getLatestDialog();
        assertNotNull(((ImageView) qr.findViewById(R.id.iv_qr)).getDrawable());

        // The lesson audio plays, and a second tap stops it.
        ImageView read = page.findViewById(R.id.iv_read);
        click(read);
        // Playing goes through the bound PlayService, so this waits on the service rather than the
        // view. A second tap clears both the icon and the playback.
        waitFor(() -> word.playService.isPlaying());
        assertTrue(read.isSelected());
        click(read);
        assertFalse(read.isSelected() || word.playService.isPlaying());

        // No reading uploaded yet: there is nothing of mine to play. Record and upload one.
        View mine = page.findViewById(R.id.iv_play);
        // iv_play, the child's own reading, stays hidden until a recording has been uploaded.
        assertEquals(View.GONE, mine.getVisibility());
        grant(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        View peak = page.findViewById(R.id.iv_peak);
        click(peak);
        // The first tap on iv_peak starts recording, marking the button and setting isRecord.
        assertTrue(peak.isSelected() && word.isRecord());
        // While recording, the lesson audio does not start; a toast with the recording string is
        // shown instead.
        click(read);
        assertFalse(read.isSelected());
        assertEquals(app.getString(R.string.recording), ShadowToast.getTextOfLatestToast());
        // A second tap on iv_peak stops and uploads. iv_play shows once the upload is done, and
        // playing it selects the button.
        click(peak);
        waitFor(() -> mine.getVisibility() == View.VISIBLE);
        assertEquals("Your reading has been uploaded", ShadowToast.getTextOfLatestToast());
        click(mine);
        waitFor(() -> word.playService.isPlaying() && mine.isSelected());
    }

    @Test
    public void pagesFollowTheTabsAndTheTabsThePages() {
        WordActivity word = homework(R.id.rb_classroom_feedback);
        ViewPager pager = word.findViewById(R.id.vp_pager);
        // Choosing the feedback tab moved the pager to page 2. Moving the pager to page 1 checks
        // the read-and-write tab, so the tabs and pages follow each other both ways.
        assertEquals(2, pager.getCurrentItem());
        pager.setCurrentItem(1);
        assertTrue(((RadioButton) word.findViewById(R.id.rb_read_write)).isChecked());
        // Leaving the screen lets go of the player.
        click(word.findViewById(R.id.iv_back));
        assertTrue(word.isFinishing());
        // isFinishing alone does not destroy the activity, so the lifecycle is driven by hand. No
        // bound service connection remains after destroy.
        screen.pause().stop().destroy();
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
    }

    @Test
    public void writeAndUploadPhotos() throws Exception {
        WordActivity word = homework(R.id.rb_read_write);
        View page = page(word);
        // The write page shows the same two-page PDF.
        assertEquals(2, pdf(page).getAdapter().getCount());

        grant(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(page.findViewById(R.id.iv_yun));
        AddImagDialog dialog = (AddImagDialog) ShadowDialog.getLatestDialog();
        RecyclerView tiles = dialog.findViewById(R.id.rv_img);
        // The upload dialog starts with one tile. Tapping it starts a pick for ACTION_GET_CONTENT.
        waitFor(() -> tiles.getChildCount() == 1);
        click(tiles.getChildAt(0));

        // The picker is answered with one photo.
        ShadowActivity.IntentForResult pick = shadowOf(word).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        File photo = new File(app.getCacheDir(), "sheet.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Writes a real 40 by 30 PNG, so the file the picker returns can be decoded.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Delivers the picked photo as if the picker returned it; the dialog then shows 2 tiles.
        shadowOf(word).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitFor(() -> tiles.getChildCount() == 2);

        click(dialog.findViewById(R.id.tv_up));
        // The toast reports 2 files, and the server's correction details then list 2 uploads for
        // lesson 401.
        waitFor(() -> "Uploaded 2 file(s)".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(dialog.isShowing());
        assertEquals(2, JSON.parseObject(homeworkCall("homeworkCorrectDetail")).getJSONObject("data").getJSONArray("uploads").size());
    }

    @Test
    public void teacherFeedbackAndVoiceMessages() {
        WordActivity word = homework(R.id.rb_classroom_feedback);
        View page = page(word);
        RecyclerView rows = page.findViewById(R.id.rv_feedback);
        // Waits until both teacher rows are bound and show the fixed length of 125000 ms, that is
        // 2:05.
        waitFor(() -> rows.getChildCount() == 2 && "2:05".equals(text(rows.getChildAt(0), R.id.tv_time)));
        assertEquals("Anna", text(page, R.id.tv_teacher_name));
        assertEquals("Teacher's feedback", text(rows.getChildAt(0), R.id.tv_title));
        // Rows from the teacher have no delete button.
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.tv_delete).getVisibility());

        // Playing a feedback shows its progress, until it ends.
        click(rows.getChildAt(1).findViewById(R.id.iv_play));
        // The play button selects while the row's progress bar runs.
        ProgressBar progress = rows.getChildAt(1).findViewById(R.id.pb_play);
        waitFor(() -> progress.getProgress() > 0);
        assertTrue(rows.getChildAt(1).findViewById(R.id.iv_play).isSelected());
        // Idling 3 minutes runs past the 2:05 length, so playback ends. The button unselects and
        // the progress resets to 0.
        ShadowLooper.idleMainLooper(3, TimeUnit.MINUTES);
        assertFalse(rows.getChildAt(1).findViewById(R.id.iv_play).isSelected());
        assertEquals(0, ((ProgressBar) rows.getChildAt(1).findViewById(R.id.pb_play)).getProgress());

        // Leave a voice message, then delete it.
        grant(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        View leave = page.findViewById(R.id.ll_leave_message);
        // The first tap starts recording and relabels the button to leave_recording. The second
        // tap stops, restores leave_message and sends the message.
        click(leave);
        assertEquals(app.getString(R.string.leave_recording), text(page, R.id.tv_leave_message));
        click(leave);
        assertEquals(app.getString(R.string.leave_message), text(page, R.id.tv_leave_message));
        // The sent message shows as a third row, at index 2.
        waitFor(() -> row(rows, 2) != null);
        assertEquals("Your message has been sent", ShadowToast.getTextOfLatestToast());
        View delete = row(rows, 2).findViewById(R.id.tv_delete);
        // The parent's own message has a visible delete button. Deleting it brings the list back
        // to the teacher's 2 rows.
        assertEquals(View.VISIBLE, delete.getVisibility());
        click(delete);
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("Deleted", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedMicrophoneRecordsNothing() {
        WordActivity word = homework(R.id.rb_classroom_feedback);
        View page = page(word);
        waitFor(() -> ((RecyclerView) page.findViewById(R.id.rv_feedback)).getChildCount() == 2);
        click(page.findViewById(R.id.ll_leave_message));
        // The tap asks for permissions with RECORD_AUDIO first.
        ShadowActivity.PermissionsRequest asked = shadowOf(word).getLastRequestedPermission();
        assertEquals(Manifest.permission.RECORD_AUDIO, asked.requestedPermissions[0]);
        // Answers the request directly, refusing only the microphone.
        word.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // Runs work posted by the permission result before the state is checked.
        ShadowLooper.idleMainLooper();
        // With the microphone refused, no recording starts and the label stays leave_message.
        assertFalse(word.isRecord());
        assertEquals(app.getString(R.string.leave_message), text(page, R.id.tv_leave_message));
    }

    @Test
    public void onlineHomework() {
        // Builds WebViewActivity from the intent that the online-homework button started.
        WebViewActivity web = open(WebViewActivity.class, finishedLesson(R.id.ll_class_practice, WebViewActivity.class));
        WebView page = web.findViewById(R.id.web_view);
        // While the page loads, a running GIF is shown and the WebView stays invisible. The URL
        // loaded is the homework page of lesson 401 on the test server.
        assertTrue(((GifDrawable) ((ImageView) web.findViewById(R.id.gif_view)).getDrawable()).isRunning());
        assertEquals(View.INVISIBLE, page.getVisibility());
        assertEquals(server.url() + "/page/homework/401", shadowOf(page).getLastLoadedUrl());
        // The page finishes loading.
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        // Once onPageFinished runs, the WebView becomes visible.
        assertEquals(View.VISIBLE, page.getVisibility());
    }
}
