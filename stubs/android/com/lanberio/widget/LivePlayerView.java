/* Stand-in for com.lanberio.widget.LivePlayerView of the DBY live SDK (not rebuilt here): a plain stand-in that lets the project's code run. */
package com.lanberio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The area a live class is shown in. Nothing is drawn in it here.
 */
public class LivePlayerView extends FrameLayout {

    public LivePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
