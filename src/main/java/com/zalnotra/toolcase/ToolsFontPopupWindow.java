/*
 * Text tool popup that turns ToolsPopupBase's colour and size events into listener calls; nothing
 * is reported while no listener is set.
 */
package com.zalnotra.toolcase;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/**
 * The text tool's popup: colours and text size.
 */
public class ToolsFontPopupWindow extends ToolsPopupBase {
    private onToolsPenListener listener;

    public ToolsFontPopupWindow(Context context, boolean showSize) {
        super(context, false, true, showSize, 20);
    }

    public void SetOnToolsListener(onToolsPenListener listener) {
        this.listener = listener;
    }

    public void showPopPen(View anchor, int barWidth, int barLeft) {
        show(anchor, barWidth, null, barLeft);
    }

    @Override
    void onColor(String color) {
        // A string such as "#FF3B30" becomes the int 0xFFFF3B30, with full alpha added.
        if (listener != null) listener.SelectedColor(Color.parseColor(color));
    }

    @Override
    void onSize(int size) {
        // The size is passed on unchanged as the progress value.
        if (listener != null) listener.SeekBarProgress(size);
    }

    public interface onToolsPenListener {
        void SelectedColor(int color);

        void SeekBarProgress(int progress);
    }
}
