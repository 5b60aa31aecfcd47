/* Stand-in for com.lanberio.analysis.CppStatusLogUtils of the DBY live SDK (not rebuilt here): a plain stand-in that lets the project's code run. */
package com.lanberio.analysis;

import android.util.Log;

import com.lanberio.util.Constants;

/**
 * The SDK reports the native side's status logs to its server; here they go to the log.
 */
public class CppStatusLogUtils {

    public static void sendLog2Server(String log) {
        Log.i(Constants.DBYTEST, log);
    }
}
