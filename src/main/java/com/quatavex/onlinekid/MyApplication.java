package com.quatavex.onlinekid;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.pritalio.libclass.XdyClassEngine;
import com.quatavex.onlinekid.config.SPConfig;
import com.quatavex.onlinekid.uitil.MySharedPreferencesUtils;

import java.util.Locale;

/**
 * The application: keeps the app context and the chosen language (language: 1 Chinese, 2 English).
 */
public class MyApplication extends Application {

    public static int language;

    /**
     * Class name of the screen last resumed.
     */
    public static String activity;

    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // The preferences singleton must exist before any screen, since BaseActivity reads it
        // with a still-null context.
        MySharedPreferencesUtils utils = MySharedPreferencesUtils.getInstance(this);
        language = utils.getInt(SPConfig.LANGUAGE, "zh".equals(Locale.getDefault().getLanguage()) ? 1 : 2);
        initLanguage(this, language);
        XdyClassEngine.getInstance().init(this);
    }

    /**
     * Applies Chinese for 1 and English otherwise to the resources of ctx.
     */
    public static void initLanguage(Context ctx, int language) {
        Resources resources = ctx.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(language == 1 ? Locale.SIMPLIFIED_CHINESE : Locale.ENGLISH);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
