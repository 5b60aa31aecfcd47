package com.quatavex.onlinekid.uitil;

/**
 * Logs an exception that the caller has caught.
 */
public class ExceptionUtil {
    public static void handleException(Exception e) {
        LogUtil.e("exception", String.valueOf(e));
        e.printStackTrace();
    }
}
