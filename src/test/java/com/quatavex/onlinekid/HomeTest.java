/*
 * Checks the Home tab of MainActivity for the seeded parent under Robolectric: the progress tabs,
 * this week's and next week's lessons, the last-lesson card, the reminder popup, entering,
 * cancelling and giving feedback on lessons, and the screens that banners, courseware, the AR
 * button and homework rows open. Each test calls home() first, which starts the app logged in and
 * waits for every part of the tab to load. Later checks read rows through row(), which lays out
 * the list. Started activities are checked either as recorded intents through started, or built
 * and inspected through next.
 */
package com.quatavex.onlinekid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.quatavex.onlinekid.bean.EnterRoomBean;
import com.quatavex.onlinekid.ui.AgreementActivity;
import com.quatavex.onlinekid.ui.CourseImgActivity;
import com.quatavex.onlinekid.ui.LiveActivity;
import com.quatavex.onlinekid.ui.PDFActivity;
import com.quatavex.onlinekid.ui.WebViewActivity;
import com.quatavex.onlinekid.ui.WordActivity;
import com.quatavex.onlinekid.ui.fragment.MainUnityActivity;
import com.quatavex.onlinekid.uitil.SPUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The Home tab of the seeded parent: lessons 501-504 this week (501 starts in 5 minutes, 504 in 3
 * hours), 505 next week, and lesson 401 (Animals, with both homeworks) as the last lesson.
 */
