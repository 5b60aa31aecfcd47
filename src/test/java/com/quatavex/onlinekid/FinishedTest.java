/*
 * Drives MainActivity under Robolectric as the seeded parent, switches to the finished-lessons tab
 * and checks what that tab shows and opens. Most tests start from finishedTab, which logs in,
 * launches, builds MainActivity and waits for the first page of rows. The row and item helpers lay
 * out a RecyclerView before reading its view holders. Some tests change the server's data through
 * server.call and then reload the tab, so the assertions check that a reload picks up the change.
 * The controller field is kept so that a test can pause and resume MainActivity.
 */
package com.quatavex.onlinekid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.quatavex.onlinekid.ui.CourseImgActivity;
import com.quatavex.onlinekid.ui.EvaluationTeacherActivity;
import com.quatavex.onlinekid.ui.MyEvaluationActivity;
import com.quatavex.onlinekid.ui.PDFActivity;
import com.quatavex.onlinekid.uitil.SPUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The finished-lessons tab, logged in as the demo parent: the list, its course filter, rating the
 * teacher, my evaluation and the courseware button of a row (HomeworkTest and ClassroomTest start
 * from its homework and playback buttons).
 */
public class FinishedTest extends ServerTest {
    /**
     * Kept after finishedTab so that ratesTheTeacher can pause and resume the same MainActivity
     * and make it reload.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    /** From the app's start to the finished-lessons tab, with its first page loaded. */
    private void finishedTab() {
        loginAsParent();
        launch();
        // Builds MainActivity from the intent recorded as started for it, not from a bare intent;
        // setup() runs the activity through create, start and resume.
        controller = Robolectric.buildActivity(MainActivity.class, started(MainActivity.class)).setup();
        main = controller.get();
        // rb_complete is the finished-lessons tab button. The wait needs at least one row, so a
        // tab with no finished lessons would never satisfy it; showsNoDataWithoutFinishedLessons
        // opens the tab on its own for that reason.
        click(main.findViewById(R.id.rb_complete));
        waitFor(() -> rows() > 0);
    }

    private int rows() {
        RecyclerView rv = main.findViewById(R.id.rv_history_course);
        // The adapter can still be null before the first response arrives. Returning 0 then keeps
        // polled conditions such as rows() > 0 from throwing.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    private static View item(RecyclerView rv, int i) {
        // Robolectric does not lay out views by itself, so findViewHolderForAdapterPosition would
        // find nothing. An exact 1080 by 9000 pass binds as many rows as fit. A position outside
        // that height gives a null holder, and reading itemView then throws.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(9000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 9000);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    private View row(int i) {
        return item(main.findViewById(R.id.rv_history_course), i);
    }

    private SmartRefreshLayout srl() {
        return main.findViewById(R.id.srl);
    }

    /** Pulls the list down (or up, for the next page) once the last load has settled. */
    private void pull(boolean more) {
        // Waits until the previous refresh or load has finished, so the new request starts its own
        // load instead of landing during one still in progress.
        waitFor(() -> srl().getState() == RefreshState.None);
        if (more) {
            srl().autoLoadMore();
        } else {
            srl().autoRefresh();
        }
    }

