/*
 * Opens the private "xdy_class" preferences of the given context; any context of the app reaches
 * the same preferences file.
 */
package com.pritalio.libclass.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The class library's own preferences.
 */
public class PrefManager {

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("xdy_class", Context.MODE_PRIVATE);
    }
}
