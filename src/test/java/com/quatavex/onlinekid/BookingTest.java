/*
 * Drives the Book-a-teacher flow end to end against the server. Each test starts from bookingTab,
 * which logs in, switches tabs and waits for the course header and the first rows; then it taps
 * views and waits for lists to match expected text. Lists are read through rows, which forces a
 * measure and layout on a 1080 by 6000 frame so a RecyclerView creates its children without a real
 * screen. column and slots flatten those rows into one comma-joined string per assertion. Waits
 * also require settled, so no refresh or load-more is still running when the next tap is made.
 */
package com.quatavex.onlinekid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.google.android.material.tabs.TabLayout;
import com.quatavex.onlinekid.config.SPConfig;
import com.quatavex.onlinekid.ui.SubscribeActivity;
import com.quatavex.onlinekid.ui.TeacherDetailsActivity;
import com.quatavex.onlinekid.ui.fragment.ScheduleListFragment;
import com.quatavex.onlinekid.uitil.MySharedPreferencesUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Booking jobs from the app's start: browse and filter the teachers on the Book-a-teacher tab,
 * see a teacher's details, follow and pin, and book a slot.
 */
public class BookingTest extends ServerTest {

    /** The Book-a-teacher tab, once its search conditions and first teachers have arrived. */
    private MainActivity bookingTab() {
        MainActivity main = startLoggedIn();
        // The tab is opened by clicking its button, as a user would.
        click(main.findViewById(R.id.rb_subscribe));
        // The header text and the rows come from separate replies, and the first page goes out
        // before the conditions arrive, so waiting on both covers whichever reply lands last.
        waitFor(() -> text(main, R.id.tv_course_name).equals("Phonics") && !rows(main.findViewById(R.id.rv_teacher)).isEmpty());
        return main;
    }

