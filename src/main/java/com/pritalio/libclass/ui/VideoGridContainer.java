package com.pritalio.libclass.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Holds the video cards over the page; each card is placed by its top and left margins.
 */
public class VideoGridContainer extends FrameLayout {

    public VideoGridContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
