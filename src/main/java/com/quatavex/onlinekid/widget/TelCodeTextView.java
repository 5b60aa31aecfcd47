/*
 * Text view that runs a one-second countdown, used as a resend button for a code. star disables it
 * and counts down on the view's handler. When the count runs out, it shows the get_code string and
 * re-enables itself.
 */
package com.quatavex.onlinekid.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.quatavex.onlinekid.R;

@SuppressLint("AppCompatCustomView")
public class TelCodeTextView extends TextView {
    /**
     * Seconds left in the countdown; 0 when idle.
     */
    int seconds = 0;

    public TelCodeTextView(Context context) {
        super(context);
    }

    public TelCodeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TelCodeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void star() {
        setEnabled(false);
        seconds = 60;
        // Predecrement shows 59 at once. Each later tick lowers the count by one, so the label
        // runs from 59s down to 1s.
        setText(--seconds + "s");
        postDelayed(new Runnable() {
            @Override
            public void run() {
                // When the count reaches 1, the next tick makes it 0 and ends the countdown. After
                // stop has set it to 0, this makes it -1 and ends at the next tick.
                if (--seconds > 0) {
                    setText(seconds + "s");
                    postDelayed(this, 1000);
                } else {
                    setText(R.string.get_code);
                    setEnabled(true);
                }
            }
        }, 1000);
    }

    public void stop() {
        // Only the counter changes here. The pending tick still runs once more, then restores the
        // get_code text and re-enables the view.
        seconds = 0;
    }

    public int getSeconds() {
        return seconds;
    }

}
