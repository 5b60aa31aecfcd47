/*
 * Launches the app through the shared test base, reads which activity that launch asked to start,
 * and opens that activity with the same intent. It then lets the main looper run so the screen can
 * fill in, and prints the screen's class name and its visible text to standard output. The printer
 * walks the view tree depth first, so text comes out in layout order.
 */
package com.quatavex.onlinekid;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app as its launcher does, against the stand-in server, and prints what the first
 * screen shows. Not a test of its own: README's start command runs it.
 */
public class AppStart extends ServerTest {

    @Test
    public void start() throws Exception {
        System.out.println("stand-in server at " + server.url());
        launch();
        // Launching only records the intent, and peekNextStartedActivity reads it without removing
        // it; the intent's component names the class to open.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        Activity screen = open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        // Running the posted work first lets views that callbacks fill in show their text before
        // it is printed.
        ShadowLooper.idleMainLooper();
        System.out.println("first screen: " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView());
    }

    private static void print(View view) {
        // A hidden view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // A view with text prints that text, an empty one with a hint prints the hint in
            // brackets, and one with neither is left out.
            if (text.length() > 0 || !TextUtils.isEmpty(text.getHint())) {
                System.out.println("  " + (text.length() > 0 ? text.getText() : "[" + text.getHint() + "]"));
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
