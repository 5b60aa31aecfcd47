package com.quatavex.onlinekid;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.RadioButton;

import com.quatavex.onlinekid.ui.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The launcher opens the login screen, or the tabs when a login is stored.
 */
public class StartTest extends ServerTest {

    static Activity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        try {
            return open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void startsOnLoginWhenNobodyIsLoggedIn() {
        assertTrue(launch().isFinishing());
        next(LoginActivity.class);
    }

    @Test
    public void startsOnTheTabsWithAStoredLogin() {
        loginAsParent();
        launch();
        MainActivity main = next(MainActivity.class);
        assertTrue(((RadioButton) main.findViewById(R.id.rb_home)).isChecked());
    }
}
