package com.quatavex.onlinekid;

import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;

import com.quatavex.onlinekid.ui.LoginActivity;

import org.junit.Test;

/**
 * The launcher opens the login screen, or the tabs when a login is stored.
 */
public class StartTest extends ServerTest {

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
