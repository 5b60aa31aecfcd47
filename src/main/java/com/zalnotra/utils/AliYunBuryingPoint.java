package com.zalnotra.utils;

import android.util.Log;

/**
 * The class tools' analytics events: each event id is written to the log.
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
