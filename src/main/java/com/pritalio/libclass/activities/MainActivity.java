/*
 * Opens a window flagged secure and, one second after creation, asks XdyClassEngine to join a
 * class at a fixed test URL with DemoClassActivity as the class screen. The handler carries that
 * delayed message, and onDestroy drops it if the activity goes first.
 */
package com.pritalio.libclass.activities;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.WindowManager;

import com.pritalio.libclass.XdyClassEngine;

public class MainActivity extends Activity {
    public static final int MSG_OPEN_TEST_URL = 0;
    public static final int MSG_INIT_UI = 1;

    int initTimes = 0;


    /**
     * Built with no looper argument while the activity is constructed, so it binds to the main
     * thread's looper and handleMessage runs on the UI thread.
     */
    private Handler mTestHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_OPEN_TEST_URL) {
                String url = "https://pclive.classroom.example/liveclass/?dev=true";
                XdyClassEngine.getInstance().joinClass(MainActivity.this, DemoClassActivity.class,url);
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps this window out of screenshots and screen recordings.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        // Fires the join after 1000 ms, not inside onCreate itself.
        mTestHandler.sendEmptyMessageDelayed(MSG_OPEN_TEST_URL, 1000);
    }

    @Override
    protected void onDestroy() {
        // a screen gone within that second joins nothing
        mTestHandler.removeMessages(MSG_OPEN_TEST_URL);
        super.onDestroy();
    }

}
