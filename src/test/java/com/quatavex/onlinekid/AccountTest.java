/*
 * Walks the account flows from launch against the server of ServerTest, using its launch, next,
 * click, type, text and waitFor helpers. enter focuses a field and types, pickArea opens the area
 * popup and taps the row with a given code, and askCode requests a code, checks the countdown
 * starts and reads the code the server sent. Each test moves between the login, code login,
 * register, reset, agreement and privacy screens, checking input notes, whether the action button
 * is enabled, toasts, the stored user and which screens finish.
 */
package com.quatavex.onlinekid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.quatavex.onlinekid.config.SPConfig;
import com.quatavex.onlinekid.ui.AgreementActivity;
import com.quatavex.onlinekid.ui.ForgetActivity;
import com.quatavex.onlinekid.ui.ForgetSuccessActivity;
import com.quatavex.onlinekid.ui.LoginActivity;
import com.quatavex.onlinekid.ui.PrivacyActivity;
import com.quatavex.onlinekid.ui.RegisterActivity;
import com.quatavex.onlinekid.ui.TelLoginActivity;
import com.quatavex.onlinekid.uitil.MySharedPreferencesUtils;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The account jobs from the launcher: area codes, password and code login, register, forgotten
 * password, agreement and privacy.
 */
public class AccountTest extends ServerTest {
    /**
     * A number the tests expect to be free; PHONE is expected to be taken, as takenPhoneIsRefused
     * shows.
     */
    private static final String NEW_PHONE = "13700000000";

    /** Taps the field (it takes focus) and types into it. */
    private static void enter(Activity screen, int id, String text) {
        TextView field = screen.findViewById(id);
        // The field takes focus first, as a tap on it would.
        field.requestFocus();
        type(field, text);
    }

