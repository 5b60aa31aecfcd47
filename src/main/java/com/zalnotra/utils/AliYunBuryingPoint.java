package com.zalnotra.utils;

import android.util.Log;

/**
 * Records the user's use of the class tools as analytics events.
 */
public class AliYunBuryingPoint {
    private static final String TAG = "BuryingPoint";

    /**
     * @param eventId the event, for example "android_tool_041" for a tap on the pen
     */
    public static void BuryingPointEvent(String eventId) {
        Log.i(TAG, eventId);
    }
}
