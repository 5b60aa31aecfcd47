package com.quatavex.onlinekid.uitil;

import android.util.Log;

/**
 * 日志打印类
 */
public class LogUtil {

    /**
     * Off by default, so nothing is logged until this is set to true.
     */
    public static boolean isDebug;

    /**
     * 打印log
     * @param tag 标签
     * @param value 值
     */
    public static void e(String tag, String value) {
        if (isDebug) {
            // Appending "" turns a null value into the text null.
            Log.e(tag, value + "");
        }
    }

    /**
     * 打印log
     * @param tag 标签
     * @param value 值
     */
    public static void i(String tag, String value) {
        if (isDebug) {
            Log.i(tag, value + "");
        }
    }

    /**
     * 打印log
     * @param tag 标签
     * @param value 值
     */
    public static void w(String tag, String value) {
        if (isDebug) {
            Log.w(tag, value + "");
        }
    }

}
