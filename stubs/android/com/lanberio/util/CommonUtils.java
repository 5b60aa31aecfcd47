/* Stand-in for com.lanberio.util.CommonUtils of the DBY live SDK (not rebuilt here): a plain stand-in that lets the project's code run. */
package com.lanberio.util;

import android.os.Build;

public class CommonUtils {

    /**
     * Maker, model and Android version of the device.
     */
    public static String getDevInfo() {
        return Build.MANUFACTURER + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE;
    }
}
