/*
 * Drives the main tab host and the My tab through the real screens against the server that
 * ServerTest starts for each test, clicking views, typing text and waiting until server replies
 * show up in the views. Most tests start from myTab, which stores the demo parent's login,
 * launches the app and opens the My tab. Tests then assert on view text, toasts and which screen
 * is started next. Several also cross-check against direct server calls made with the stored
 * token. The pick and changePassword helpers bundle the multi-step interactions that more than one
 * assertion depends on.
 */
package com.quatavex.onlinekid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.quatavex.onlinekid.bean.AddressBean;
import com.quatavex.onlinekid.ui.ChangePasswordActivity;
import com.quatavex.onlinekid.ui.EditChildActivity;
import com.quatavex.onlinekid.ui.EditPersonalActivity;
import com.quatavex.onlinekid.ui.LoginActivity;
import com.quatavex.onlinekid.ui.MyChildActivity;
import com.quatavex.onlinekid.ui.PersonalActivity;
import com.quatavex.onlinekid.ui.fragment.CompleteFragment;
import com.quatavex.onlinekid.ui.fragment.HomeFragment;
import com.quatavex.onlinekid.ui.fragment.MyFragment;
import com.quatavex.onlinekid.ui.fragment.SubscribeFragment;
import com.quatavex.onlinekid.uitil.SPUtil;
import com.quatavex.onlinekid.widget.MyDrawableRadioButton;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The tab host and the My tab: account, personal info, children, password, language, log out.
 */
public class MyTabTest extends ServerTest {

    /** Logs the demo parent in, starts the app and opens the My tab once its account has loaded. */
    private MainActivity myTab() {
        MainActivity main = startLoggedIn();
        click(main.findViewById(R.id.rb_my));
        // The star count is filled only after the account and achievement replies arrive, so
        // waiting for it lets every test that uses myTab read loaded values at once.
        waitFor(() -> !text(main, R.id.tv_star).isEmpty());
        return main;
    }