public class HomeTest extends ServerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity main;

    /** Launches the app logged in and waits until the Home tab shows its data. */
    private void home() {
        main = startLoggedIn();
        // The lesson list, the progress tabs and the last-lesson card fill in separately, so all
        // three are awaited before any test reads them.
        waitFor(() -> rows(R.id.rv_curriculum) == 4 && tabs().getTabCount() == 2
                && main.findViewById(R.id.cl_last).getVisibility() == View.VISIBLE);
    }

    private int rows(int list) {
        // Assumes the adapter is already set; home() is always called before this is used.
        return ((RecyclerView) main.findViewById(list)).getAdapter().getItemCount();
    }

    private TabLayout tabs() {
        return main.findViewById(R.id.tb_title);
    }

    private View row(int list, int position, int id) {
        return row((RecyclerView) main.findViewById(list), position).findViewById(id);
    }

    private String dialogText(int id) {
        // Reads a text from whatever dialog came up last, so call it only right after the action
        // that opens the dialog.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    @Test
    public void overviewShowsProgressLessonsAndLastLessonAndAPullRefreshesThem() {
        home();
        // Lesson 505 is the single lesson next week.
        assertEquals(1, rows(R.id.rv_next_week));
        assertEquals("Phonics", tabs().getTabAt(0).getText());
        assertEquals("Speaking", tabs().getTabAt(1).getText());
        assertEquals("Anna", text(main, R.id.tv_teacher_name));
        assertEquals("Animals [Formal lesson]", text(main, R.id.tv_course_name_zh));
        assertEquals("Food [Formal lesson]", ((TextView) row(R.id.rv_curriculum, 0, R.id.tv_course_name_zh)).getText().toString());
        // Lesson 504 is cancelled elsewhere (on the server); a pull drops it.
        server.call("cancelLessonAppointment", SPUtil.getUer(app).getApi_token(), "{\"student_info_id\":\"21\",\"lesson_appointment_id\":\"504\"}");
        // Refreshing reloads the list from the server, so the cancelled lesson 504 drops out and 4
        // rows become 3.
        main.<SmartRefreshLayout>findViewById(R.id.srl).autoRefresh();
        waitFor(() -> rows(R.id.rv_curriculum) == 3);
    }

    @Test
    public void switchingAProgressTabShowsThatCoursesNumbers() {
        home();
        tabs().getTabAt(1).select();
        // Concatenates four header fields, in order: name, tv_course_num, tv_course_progress and
        // tv_course_time. For the Speaking tab they read 2, 1 and 0.8; switching back changes the
        // header to Phonics with 4.
        assertEquals("Speaking 2 1 0.8", text(main, R.id.tv_course_name) + " " + text(main, R.id.tv_course_num)
                + " " + text(main, R.id.tv_course_progress) + " " + text(main, R.id.tv_course_time));
        tabs().getTabAt(0).select();
        assertEquals("Phonics 4", text(main, R.id.tv_course_name) + " " + text(main, R.id.tv_course_num));
    }

    @Test
    public void theReminderOfALessonStartingSoonEntersIt() {
        home();
        // The reminder popup comes up without any tap, because lesson 501 starts within minutes;
        // its title shows "[Phonics] Food".
        PopupWindow pop = shadowOf(app).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        assertEquals("[Phonics] Food", text(pop.getContentView(), R.id.tv_title));
        click(pop.getContentView().findViewById(R.id.tv_in));
        // The intent is only checked, not launched: it carries type 2 and an EnterRoomBean whose
        // serial is room-501.
        Intent intent = started(LiveActivity.class);
        assertEquals(2, intent.getIntExtra("type", 0));
        assertEquals("room-501", ((EnterRoomBean) intent.getSerializableExtra("bean")).getData().getSerial());
    }

    @Test
    public void enteringMoreThanFifteenMinutesEarlySaysNotYet() {
        home();
        // Row 3 is lesson 504, three hours away. Entering it gives the no_in_room message dialog,
        // and no activity is started.
        click(row(R.id.rv_curriculum, 3, R.id.tv_in));
        assertEquals(app.getString(R.string.no_in_room), dialogText(R.id.tv_message));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void cancellingABookedLessonAfterConfirmingRemovesIt() {
        home();
        // On row 3, tv_down asks to cancel the lesson. In the dialog, tv_cancel backs out and
        // tv_confirm goes ahead with the cancellation.
        click(row(R.id.rv_curriculum, 3, R.id.tv_down));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel));
        // "Think again" sends nothing: no loading dialog comes up.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(4, rows(R.id.rv_curriculum));
        click(row(R.id.rv_curriculum, 3, R.id.tv_down));
        // The confirmation message names the child, Tom.
        assertTrue(dialogText(R.id.tv_message).contains("Tom"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        // After confirming, the lesson leaves the list, so 4 rows become 3.
        waitFor(() -> rows(R.id.rv_curriculum) == 3);
    }

    @Test
    public void classroomFeedbackIsSentAndItsMessageShows() {
        home();
        // On row 0, the lesson starting soon, the same tv_down id opens a feedback dialog instead
        // of the cancel dialog that row 3 shows.
        click(row(R.id.rv_curriculum, 0, R.id.tv_down));
        Dialog dialog = ShadowDialog.getLatestDialog();
        type((EditText) dialog.findViewById(R.id.et_content), "The sound was poor");
        click(dialog.findViewById(R.id.tv_confirm));
        waitFor(() -> "Thank you for your feedback".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aBookedLessonsPdfCoursewareOpensPageByPage() {
        home();
        click(row(R.id.rv_curriculum, 0, R.id.ll_look_course));
        PDFActivity pdf = next(PDFActivity.class);
        // The courseware here is a two-page PDF. The page label follows the pager, so moving to
        // item 1 reads "2/2".
        waitFor(() -> text(pdf, R.id.tv_page).equals("1/2"));
        ((ViewPager) pdf.findViewById(R.id.pdf_pager)).setCurrentItem(1);
        assertEquals("2/2", text(pdf, R.id.tv_page));
    }

    @Test
    public void theLastLessonsImageCoursewareOpens() {
        home();
        // This ll_look_course is looked up on the activity, so it is the first match, the
        // last-lesson card's button, not a row's.
        click(main.findViewById(R.id.ll_look_course));
        CourseImgActivity img = next(CourseImgActivity.class);
        waitFor(() -> ((RecyclerView) img.findViewById(R.id.rv_img)).getAdapter().getItemCount() == 2);
    }

    @Test
    public void theBannerOpensItsPage() {
        home();
        // Clicks again on each poll until a start is recorded, because the banner may not be bound
        // to its data at the first click. peek leaves the intent in place for next() to take.
        waitFor(() -> {
            click(main.findViewById(R.id.iv_banner_def));
            return shadowOf(app).peekNextStartedActivity() != null;
        });
        AgreementActivity page = next(AgreementActivity.class);
        assertEquals("Spring term", text(page, R.id.tv_title));
    }

    @Test
    public void theArClassOpensAndComesBack() {
        home();
        click(main.findViewById(R.id.iv_child_ArBtn));
        MainUnityActivity ar = next(MainUnityActivity.class);
        // Closing the AR screen finishes only that activity; MainActivity stays alive underneath.
        click(ar.findViewById(R.id.btn_unity_close));
        assertTrue(ar.isFinishing());
        assertFalse(main.isFinishing());
    }

    @Test
    public void theLastLessonsHomeworkRowsOpenTheHomeworkScreens() {
        home();
        // Lesson 401 has both homeworks, so both homework rows show on the card.
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_class_practice).getVisibility());
        click(main.findViewById(R.id.ll_syn_learning));
        Intent word = started(WordActivity.class);
        // The lesson id goes as a String extra. The title joins the Chinese-side course name and
        // the English level line.
        assertEquals("401", word.getStringExtra("id"));
        assertEquals("Animals Level 1 Unit 2 Lesson 4", word.getStringExtra("title"));
        click(main.findViewById(R.id.ll_class_practice));
        WebViewActivity web = next(WebViewActivity.class);
        // Only the path is checked; the host comes from the test server's URL.
        assertTrue(web.getIntent().getStringExtra("url").endsWith("/page/homework/401"));
    }
}