    private Dialog question(int row) {
        click(row(row).findViewById(R.id.tv_evaluation));
        // Checking for ll_options makes sure the latest dialog is the question dialog and not
        // another dialog, such as a loading one, that may come up first.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.ll_options) != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void listsFinishedLessonsPageByPage() {
        finishedTab();
        // The first page holds 4 rows. The checks below show that which homework buttons appear,
        // and whether the button reads "Rate the teacher" or "My evaluation", vary from row to
        // row.
        assertEquals(4, rows());
        View first = row(0);
        assertEquals("Teacher:Anna", text(first, R.id.tv_teacher_name));
        assertEquals("[Phonics]", text(first, R.id.tv_title));
        assertEquals("Level 1 Unit 2 Lesson 4", text(first, R.id.tv_course_name_en));
        assertEquals("Animals [Formal lesson]", text(first, R.id.tv_course_name_zh));
        // Only the yyyy-MM-dd HH:mm:ss shape is checked, because the lesson time is not fixed.
        assertTrue(text(first, R.id.tv_time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertEquals("Rate the teacher", text(first, R.id.tv_evaluation));
        assertEquals(View.VISIBLE, first.findViewById(R.id.ll_syn_learning).getVisibility());
        assertEquals(View.VISIBLE, first.findViewById(R.id.ll_class_practice).getVisibility());
        View second = row(1);
        assertEquals("My evaluation", text(second, R.id.tv_evaluation));
        assertEquals(View.GONE, second.findViewById(R.id.ll_class_practice).getVisibility());
        assertEquals(View.GONE, row(2).findViewById(R.id.ll_syn_learning).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.cd_no_data).getVisibility());

        // Load more appends the next page: 4 rows plus 2 gives 6, and the last of them is a
        // Speaking lesson.
        pull(true);
        waitFor(() -> rows() == 6);
        assertEquals("[Speaking]", text(row(5), R.id.tv_title));

        // Rated elsewhere meanwhile: a pull shows page 1 afresh.
        server.call("saveStudentComment", SPUtil.getUer(main).getApi_token(), "{\"student_info_id\":\"21\",\"student_lesson_record_id\":\"401\",\"satisfaction\":4}");
        // A refresh replaces the list rather than appending to it. The count drops from 6 back to
        // 4, and row 0 now shows the rating that was just saved.
        pull(false);
        waitFor(() -> rows() == 4);
        assertEquals("My evaluation", text(row(0), R.id.tv_evaluation));
    }

    @Test
    public void showsNoDataWithoutFinishedLessons() {
        loginAsParent();
        // Switches the account to student 22, who has no finished lessons, before the app starts,
        // so the tab loads empty.
        server.call("changeChild", SPUtil.getUer(RuntimeEnvironment.getApplication()).getApi_token(), "{\"student_info_id\":\"22\"}");
        main = startLoggedIn();
        click(main.findViewById(R.id.rb_complete));
        // Waits for the no-data card rather than for rows, since the list never fills.
        waitFor(() -> main.findViewById(R.id.cd_no_data).getVisibility() == View.VISIBLE);
        assertEquals(0, rows());
    }

    @Test
    public void filtersByCourse() {
        finishedTab();
        click(main.findViewById(R.id.ll_class_type));
        // The course filter opens as a PopupWindow, read from the application's shadow. The arrow
        // iv_class_type is selected while the popup is showing.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        assertTrue(main.findViewById(R.id.iv_class_type).isSelected());
        RecyclerView courses = (RecyclerView) pop.getContentView();
        assertEquals("All courses", text(item(courses, 0), R.id.tv_text));
        assertEquals("Phonics", text(item(courses, 1), R.id.tv_text));
        // Item 0 is "All courses", so the courses follow from position 1. Position 2 is Speaking,
        // as the header then shows. Choosing it closes the popup, clears the arrow and reloads the
        // list with Speaking's 2 lessons.
        click(item(courses, 2));
        assertFalse(pop.isShowing());
        assertFalse(main.findViewById(R.id.iv_class_type).isSelected());
        assertEquals("Speaking", text(main, R.id.tv_class_type_name));
        waitFor(() -> rows() == 2);
        assertEquals("[Speaking]", text(row(0), R.id.tv_title));

        click(main.findViewById(R.id.ll_class_type));
        // The same popup content is reused after reopening, and choosing position 0 returns to all
        // 4 rows.
        click(item(courses, 0));
        assertEquals("All courses", text(main, R.id.tv_class_type_name));
        waitFor(() -> rows() == 4);
    }

    @Test
    public void ratesTheTeacher() {
        finishedTab();
        Dialog dialog = question(0);
        assertEquals("Did your child attend the whole lesson?", ((TextView) dialog.findViewById(R.id.tv_question)).getText().toString());
        // Option 0 is the answer that lets the rating go ahead: the dialog closes and
        // EvaluationTeacherActivity is started.
        click(((ViewGroup) dialog.findViewById(R.id.ll_options)).getChildAt(0));
        assertFalse(dialog.isShowing());
        EvaluationTeacherActivity rating = next(EvaluationTeacherActivity.class);
        // The star labels start at "Excellent" once the screen has loaded, so the wait also covers
        // that loading.
        waitFor(() -> text(rating, R.id.tv_power).equals("Excellent"));
        assertEquals("Excellent", text(rating, R.id.tv_network_quality));
        ((RatingBar) rating.findViewById(R.id.rb_star_power)).setRating(2);
        // Setting 2 stars relabels that bar at once, with no server round trip.
        assertEquals("Poor", text(rating, R.id.tv_power));
        type(rating.findViewById(R.id.et_evaluation), "Kind and clear");
        // tv_evaluation on the rating screen submits the rating; the screen finishes after a
        // successful save.
        click(rating.findViewById(R.id.tv_evaluation));
        waitFor(rating::isFinishing);
        assertEquals("Thank you for your rating", ShadowToast.getTextOfLatestToast());

        // The row shows "My evaluation" only after a pause and resume, so that pass is what
        // reloads the list.
        controller.pause().resume();
        waitFor(() -> text(row(0), R.id.tv_evaluation).equals("My evaluation"));
        // Reads the saved comment back from the server to check that the 2 stars and the text
        // typed above were stored.
        String mine = server.call("getStudentCommentTeacherContent", SPUtil.getUer(main).getApi_token(),
                "{\"student_info_id\":\"21\",\"student_lesson_record_id\":\"401\"}");
        assertEquals(2, JSON.parseObject(mine).getJSONObject("data").getJSONObject("my_comment").getIntValue("satisfaction"));
        assertEquals("Kind and clear", JSON.parseObject(mine).getJSONObject("data").getJSONObject("my_comment").getString("comment_content"));
    }

    @Test
    public void aWrongAnswerDoesNotOpenTheRating() {
        finishedTab();
        Dialog dialog = question(0);
        // Option 1 is a wrong answer. The dialog stays open with tv_wrong shown, and no rating
        // screen is started.
        click(((ViewGroup) dialog.findViewById(R.id.ll_options)).getChildAt(1));
        assertTrue(dialog.isShowing());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_wrong).getVisibility());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void showsMyEvaluation() {
        finishedTab();
        // Row 1 is already rated, so the same button opens MyEvaluationActivity instead of the
        // question dialog.
        click(row(1).findViewById(R.id.tv_evaluation));
        MyEvaluationActivity mine = next(MyEvaluationActivity.class);
        waitFor(() -> text(mine, R.id.tv_content).equals("Tom enjoyed it."));
        // A delta of 0 makes each rating match exactly.
        assertEquals(5f, ((RatingBar) mine.findViewById(R.id.rb_star_power)).getRating(), 0);
        assertEquals(4f, ((RatingBar) mine.findViewById(R.id.rb_courseware_content)).getRating(), 0);
        assertEquals(5f, ((RatingBar) mine.findViewById(R.id.rb_network_quality)).getRating(), 0);
        assertEquals("Colours", text(mine, R.id.tv_course_name));
    }

    @Test
    public void opensTheCourseware() {
        finishedTab();
        // Row 0's courseware is a set of images and opens CourseImgActivity with 2 pages. Row 1's
        // courseware opens PDFActivity instead.
        click(row(0).findViewById(R.id.ll_look_course));
        CourseImgActivity images = next(CourseImgActivity.class);
        RecyclerView pages = images.findViewById(R.id.rv_img);
        waitFor(() -> pages.getAdapter().getItemCount() == 2);

        click(row(1).findViewById(R.id.ll_look_course));
        PDFActivity pdf = next(PDFActivity.class);
        // Only the "1/" prefix is checked, so the total number of pages is not fixed by this test.
        waitFor(() -> text(pdf, R.id.tv_page).startsWith("1/"));
    }
}
