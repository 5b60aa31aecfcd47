/*
 * Base for screens that take the RTC engine's events. Registering and removing a handler, and
 * reaching the RtcEngine, all go through the XdyClassEngine singleton. The screen's maximum width
 * and height are only stored here for the layout code.
 */
package com.pritalio.libclass.activities;

import android.app.Activity;

import com.pritalio.libclass.XdyClassEngine;
import com.pritalio.libclass.rtc.EventHandler;

import io.agora.rtc.RtcEngine;

/**
 * A screen that receives the RTC engine's events, with the screen size the class layout is computed from.
 */
public abstract class BaseActivity extends Activity implements EventHandler {

    /**
     * Both sizes are zero until a setter is called; nothing here computes them.
     */
    private int maxWidth;
    private int maxHeight;

    protected void registerRtcEventHandler(EventHandler handler) {
        XdyClassEngine.getInstance().registerEventHandler(handler);
    }

    protected void removeRtcEventHandler(EventHandler handler) {
        XdyClassEngine.getInstance().removeEventHandler(handler);
    }

    protected RtcEngine rtcEngine() {
        return XdyClassEngine.getInstance().getRtcEngine();
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }
}
