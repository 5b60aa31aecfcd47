/*
 * Wraps one private SharedPreferences file for string and int values. getInstance returns a lazily
 * created shared wrapper. Each setter commits right away. clear sets the stored user entries to
 * empty strings rather than removing the keys.
 */
package com.quatavex.onlinekid.uitil;

import android.content.Context;
import android.content.SharedPreferences;

import com.quatavex.onlinekid.config.SPConfig;

/**
 * 存储类
 */
public class MySharedPreferencesUtils {

    private static final String mySp = "com.quatavex.onlinekidSP";

    private static MySharedPreferencesUtils utils;
    SharedPreferences sharedPreferences;
    Context context;

    /**
     * Public, so callers can also create separate wrappers over the same preferences file.
     */
    public MySharedPreferencesUtils(Context context) {
        this.context = context;
        sharedPreferences = context.getSharedPreferences(mySp, Context.MODE_PRIVATE);
    }

    public static MySharedPreferencesUtils getInstance(Context context) {
        // The first caller's context is kept. Later contexts are ignored.
        if (utils == null) {
            utils = new MySharedPreferencesUtils(context);
        }
        return utils;
    }

    public String getString(String key) {
        // A missing key yields an empty string.
        return sharedPreferences.getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        return sharedPreferences.getString(key, defaultValue);
    }

    public void setString(String key, String value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        // commit writes to storage before returning. Its boolean result is ignored.
        editor.commit();
    }

    public int getInt(String key) {
        return sharedPreferences.getInt(key, 0);
    }

    public int getInt(String key,int defaultValue) {
        return sharedPreferences.getInt(key,defaultValue);
    }

    public void setInt(String key, int value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    /**
     * Because the keys stay present with value "", a later getString(key, "{}") returns "" instead
     * of the default.
     */
    public void clear(){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("user_details", "");
        editor.putString(SPConfig.USER,"");
        editor.putString("user_details","");
        editor.commit();
    }
}
