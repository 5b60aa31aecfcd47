/* Stand-in for com.lanberio.widget.JYVideoView of the DBY live SDK (not rebuilt here): a plain stand-in that lets the project's code run. */
package com.lanberio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A view showing a user's video. Nothing is drawn in it here.
 */
public class JYVideoView extends FrameLayout {

    public JYVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
