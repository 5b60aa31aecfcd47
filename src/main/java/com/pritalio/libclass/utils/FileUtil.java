package com.pritalio.libclass.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Where the engine writes its log: com.sanmang.xdyclass/log/agora-rtc.log on the external storage, which on a
 * device is /storage/emulated/0/com.sanmang.xdyclass/log/agora-rtc.log, the file the class screen uploads on
 * leaving.
 */
public class FileUtil {

    public static String initializeLogFile(Context context) {
        File folder = new File(Environment.getExternalStorageDirectory(), "com.sanmang.xdyclass" + File.separator + "log");
        folder.mkdirs();
        return new File(folder, "agora-rtc.log").getAbsolutePath();
    }
}