    /** The rows a list shows, laid out on a tall screen. */
    private static List<View> rows(RecyclerView rv) {
        // A RecyclerView only creates children for the area it is laid out in. An exact 6000-pixel
        // height gives room for every row these short lists hold, so getChildCount counts all of
        // them; a list taller than that would be cut at what fits.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 6000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            rows.add(rv.getChildAt(i));
        }
        return rows;
    }

    /** Each row's text in the view with this id, joined with commas ("-" where it is hidden). */
    private static String column(View list, int id) {
        // If a row has no view with this id, findViewById gives null and the visibility check
        // throws.
        StringBuilder out = new StringBuilder();
        for (View row : rows((RecyclerView) list)) {
            TextView view = row.findViewById(id);
            // The comma goes only before the second and later entries, so an empty list gives "".
            // Taught tags on the first three of five rows give "Taught before,Taught before,Taught
            // before,-,-".
            out.append(out.length() > 0 ? "," : "").append(view.getVisibility() == View.VISIBLE ? view.getText() : "-");
        }
        return out.toString();
    }

    /** Waits for the rows, and for the refresh layouts to settle, as a user would before the next tap. */
    private static void waitForColumn(Activity activity, int list, int id, String expected) {
        // The column is reread on each check because rows are rebuilt after each reply. settled
        // starts from the decor view, so any refresh layout on the screen counts, not only the
        // list's own.
        waitFor(() -> column(activity.findViewById(list), id).equals(expected) && settled(activity.getWindow().getDecorView()));
    }

    private static boolean settled(View view) {
        // Any state other than None means a refresh or load-more is still in progress, and the
        // walk stops at the first such layout.
        if (view instanceof SmartRefreshLayout && ((SmartRefreshLayout) view).getState() != RefreshState.None) {
            return false;
        }
        // Because the instanceof test sits in the loop condition, a leaf view skips the loop and
        // counts as settled without a cast.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (!settled(((ViewGroup) view).getChildAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * The index counts laid-out rows from the top. It matches the adapter position only because
     * every row fits in the 6000-pixel frame.
     */
    private static View row(Activity activity, int list, int index) {
        return rows(activity.findViewById(list)).get(index);
    }

    /**
     * autoRefresh runs the same refresh a pull-down gives, which reloads the first page.
     */
    private static void pull(Activity activity) {
        ((SmartRefreshLayout) activity.findViewById(R.id.srl)).autoRefresh();
    }

    /**
     * Pages hold four teachers. Load-more appends Frank as a fifth, and a refresh drops back to
     * the first four, so a refresh replaces the list rather than adding to it.
     */
    @Test
    public void browsesTeachersPullsAndLoadsMore() {
        MainActivity main = bookingTab();
        // The first page goes out before the conditions arrive; it holds the first course's teachers, the one the header shows.
        assertEquals("Anna,Ben,David,Emma", column(main.findViewById(R.id.rv_teacher), R.id.tv_teacher_name));
        assertEquals("Phonics", text(main, R.id.tv_course_name));
        assertEquals("Any day", text(main, R.id.tv_time));
        View anna = row(main, R.id.rv_teacher, 0);
        assertEquals("28 years old 5 years teaching", text(anna, R.id.tv_ago_and_years));
        assertEquals("3.8 points", text(anna, R.id.tv_star));
        // The rating is a float, so it is compared within 0.01 of the 3.8 the text shows.
        assertEquals(3.8f, ((RatingBar) anna.findViewById(R.id.rb_star)).getRating(), 0.01f);
        ((SmartRefreshLayout) main.findViewById(R.id.srl)).autoLoadMore();
        // Waiting on five names also waits, through settled, for the load-more to finish before
        // the next tap.
        waitForColumn(main, R.id.rv_teacher, R.id.tv_teacher_name, "Anna,Ben,David,Emma,Frank");
        // Taught tags for the teachers the child has had lessons with; nobody is followed yet.
        assertEquals("Taught before,Taught before,Taught before,-,-", column(main.findViewById(R.id.rv_teacher), R.id.tv_have_teaching));
        assertEquals("-,-,-,-,-", column(main.findViewById(R.id.rv_teacher), R.id.tv_focus_on));
        pull(main);
        waitForColumn(main, R.id.rv_teacher, R.id.tv_teacher_name, "Anna,Ben,David,Emma");
        // The first page's last teacher opens with her details.
        click(row(main, R.id.rv_teacher, 3).findViewById(R.id.tv_look_details));
        TeacherDetailsActivity emma = next(TeacherDetailsActivity.class);
        // The details screen opens before its data arrives, so the test waits until the teacher's
        // name is filled in.
        waitFor(() -> text(emma, R.id.tv_teacher_name).equals("Emma"));
        assertEquals("Country: Ireland", text(emma, R.id.tv_countries));
    }

    /**
     * Three time choices are listed. Picking Weekends at row 2 hides the list, sets the header and
     * narrows the teachers to Anna, David and Frank. Choosing Speaking from the course list then
     * sets that header and reloads the teachers as Anna, Cara and Frank.
     */
    @Test
    public void filtersByLessonTimeAndCourse() {
        MainActivity main = bookingTab();
        click(main.findViewById(R.id.tv_time));
        assertEquals(View.VISIBLE, main.findViewById(R.id.rv_time).getVisibility());
        assertEquals("Any day,Weekdays,Weekends", column(main.findViewById(R.id.rv_time), R.id.tv_text));
        click(row(main, R.id.rv_time, 2));
        assertEquals(View.GONE, main.findViewById(R.id.rv_time).getVisibility());
        assertEquals("Weekends", text(main, R.id.tv_time));
        waitForColumn(main, R.id.rv_teacher, R.id.tv_teacher_name, "Anna,David,Frank");
        click(main.findViewById(R.id.iv_course_name));
        assertEquals("Phonics,Speaking", column(main.findViewById(R.id.rv_course_name), R.id.tv_text));
        click(row(main, R.id.rv_course_name, 1));
        assertEquals("Speaking", text(main, R.id.tv_course_name));
        waitForColumn(main, R.id.rv_teacher, R.id.tv_teacher_name, "Anna,Cara,Frank");
    }

    /**
     * Gender and age are picked as children of their tag rows and take effect only through the
     * panel's tv_subscribe button, which also closes the panel. The choices add up: gender child 0
     * gives Ben, David and Frank, and age child 1 then narrows that to Ben and David. Reset
     * followed by the same button brings back the unfiltered first page.
     */
    @Test
    public void filtersByGenderAndAgeAndResets() {
        MainActivity main = bookingTab();
        click(main.findViewById(R.id.tv_teacher_type));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_teacher_type).getVisibility());
        click(((ViewGroup) main.findViewById(R.id.tl_sax)).getChildAt(0));
        click(main.findViewById(R.id.ll_teacher_type).findViewById(R.id.tv_subscribe));
        assertEquals(View.GONE, main.findViewById(R.id.ll_teacher_type).getVisibility());
        waitForColumn(main, R.id.rv_teacher, R.id.tv_teacher_name, "Ben,David,Frank");
        click(main.findViewById(R.id.iv_teacher_type));
        click(((ViewGroup) main.findViewById(R.id.tl_ago)).getChildAt(1));
        click(main.findViewById(R.id.ll_teacher_type).findViewById(R.id.tv_subscribe));
        waitForColumn(main, R.id.rv_teacher, R.id.tv_teacher_name, "Ben,David");
        click(main.findViewById(R.id.iv_teacher_type));
        click(main.findViewById(R.id.tv_reset));
        click(main.findViewById(R.id.ll_teacher_type).findViewById(R.id.tv_subscribe));
        waitForColumn(main, R.id.rv_teacher, R.id.tv_teacher_name, "Anna,Ben,David,Emma");
    }

    /**
     * The index is a row on the first page. The wait is on the comment rows because those are what
     * the callers read next.
     */
    private TeacherDetailsActivity details(MainActivity main, int index) {
        click(row(main, R.id.rv_teacher, index).findViewById(R.id.tv_look_details));
        TeacherDetailsActivity details = next(TeacherDetailsActivity.class);
        waitFor(() -> !rows(details.findViewById(R.id.rv_comment)).isEmpty());
        return details;
    }

    /**
     * Anna has four comments, one of them dissatisfied. Tapping that filter reloads the list with
     * only the fourth commenter's row and its text.
     */
    @Test
    public void showsTeacherDetailsAndComments() {
        TeacherDetailsActivity details = details(bookingTab(), 0);
        assertEquals("Anna", text(details, R.id.tv_teacher_name));
        assertEquals("Country: Canada", text(details, R.id.tv_countries));
        assertEquals("4 comments", text(details, R.id.tv_comment_number));
        assertEquals("Dissatisfied (1)", text(details, R.id.rb_bad_comment));
        assertEquals("Patient and lively.", text(details, R.id.tv_kid_comments));
        TagFlowLayout tags = details.findViewById(R.id.fl_comment);
        assertEquals(5, tags.getChildCount());
        assertEquals("Patient", ((TextView) tags.getChildAt(0)).getText().toString());
        // Commenters' phone numbers arrive with their middle digits masked by asterisks.
        assertEquals("138****0000,139****2222,139****3333,139****4444", column(details.findViewById(R.id.rv_comment), R.id.tv_tel));
        click(details.findViewById(R.id.rb_bad_comment));
        waitForColumn(details, R.id.rv_comment, R.id.tv_tel, "139****4444");
        assertEquals("The sound was poor.", column(details.findViewById(R.id.rv_comment), R.id.tv_content));
    }

    /**
     * Follow and pin each toggle on a tap, and their labels change only once the server replies,
     * hence each wait. Anna is followed from her details, and Emma is pinned and followed from her
     * booking screen. A refresh then lists Emma first and both as Following, so the pinned teacher
     * sorts ahead of the rest.
     */
    @Test
    public void followsAndPinsFromTheDetailsAndTheBookingScreen() {
        MainActivity main = bookingTab();
        TeacherDetailsActivity details = details(main, 0);
        assertEquals("Follow", text(details, R.id.tv_focus_on));
        click(details.findViewById(R.id.tv_focus_on));
        waitFor(() -> text(details, R.id.tv_focus_on).equals("Following"));
        click(details.findViewById(R.id.tv_top));
        waitFor(() -> text(details, R.id.tv_top).equals("Pinned"));
        click(details.findViewById(R.id.tv_top));
        waitFor(() -> text(details, R.id.tv_top).equals("Pin"));
        // Emma, the last row, from her booking screen.
        click(row(main, R.id.rv_teacher, 3).findViewById(R.id.tv_subscribe));
        SubscribeActivity booking = next(SubscribeActivity.class);
        waitFor(() -> text(booking, R.id.tv_teacher_name).equals("Emma"));
        assertEquals("Pin", text(booking, R.id.tv_top));
        click(booking.findViewById(R.id.tv_top));
        waitFor(() -> text(booking, R.id.tv_top).equals("Pinned"));
        click(booking.findViewById(R.id.tv_focus_on));
        waitFor(() -> text(booking, R.id.tv_focus_on).equals("Following"));
        pull(main);
        // Emma moves from the last row to the first, and Frank stays off the four-row first page.
        waitForColumn(main, R.id.rv_teacher, R.id.tv_teacher_name, "Emma,Anna,Ben,David");
        assertEquals("Following,Following,-,-", column(main.findViewById(R.id.rv_teacher), R.id.tv_focus_on));
    }

    @Test
    public void aRefusedFollowIsToastedAndTheDialogCloses() {
        TeacherDetailsActivity details = details(bookingTab(), 0);
        // Signed out elsewhere: the stored token no longer counts.
        String token = JSON.parseObject(MySharedPreferencesUtils.getInstance(details).getString(SPConfig.USER)).getString("api_token");
        // The logout is sent with the app's own token.
        server.call("logout", token, "{\"customer_id\":\"1001\"}");
        click(details.findViewById(R.id.tv_focus_on));
        // The follow request carries the now-ended token, and the refusal is shown as this toast.
        waitFor(() -> "Please log in again".equals(ShadowToast.getTextOfLatestToast()));
        // The dialog opened for the request is dismissed on this failure path too.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Follow", text(details, R.id.tv_focus_on));
    }

    /** Anna's booking screen on tomorrow's page, once its slots are shown. */
    private SubscribeActivity bookingScreen(MainActivity main) {
        // Row 0 is Anna, whose booking screen all booking tests use.
        click(row(main, R.id.rv_teacher, 0).findViewById(R.id.tv_subscribe));
        SubscribeActivity booking = next(SubscribeActivity.class);
        TabLayout tabs = booking.findViewById(R.id.tl_time);
        // Fourteen tabs means the day strip has arrived. Tab 1 is tomorrow, labelled with the
        // English weekday abbreviation and the month and day.
        waitFor(() -> tabs.getTabCount() == 14);
        assertEquals("Anna", text(booking, R.id.tv_teacher_name));
        assertEquals("Phonics", text(booking, R.id.tv_course_name));
        assertEquals(new SimpleDateFormat("EEE MM-dd", Locale.ENGLISH).format(tomorrow().getTime()), tabs.getTabAt(1).getText().toString());
        tabs.getTabAt(1).select();
        // In the seed, tomorrow's page holds three slots, the middle one taken by another child.
        waitFor(() -> slots(booking).equals("09:00-09:25 Available,18:00-18:25 Taken,19:00-19:25 Available"));
        return booking;
    }

    /**
     * Gives midnight at the start of tomorrow in the default time zone. The fields are zeroed
     * before the day is added, and add rolls over month and year ends, so the 31st becomes the 1st
     * of the next month.
     */
    private static Calendar tomorrow() {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        day.add(Calendar.DAY_OF_MONTH, 1);
        return day;
    }

    /** The slot cells of the page on show. */
    private static RecyclerView page(SubscribeActivity booking) {
        // Several schedule fragments can exist at once, so only the resumed one is taken as the
        // page on show.
        for (Fragment f : booking.getSupportFragmentManager().getFragments()) {
            if (f instanceof ScheduleListFragment && f.isResumed()) {
                return f.getView().findViewById(R.id.rv_schedule);
            }
        }
        // When no schedule page is resumed yet, this gives null, and slots reads that as no cells.
        return null;
    }

    private static String slots(SubscribeActivity booking) {
        RecyclerView page = page(booking);
        StringBuilder out = new StringBuilder();
        for (View cell : page == null ? new ArrayList<View>() : rows(page)) {
            out.append(out.length() > 0 ? "," : "").append(text(cell, R.id.tv_time)).append(' ').append(text(cell, R.id.tv_name));
        }
        return out.toString();
    }

    /**
     * Booking the 09:00 slot changes its cell to Booked and puts the lesson on Home. Its start
     * appears there as tomorrow's date in yyyy-MM-dd form followed by 09:00:00.
     */
    @Test
    public void booksAFreeSlotAndTheHomeTabShowsIt() {
        MainActivity main = bookingTab();
        SubscribeActivity booking = bookingScreen(main);
        // Another child's lesson: a tap does nothing (no refusal is toasted).
        click(rows(page(booking)).get(1));
        click(rows(page(booking)).get(0));
        waitFor(() -> slots(booking).equals("09:00-09:25 Booked,18:00-18:25 Taken,19:00-19:25 Available"));
        // Neither the tap on the taken slot nor the booking shows any toast.
        assertNull(ShadowToast.getTextOfLatestToast());
        // The booking screen is closed so that the main screen takes the next taps.
        booking.finish();
        click(main.findViewById(R.id.rb_home));
        String start = new SimpleDateFormat("yyyy-MM-dd").format(tomorrow().getTime()) + " 09:00:00";
        waitFor(() -> column(main.findViewById(R.id.rv_curriculum), R.id.tv_time).contains(start));
    }

    /**
     * Another account books the 19:00 slot straight on the server, so the open screen still shows
     * it as Available. Tapping it gets the refusal toast, and the cells stay as they were.
     */
    @Test
    public void refusesASlotAnotherBookingTookFirst() {
        MainActivity main = bookingTab();
        SubscribeActivity booking = bookingScreen(main);
        String token = JSON.parseObject(server.login("13900000000")).getString("api_token");
        String reply = server.call("confirmReservation", token, "{\"student_info_id\":\"31\",\"teacher_info_id\":\"11\",\"course_id\":\"1\","
                + "\"appointment_time\":\"" + tomorrow().getTimeInMillis() / 1000 + "\",\"time_scope\":\"19:00-19:25\"}");
        // A 200 code shows the other booking went through before the tap.
        assertEquals(200, JSON.parseObject(reply).getIntValue("code"));
        click(rows(page(booking)).get(2));
        waitFor(() -> "This time is already booked".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("09:00-09:25 Available,18:00-18:25 Taken,19:00-19:25 Available", slots(booking));
    }
}
