/* Stand-in for com.lanberio.util.log.LogUtils of the DBY live SDK (not rebuilt here): a plain stand-in that lets the project's code run. */
package com.lanberio.util.log;

import android.util.Log;

import com.lanberio.util.Constants;

public class LogUtils {

    public static void e(String msg) {
        Log.e(Constants.DBYTEST, msg);
    }
}
