/*
 * Exercises the ToolsViewTemp whiteboard tool bar. showBar sets the local user's role and the
 * class-begun flag, builds an activity whose content is a RelativeLayout, creates and attaches the
 * bar and shows it; leaveRoom resets both statics afterwards. Assertions read the WhiteBoradConfig
 * instance, the GlobalToolsType statics, the bar's icons and the application's latest PopupWindow.
 * The tests check which tool is chosen, what popup choices write, and how folding and dragging
 * move the bar.
 */
package com.zalnotra.ui.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.classroomsdk.common.GlobalToolsType;
import com.classroomsdk.common.ToolsFormType;
import com.classroomsdk.common.ToolsPenType;
import com.classroomsdk.common.ToolsType;
import com.classroomsdk.manage.WhiteBoradConfig;
import com.talkcloud.room.TKRoomManager;
import com.zalnotra.R;
import com.zalnotra.room.RoomSession;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The whiteboard tool bar in a classroom's RelativeLayout, used as a student (role 2) once class has begun.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolsViewTempTest {
    private final WhiteBoradConfig config = WhiteBoradConfig.getsInstance();
    private Activity activity;
    private RelativeLayout room;

    /** As the classroom does: inflate the bar into the room's layout and show it when class has begun. */
    private ToolsViewTemp showBar(int role) {
        // The role is set before the bar is built and shown; the finger button's visibility for
        // roles 0 and 98 in the first test depends on it.
        TKRoomManager.getInstance().getMySelf().role = role;
        RoomSession.isClassBegin = true;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        room = new RelativeLayout(activity);
        activity.setContentView(room);
        ToolsViewTemp bar = new ToolsViewTemp(activity);
        // Called by hand because the bar is constructed in code, and only a layout inflater would
        // call it.
        bar.onFinishInflate();
        room.addView(bar, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Idling lays the bar out inside the room before showTools places it; the later right-edge
        // check relies on that position.
        shadowOf(Looper.getMainLooper()).idle();
        bar.showTools(true);
        shadowOf(Looper.getMainLooper()).idle();
        return bar;
    }

    @After
    public void leaveRoom() {
        // Both values are static and outlive the test, so they are put back for the next one.
        TKRoomManager.getInstance().getMySelf().role = -1;
        RoomSession.isClassBegin = false;
    }

    /**
     * The popup returned is compared by identity before and after a click to tell whether the
     * click opened a new one.
     */
    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private void assertIcon(ImageView icon, int drawable) {
        // Comparing constant states checks that the icon comes from the same drawable resource,
        // without needing the same Drawable instance.
        assertSame(activity.getDrawable(drawable).getConstantState(), icon.getDrawable().getConstantState());
    }

    @Test
    public void eachToolSelectsItselfAndOpensItsPopup() {
        // Role 0 hides the finger tool, while roles 98 and 2 show it.
        assertEquals(View.GONE, showBar(0).findViewById(R.id.tool_finger).getVisibility());
        assertEquals(View.VISIBLE, showBar(98).findViewById(R.id.tool_finger).getVisibility());
        ToolsViewTemp bar = showBar(2);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals(View.VISIBLE, bar.iv_finger.getVisibility());

        // Each row lists the button, the tool type it should select, its selected icon, and
        // whether it opens a popup.
        Object[][] tools = {
                {bar.iv_pen, ToolsType.pen, R.drawable.tk_tools_pen_selected, true},
                {bar.iv_font, ToolsType.font, R.drawable.tk_tools_text_selected, true},
                {bar.iv_form, ToolsType.form, R.drawable.tk_tools_juxing_selected, true},
                {bar.iv_eraser, ToolsType.eraser, R.drawable.tk_tools_xiangpi_selected, true},
                {bar.iv_default, ToolsType.defaule, R.drawable.tk_tools_mouse_selected, false},
                {bar.iv_finger, ToolsType.finger, R.drawable.purple_finger_press, false},
        };
        for (Object[] tool : tools) {
            // The popup before the click is kept so that tools without a popup can be shown to
            // leave it unchanged.
            PopupWindow before = latestPopup();
            ((View) tool[0]).performClick();
            assertEquals(tool[1], config.getToolsType());
            assertEquals(tool[1], GlobalToolsType.global_type);
            assertIcon((ImageView) tool[0], (Integer) tool[2]);
            if ((Boolean) tool[3]) {
                assertNotSame(tool[1] + " opens its popup", before, latestPopup());
                assertTrue(latestPopup().isShowing());
                // Dismissing leaves no popup showing when the next tool is clicked.
                latestPopup().dismiss();
            } else {
                assertSame(before, latestPopup());
            }
        }
        // After the later tools were chosen, the pen icon is back to its default image.
        assertIcon(bar.iv_pen, R.drawable.tk_tools_pen_default);
    }

    @Test
    public void popupChoicesReachTheConfig() {
        ToolsViewTemp bar = showBar(2);

        bar.iv_pen.performClick();
        View pen = latestPopup().getContentView();
        ((ViewGroup) pen.findViewById(R.id.tk_color_selector)).getChildAt(2).performClick();
        ((ViewGroup) pen.findViewById(R.id.ll_tools_kinds)).getChildAt(1).performClick();
        ((SeekBar) pen.findViewById(R.id.sb_tools_size)).setProgress(42);
        assertEquals(Color.parseColor("#FFCC00"), config.getmToolsPenColor());
        // The chosen pen color also goes into the local user's properties as primaryColor, in hex
        // text form.
        assertEquals("#FFCC00", TKRoomManager.getInstance().getMySelf().properties.get("primaryColor"));
        assertEquals(ToolsPenType.marker, config.getmToolsPenType());
        assertEquals(42, config.getmToolsPenProgress());
        // Choosing the second pen kind switches the pen icon to the marker image.
        assertIcon(bar.iv_pen, R.drawable.tk_tools_pen_marker);

        bar.iv_font.performClick();
        View font = latestPopup().getContentView();
        ((ViewGroup) font.findViewById(R.id.tk_color_selector)).getChildAt(4).performClick();
        ((SeekBar) font.findViewById(R.id.sb_tools_size)).setProgress(33);
        assertEquals(Color.parseColor("#007AFF"), config.getmToolsFontColor());
        assertEquals(33, config.getmToolsFontSize());
        // The font choice runs after the pen was set to marker, which is why the pen kind is
        // checked here.
        assertEquals("another tool puts the pen back to its plain kind", ToolsPenType.pen, config.getmToolsPenType());

        bar.iv_form.performClick();
        View form = latestPopup().getContentView();
        ((ViewGroup) form.findViewById(R.id.tk_color_selector)).getChildAt(1).performClick();
        ((ViewGroup) form.findViewById(R.id.ll_tools_kinds)).getChildAt(2).performClick();
        ((SeekBar) form.findViewById(R.id.sb_tools_size)).setProgress(7);
        assertEquals(Color.parseColor("#FF3B30"), config.getmToolsFormColor());
        assertEquals(ToolsFormType.filledOval, config.getmToolsFormType());
        assertEquals(7, config.getmToolsFormWidth());
        assertIcon(bar.iv_form, R.drawable.tk_tools_form_filled_oval);

        bar.iv_eraser.performClick();
        ((SeekBar) latestPopup().getContentView().findViewById(R.id.sb_tools_size)).setProgress(55);
        assertEquals(55, config.getmToolsEraserWidth());
        // The eraser width is kept in two places, and both must follow the seek bar.
        assertEquals(55, GlobalToolsType.global_erasersize);
    }

    @Test
    public void arrowFoldsAndDragMovesTheBarInsideItsParent() {
        ToolsViewTemp bar = showBar(2);
        // The arrow toggles folding: the first tap hides the tool group and its divider, and the
        // second shows them again.
        bar.iv_top_arrow.performClick();
        assertEquals(View.GONE, bar.tools_form_all.getVisibility());
        assertEquals(View.GONE, bar.view_line.getVisibility());
        bar.iv_top_arrow.performClick();
        assertEquals(View.VISIBLE, bar.tools_form_all.getVisibility());
        assertEquals(View.VISIBLE, bar.view_line.getVisibility());

        // The bar starts with its right edge one margin in from the room's right edge.
        int right = room.getWidth() - bar.margin;
        assertEquals("shown at the right edge", right, bar.getRight());
        int left = bar.getLeft();
        int top = bar.getTop();
        drag(bar, -30, 20);
        assertEquals(left - 30, bar.getLeft());
        assertEquals(top + 20, bar.getTop());
        // Drags far past the room stop the bar one margin inside each edge, so it never leaves its
        // parent.
        drag(bar, -5000, -5000);
        assertEquals(bar.margin, bar.getLeft());
        assertEquals(bar.margin, bar.getTop());
        drag(bar, 5000, 5000);
        assertEquals(right, bar.getRight());
        assertEquals(room.getHeight() - bar.margin, bar.getBottom());
    }

    /**
     * Sends down, move and up events starting at (100, 100), so the move is exactly dx and dy.
     * Idling afterwards applies the new position before the caller reads it.
     */
    private static void drag(View bar, int dx, int dy) {
        long now = SystemClock.uptimeMillis();
        bar.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        bar.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100 + dx, 100 + dy, 0));
        bar.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100 + dx, 100 + dy, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
