// Stand-in for the classroom SDK's screen scaling helper (com.classroomsdk.tools.ScreenScale).
package com.classroomsdk.tools;

import android.content.res.Resources;

public class ScreenScale {
    /** Width of the screen, in pixels, that the SDK's values are given for. */
    private static final int BASE_WIDTH = 1024;

    /** Scales a value given for a 1024-pixel-wide screen to this screen's width. */
    public static int getScaleValueByWidth(int value) {
        return Math.round(value * (float) Resources.getSystem().getDisplayMetrics().widthPixels / BASE_WIDTH);
    }
}
