/*
 * Eraser popup built on ToolsPopupBase. It passes showSize through and reports each chosen size to
 * the listener, which may be unset.
 */
package com.zalnotra.toolcase;

import android.content.Context;
import android.view.View;

/**
 * The eraser's popup: its size.
 */
public class ToolsEraserPopupWindow extends ToolsPopupBase {
    private onToolsListener listener;

    public ToolsEraserPopupWindow(Context context, boolean showSize) {
        super(context, false, false, showSize, 30);
    }

    public void SetonToolsListener(onToolsListener listener) {
        this.listener = listener;
    }

    /**
     * Takes no vertical position and passes null to show in its place.
     */
    public void showPopPen(View anchor, int barWidth, int barLeft) {
        show(anchor, barWidth, null, barLeft);
    }

    @Override
    void onSize(int size) {
        if (listener != null) listener.SeekBarSize(size);
    }

    public interface onToolsListener {
        void SeekBarSize(int size);
    }
}
