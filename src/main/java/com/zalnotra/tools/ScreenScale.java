package com.zalnotra.tools;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

public class ScreenScale {
    /** Width, in dp, of the landscape screen the layouts are drawn for. */
    private static final float BASE_WIDTH_DP = 640f;

    /**
     * Scales a view's fixed width and height from the 640dp-wide design to this screen's width.
     */
    public static void scaleView(View view) {
        DisplayMetrics metrics = view.getResources().getDisplayMetrics();
        float scale = metrics.widthPixels / metrics.density / BASE_WIDTH_DP;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params.width > 0) {
            params.width = Math.round(params.width * scale);
        }
        if (params.height > 0) {
            params.height = Math.round(params.height * scale);
        }
        view.setLayoutParams(params);
    }
}