    /** Opens the area list of the screen and picks the row that shows the code. */
    private static void pickArea(Activity screen, String code) {
        click(screen.findViewById(R.id.ll_area));
        // The popup opened by the click is the latest one the application shadow holds.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = pop.getContentView().findViewById(R.id.lv_code);
        // Rows load asynchronously, so the search waits until there is at least one.
        waitFor(() -> list.getAdapter().getCount() > 0);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // getView builds a fresh row per index only to read its code; the click passes the
            // index as both position and id.
            View row = list.getAdapter().getView(i, null, list);
            if (text(row, R.id.tv_code).equals(code)) {
                list.performItemClick(row, i, i);
                // Runs what the pick posted, so the area shows before the helper returns.
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        // Fails the test when no row shows the code.
        throw new AssertionError("no " + code);
    }

    private static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static String stored(String key) {
        // Read with "" as the default, so "" means nothing was stored.
        return MySharedPreferencesUtils.getInstance(RuntimeEnvironment.getApplication()).getString(key, "");
    }

    /** Types the phone and asks for a code; the countdown starts and the server sends one. */
    private String askCode(Activity screen, String phone) {
        enter(screen, R.id.et_tel, phone);
        click(screen.findViewById(R.id.tv_get_code));
        // Right after the tap the button counts down from 59s and is disabled; one second later it
        // shows 58s.
        assertEquals("59s", text(screen, R.id.tv_get_code));
        assertFalse(screen.findViewById(R.id.tv_get_code).isEnabled());
        // The code reaches the server's record asynchronously.
        waitFor(() -> server.lastCode(phone) != null);
        return server.lastCode(phone);
    }

    @Test
    public void areaCodeListIsGroupedAndThePickIsKept() {
        launch();
        LoginActivity login = next(LoginActivity.class);
        // No area is shown until one is picked.
        assertEquals("", text(login, R.id.tv_area));
        click(login.findViewById(R.id.ll_area));
        // Opening the list selects the arrow; dismissing it clears the selection.
        assertTrue(login.findViewById(R.id.iv_area).isSelected());
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = pop.getContentView().findViewById(R.id.lv_code);
        // Eight rows: the first shows letter A over Afghanistan, +93; the second row's letter is
        // hidden.
        waitFor(() -> list.getAdapter().getCount() == 8);
        View first = list.getAdapter().getView(0, null, list);
        View second = list.getAdapter().getView(1, null, list);
        assertEquals("A", text(first, R.id.tv_letter));
        assertEquals("Afghanistan", text(first, R.id.tv_name));
        assertEquals("+93", text(first, R.id.tv_code));
        assertEquals(View.GONE, second.findViewById(R.id.tv_letter).getVisibility());
        pop.dismiss();
        assertFalse(login.findViewById(R.id.iv_area).isSelected());

        // The picked code stays on the login screen and is carried to code login.
        pickArea(login, "+86");
        assertEquals("+86", text(login, R.id.tv_area));
        click(login.findViewById(R.id.tv_tel_login));
        assertEquals("+86", text(next(TelLoginActivity.class), R.id.tv_area));
    }

    @Test
    public void passwordLoginOpensTheTabsWithTheChild() {
        launch();
        LoginActivity login = next(LoginActivity.class);
        pickArea(login, "+86");
        // "12ab" is not a valid phone: the note shows and login stays disabled even with a
        // password; a valid phone hides the note and enables login.
        enter(login, R.id.et_tel, "12ab");
        assertEquals(View.VISIBLE, login.findViewById(R.id.tv_tel_note).getVisibility());
        enter(login, R.id.et_password, PASSWORD);
        assertFalse(login.findViewById(R.id.tv_login).isEnabled());
        enter(login, R.id.et_tel, PHONE);
        assertEquals(View.INVISIBLE, login.findViewById(R.id.tv_tel_note).getVisibility());
        assertTrue(login.findViewById(R.id.tv_login).isEnabled());

        // The login screen is destroyed before the customer info comes back, as on a device.
        login.findViewById(R.id.tv_login).performClick();
        // Runs main-looper tasks one at a time until login finishes or 15 seconds pass, yielding
        // while idle so replies from other threads can post.
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 15000;
        while (!login.isFinishing() && System.currentTimeMillis() < end) {
            if (looper.isIdle()) {
                Thread.yield();
            } else {
                looper.runOneTask();
            }
        }
        // The login screen is then destroyed before the child's details arrive; the tabs must
        // still show Tom.
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(login);
        assertEquals("Logged in", ShadowToast.getTextOfLatestToast());
        assertNotEquals("", stored(SPConfig.USER));
        MainActivity main = next(MainActivity.class);
        waitFor(() -> "Tom".equals(text(main, R.id.tv_child_name)));
    }

    @Test
    public void codeLoginOpensTheTabsAndClosesOlderScreens() {
        launch();
        LoginActivity login = next(LoginActivity.class);
        // Login, register, login again, then code login, so several older screens sit beneath.
        click(login.findViewById(R.id.tv_now_register));
        RegisterActivity register = next(RegisterActivity.class);
        click(register.findViewById(R.id.tv_login));
        click(next(LoginActivity.class).findViewById(R.id.tv_tel_login));
        TelLoginActivity telLogin = next(TelLoginActivity.class);
        pickArea(telLogin, "+86");
        String code = askCode(telLogin, PHONE);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("58s", text(telLogin, R.id.tv_get_code));

        // A two-digit code shows the note.
        enter(telLogin, R.id.et_code, "12");
        assertEquals(View.VISIBLE, telLogin.findViewById(R.id.tv_password_note).getVisibility());
        // Picks a code sure to differ from the real one: 1111 when the real code is 0000, else
        // 0000.
        enter(telLogin, R.id.et_code, code.equals("0000") ? "1111" : "0000");
        click(telLogin.findViewById(R.id.tv_login));
        waitForToast("Wrong or expired code");
        // A wrong code gives a toast, leaves no dialog showing and keeps the screen open.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(telLogin.isFinishing());

        enter(telLogin, R.id.et_code, code);
        click(telLogin.findViewById(R.id.tv_login));
        waitFor(telLogin::isFinishing);
        assertEquals("Logged in", ShadowToast.getTextOfLatestToast());
        // Success finishes the code login screen and the login and register screens beneath it.
        assertTrue(login.isFinishing() && register.isFinishing());
        next(MainActivity.class);
    }

    @Test
    public void registerStoresTheLoginAndOpensTheTabs() {
        launch();
        LoginActivity login = next(LoginActivity.class);
        click(login.findViewById(R.id.tv_now_register));
        RegisterActivity register = next(RegisterActivity.class);
        pickArea(register, "+86");
        String code = askCode(register, NEW_PHONE);
        enter(register, R.id.et_code, code);
        enter(register, R.id.et_password, "secret1");
        // A WeChat id starting with a digit shows the note; a valid id still leaves register
        // disabled until the agreement box is ticked.
        enter(register, R.id.et_wx, "1abc");
        assertEquals(View.VISIBLE, register.findViewById(R.id.tv_wx_note).getVisibility());
        enter(register, R.id.et_wx, "kid_parent");
        assertFalse(register.findViewById(R.id.tv_register).isEnabled());
        click(register.findViewById(R.id.cb_read));
        assertTrue(register.findViewById(R.id.tv_register).isEnabled());

        click(register.findViewById(R.id.tv_register));
        waitFor(register::isFinishing);
        // Registering finishes both screens and stores the user.
        assertEquals(register.getString(R.string.register_success), ShadowToast.getTextOfLatestToast());
        assertTrue(login.isFinishing());
        assertNotEquals("", stored(SPConfig.USER));
        next(MainActivity.class);
    }

    @Test
    public void takenPhoneIsRefused() {
        launch();
        click(next(LoginActivity.class).findViewById(R.id.tv_now_register));
        RegisterActivity register = next(RegisterActivity.class);
        pickArea(register, "+86");
        enter(register, R.id.et_tel, PHONE);
        // A taken number is refused before a code is sent, so a second later the button reads
        // get_code again instead of counting down.
        click(register.findViewById(R.id.tv_get_code));
        waitForToast("This phone number is already registered");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(register.getString(R.string.get_code), text(register, R.id.tv_get_code));

        // Cleared so the next wait needs a new toast, not the earlier one.
        ShadowToast.reset();
        enter(register, R.id.et_code, "1234");
        enter(register, R.id.et_password, "secret1");
        enter(register, R.id.et_wx, "kid_parent");
        click(register.findViewById(R.id.cb_read));
        click(register.findViewById(R.id.tv_register));
        // Registering anyway is refused with the same message and stores nothing.
        waitForToast("This phone number is already registered");
        assertFalse(register.isFinishing());
        assertEquals("", stored(SPConfig.USER));
    }

    @Test
    public void forgottenPasswordIsReplaced() {
        launch();
        LoginActivity login = next(LoginActivity.class);
        pickArea(login, "+86");
        click(login.findViewById(R.id.tv_forget));
        ForgetActivity forget = next(ForgetActivity.class);
        String code = askCode(forget, PHONE);
        enter(forget, R.id.et_code, code);
        enter(forget, R.id.et_new_password, "newpass1");
        // Differing passwords show the note and keep the change button disabled.
        enter(forget, R.id.et_re_password, "newpass2");
        assertEquals(View.VISIBLE, forget.findViewById(R.id.tv_password_note).getVisibility());
        assertFalse(forget.findViewById(R.id.tv_change).isEnabled());
        enter(forget, R.id.et_re_password, "newpass1");
        click(forget.findViewById(R.id.tv_change));
        waitFor(forget::isFinishing);
        assertEquals("Your password has been reset", ShadowToast.getTextOfLatestToast());
        // The success screen's login button closes it and returns to login.
        ForgetSuccessActivity done = next(ForgetSuccessActivity.class);
        click(done.findViewById(R.id.tv_login));
        assertTrue(done.isFinishing());

        // The old password is now refused with no screen started; the new one logs in.
        enter(login, R.id.et_tel, PHONE);
        enter(login, R.id.et_password, PASSWORD);
        click(login.findViewById(R.id.tv_login));
        waitForToast("Wrong phone number or password");
        assertFalse(login.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        enter(login, R.id.et_password, "newpass1");
        click(login.findViewById(R.id.tv_login));
        waitFor(login::isFinishing);
        next(MainActivity.class);
    }

    @Test
    public void agreementAndPrivacyOpenFromRegisterAndClose() {
        launch();
        click(next(LoginActivity.class).findViewById(R.id.tv_now_register));
        RegisterActivity register = next(RegisterActivity.class);
        click(register.findViewById(R.id.tv_user_agreement));
        AgreementActivity agreement = next(AgreementActivity.class);
        // The agreement screen shows its title and loads the agreement page; back closes it.
        assertEquals("User agreement", text(agreement, R.id.tv_title));
        assertEquals("https://www.learning-app.example/a/agreement",
                shadowOf((WebView) agreement.findViewById(R.id.web_view)).getLastLoadedUrl());
        click(agreement.findViewById(R.id.iv_back));
        assertTrue(agreement.isFinishing());

        click(register.findViewById(R.id.tv_user_privacy));
        // The privacy screen opens the same way and loads some page.
        PrivacyActivity privacy = next(PrivacyActivity.class);
        assertEquals("Privacy policy", text(privacy, R.id.tv_title));
        assertNotNull(shadowOf((WebView) privacy.findViewById(R.id.web_view)).getLastLoadedUrl());
        click(privacy.findViewById(R.id.iv_back));
        assertTrue(privacy.isFinishing());
    }
}