    /**
     * The fragment in the R.id.fragment container is the one the selected tab shows, so the tab
     * tests check its class.
     */
    private static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.fragment);
    }

    /** Taps the row until its list (first entry given) has come from the server, then picks an entry. */
    private static void pick(View row, String first, int position) {
        // A one-element array lets the lambda, which may only capture effectively final locals,
        // hand out the list found in the last round.
        ListView[] list = new ListView[1];
        waitFor(() -> {
            // The row is tapped again in each round, because a popup opened before the reply came
            // may show an empty or stale list. The round succeeds only when the latest popup shows
            // and its first entry's English name equals first, which tells the expected list apart
            // from the list of the previous choice.
            click(row);
            PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            list[0] = pop.getContentView().findViewById(R.id.lv_address);
            return pop.isShowing() && list[0].getCount() > 0
                    && first.equals(((AddressBean) list[0].getItemAtPosition(0)).getEnglish_name());
        });
        // The view is null and the position doubles as the id; idling afterwards lets the item
        // listener update the row's text before the caller checks it.
        list[0].performItemClick(null, position, position);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void switchesTabsAndLeavesOnTheSecondBack() {
        MainActivity main = startLoggedIn();
        assertTrue(shown(main) instanceof HomeFragment);
        click(main.findViewById(R.id.rb_complete));
        assertTrue(shown(main) instanceof CompleteFragment);
        click(main.findViewById(R.id.rb_subscribe));
        assertTrue(shown(main) instanceof SubscribeFragment);
        click(main.findViewById(R.id.rb_my));
        assertTrue(shown(main) instanceof MyFragment);
        click(main.findViewById(R.id.rb_home));
        assertTrue(shown(main) instanceof HomeFragment);
        // The first back press only warns with the two_pass toast and keeps the activity; the
        // second finishes it.
        main.onBackPressed();
        assertEquals(main.getString(R.string.two_pass), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
        // a tab button without a top drawable inflates too
        assertNull(new MyDrawableRadioButton(main, Robolectric.buildAttributeSet().build()).getCompoundDrawables()[1]);
    }

    @Test
    public void showsMyAccountAndTheDefaultChildsAchievements() {
        MainActivity main = myTab();
        assertEquals("Lily Wang", text(main, R.id.tv_name));
        assertEquals("+86 138****0000", text(main, R.id.tv_tel));
        assertEquals("Tom", text(main, R.id.tv_chile_name));
        // The server call below runs as the same logged-in parent, using the token the app stored.
        String token = SPUtil.getUer(main).getApi_token();
        // The expected numbers are fetched from the server for student 21 rather than written
        // down, so the check follows whatever data the server holds.
        JSONObject got = JSON.parseObject(server.call("getStudentAchievement", token,
                "{\"student_info_id\":\"21\"}")).getJSONObject("data");
        // The reply's satisfaction maps to tv_star and its unit maps to tv_medal.
        assertEquals(got.getString("satisfaction"), text(main, R.id.tv_star));
        assertEquals(got.getString("unit"), text(main, R.id.tv_medal));
    }

    @Test
    public void editsPersonalInfoAndShowsItOnReturn() {
        MainActivity main = myTab();
        click(main.findViewById(R.id.ll_personal));
        PersonalActivity personal = next(PersonalActivity.class);
        assertEquals("lily@example.com", text(personal, R.id.tv_email));
        assertEquals("China Beijing Dongcheng", text(personal, R.id.tv_address));
        click(personal.findViewById(R.id.tv_tool));
        EditPersonalActivity edit = next(EditPersonalActivity.class);
        type(edit.findViewById(R.id.et_en_name), "Lucy Wang");
        type(edit.findViewById(R.id.et_wx_number), "lucy_wx");
        // The address has no "@", so this first save stops at the email check with the
        // edit_email_yes toast and nothing is sent.
        type(edit.findViewById(R.id.et_email), "lucy.example.com");
        click(edit.findViewById(R.id.tv_save));
        assertEquals(edit.getString(R.string.edit_email_yes), ShadowToast.getTextOfLatestToast());
        type(edit.findViewById(R.id.et_email), "lucy@example.com");
        // The country list starts with China; position 1 is United States, and choosing it also
        // sets the time zone asserted next.
        pick(edit.findViewById(R.id.ll_countries), "China", 1);
        assertEquals("United States", text(edit, R.id.tv_countries));
        assertEquals("UTC-05:00", text(edit, R.id.tv_time_zone));
        pick(edit.findViewById(R.id.ll_province), "California", 0);
        // The city list for California starts with Los Angeles, so position 1 gives San Francisco.
        pick(edit.findViewById(R.id.ll_city), "Los Angeles", 1);
        assertEquals("San Francisco", text(edit, R.id.tv_city));
        click(edit.findViewById(R.id.tv_save));
        // The edit screen finishes only after the save reply. The personal screen below was never
        // reopened, so its new values show that it refreshed on return.
        waitFor(edit::isFinishing);
        assertEquals("Lucy Wang", text(personal, R.id.tv_en_name));
        assertEquals("lucy_wx", text(personal, R.id.tv_wx_number));
        assertEquals("lucy@example.com", text(personal, R.id.tv_email));
        // The address line joins country, province and city with single spaces.
        assertEquals("United States California San Francisco", text(personal, R.id.tv_address));
        assertEquals("UTC-05:00", text(personal, R.id.tv_time_zone));
    }

    @Test
    public void makesAnotherChildTheDefault() {
        MainActivity main = myTab();
        click(main.findViewById(R.id.ll_chile_details));
        MyChildActivity children = next(MyChildActivity.class);
        RecyclerView rv = children.findViewById(R.id.rv_child);
        assertEquals(2, rv.getAdapter().getItemCount());
        // Row 1 is the child that is not yet the default, so its default marker starts hidden.
        View anna = rv.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(View.GONE, anna.findViewById(R.id.iv_def).getVisibility());
        click(anna);
        // The holder is looked up again in each round, because refreshing the list can rebind or
        // replace row views, and it may be null meanwhile.
        waitFor(() -> rv.findViewHolderForAdapterPosition(1) != null
                && rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_def).getVisibility() == View.VISIBLE);
        // Only one child is the default at a time: the old default's marker hides once the new one
        // shows.
        assertEquals(View.GONE, rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_def).getVisibility());
        assertEquals("Anna", text(main, R.id.tv_chile_name));
        click(main.findViewById(R.id.rb_home));
        // The home tab reads the same default child as the My tab header.
        assertEquals("Anna", text(main, R.id.tv_child_name));
    }

    @Test
    public void editsAChild() {
        MainActivity main = myTab();
        click(main.findViewById(R.id.ll_chile_details));
        MyChildActivity children = next(MyChildActivity.class);
        RecyclerView rv = children.findViewById(R.id.rv_child);
        click(rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_edit));
        EditChildActivity edit = next(EditChildActivity.class);
        // The child being edited starts as a boy, so tapping rb_woman is a real change.
        assertTrue(((RadioButton) edit.findViewById(R.id.rb_man)).isChecked());
        type(edit.findViewById(R.id.et_zh_name), "汤米");
        type(edit.findViewById(R.id.et_en_name), "Tommy");
        click(edit.findViewById(R.id.rb_woman));
        click(edit.findViewById(R.id.tv_birthday));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 2 is March and the field reads 2015-03-05.
        picker.updateDate(2015, 2, 5);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("2015-03-05", text(edit, R.id.tv_birthday));
        click(edit.findViewById(R.id.tv_save));
        waitFor(edit::isFinishing);
        // Row 0 is read again after the edit screen closes, to check that the list reloaded the
        // saved child.
        View tom = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Tommy", text(tom, R.id.tv_en_name));
        assertEquals("汤米", text(tom, R.id.tv_zh_name));
        assertEquals("Girl", text(tom, R.id.tv_sex));
        // The edited child is the default one, so the My tab header follows its new English name.
        assertEquals("Tommy", text(main, R.id.tv_chile_name));
    }

    /**
     * Fills the three fields and taps save, without waiting, so each caller waits for what it
     * expects: the screen finishing or a toast.
     */
    private ChangePasswordActivity changePassword(MainActivity main, String old, String password, String again) {
        click(main.findViewById(R.id.ll_change_password));
        ChangePasswordActivity change = next(ChangePasswordActivity.class);
        type(change.findViewById(R.id.et_old_password), old);
        type(change.findViewById(R.id.et_new_password), password);
        type(change.findViewById(R.id.et_re_password), again);
        click(change.findViewById(R.id.tv_save));
        return change;
    }

    @Test
    public void changesThePasswordAndTheNewOneLogsIn() {
        MainActivity main = myTab();
        ChangePasswordActivity change = changePassword(main, PASSWORD, "xyz789", "xyz789");
        waitFor(change::isFinishing);
        // A fresh login with the new password returning code 200 shows the server stored the
        // change, not just the screen.
        assertEquals(200, JSON.parseObject(server.call("login", null,
                "{\"area_phone_number\":\"86\",\"telephone\":\"" + PHONE + "\",\"password\":\"xyz789\",\"login_type\":1}")).getIntValue("code"));
    }

    @Test
    public void refusesAWrongOldPasswordAndDifferentNewOnes() {
        MainActivity main = myTab();
        ChangePasswordActivity change = changePassword(main, "wrong1", "xyz789", "xyz780");
        // Differing new passwords are refused on the device: the toast is there at once, with no
        // wait for the server.
        assertEquals(change.getString(R.string.password_differ), ShadowToast.getTextOfLatestToast());
        type(change.findViewById(R.id.et_re_password), "xyz789");
        click(change.findViewById(R.id.tv_save));
        // With matching new passwords the request reaches the server, and its message about the
        // old password becomes the toast while the screen stays open.
        waitFor(() -> "The old password is wrong".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(change.isFinishing());
    }

    @Test
    public void switchesTheLanguageAndKeepsItAfterARestart() {
        MainActivity main = myTab();
        // Switching the language starts MainActivity again, and the new instance keeps the My tab
        // selected.
        click(main.findViewById(R.id.iv_language));
        MainActivity again = next(MainActivity.class);
        assertTrue(((RadioButton) again.findViewById(R.id.rb_my)).isChecked());
        assertEquals("首页", text(again, R.id.rb_home));
        // A restart: the process's language is gone, the application starts again.
        MyApplication.language = 0;
        MyApplication.initLanguage(RuntimeEnvironment.getApplication(), 2);
        RuntimeEnvironment.getApplication().onCreate();
        // A fresh launch builds new screens, so the label shown comes from what the application
        // restored at onCreate, not from the earlier activity.
        launch();
        assertEquals("首页", text(next(MainActivity.class), R.id.rb_home));
    }

    @Test
    public void logsOutAndThenStartsOnTheLoginScreen() {
        MainActivity main = myTab();
        // The token is kept before logging out, to prove below that the server no longer accepts
        // it.
        String token = SPUtil.getUer(main).getApi_token();
        click(main.findViewById(R.id.tv_login_out));
        waitFor(main::isFinishing);
        next(LoginActivity.class);
        assertFalse(SPUtil.isLogin(main));
        // The old token now gets 401 from the server, so logging out ended the session there as
        // well as on the device.
        assertEquals(401, JSON.parseObject(server.call("getCustomerInfo", token,
                "{\"customer_id\":\"1001\"}")).getIntValue("code"));
        // With no stored login, a new launch goes to the login screen.
        launch();
        next(LoginActivity.class);
    }
}
