package com.zalnotra.tools;

import android.content.Context;
import android.content.res.Configuration;

public class Tools {
    /**
     * A pad has a large or extra large screen.
     */
    public static boolean isPad(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
