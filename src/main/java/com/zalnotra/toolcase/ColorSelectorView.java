/*
 * Horizontal row built in the constructor, with one ImageView swatch per entry of COLORS, each
 * filled with that colour and labelled from NAMES. A tap marks its swatch through markColor, then
 * reports the colour string to the listener. markColor on its own changes the mark without
 * reporting; the pen popup uses it this way to show its default colour.
 */
package com.zalnotra.toolcase;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalnotra.R;

/**
 * A row of colour swatches; a tap marks the swatch and reports its colour.
 */
public class ColorSelectorView extends LinearLayout {
    /** The colours offered, in the form the pen reports them. */
    static final String[] COLORS = {"#000000", "#FF3B30", "#FFCC00", "#34C759", "#007AFF", "#AF52DE"};
    /**
     * Same length and order as COLORS, so index i in each array belongs to the same swatch.
     */
    private static final int[] NAMES = {R.string.tk_color_black, R.string.tk_color_red, R.string.tk_color_yellow,
            R.string.tk_color_green, R.string.tk_color_blue, R.string.tk_color_purple};

    private OnColorSelectedListener listener;

    public ColorSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Example: at density 2.0 a swatch is 56 by 56 pixels, with 6 pixels of padding on each
        // side.
        int size = Math.round(28 * getResources().getDisplayMetrics().density);
        int padding = Math.round(3 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < COLORS.length; i++) {
            // Copied to a final local so the lambda captures this swatch's index, not the changing
            // loop counter.
            final int index = i;
            ImageView swatch = new ImageView(context);
            swatch.setBackgroundResource(R.drawable.tk_popup_choice_bg);
            swatch.setPadding(padding, padding, padding, padding);
            swatch.setImageDrawable(new ColorDrawable(Color.parseColor(COLORS[i])));
            swatch.setContentDescription(context.getString(NAMES[i]));
            swatch.setOnClickListener(v -> {
                markColor(index);
                if (listener != null) listener.onColorSelected(COLORS[index]);
            });
            addView(swatch, new LayoutParams(size, size));
        }
    }

    void setOnColorSelectedListener(OnColorSelectedListener listener) {
        this.listener = listener;
    }

    /** Marks the swatch at index without reporting it. */
    void markColor(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
        }
    }

    /** Clears the marked swatch, so that none shows as chosen. */
    public void cleanDefaultColor() {
        // No child has index -1, so every swatch ends up unselected.
        markColor(-1);
    }

    interface OnColorSelectedListener {
        void onColorSelected(String color);
    }
}
