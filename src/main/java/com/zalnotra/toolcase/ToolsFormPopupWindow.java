/*
 * Shape tool popup built on ToolsPopupBase. The constructor adds the three shape kinds and marks
 * the rectangle, and kind, colour and size events go to the listener. KINDS, ICONS and NAMES are
 * parallel arrays, so index i gives one shape's type, icon and label.
 */
package com.zalnotra.toolcase;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.classroomsdk.common.ToolsFormType;
import com.zalnotra.R;

/**
 * The shape tool's popup: shape kinds, colours and line width.
 */
public class ToolsFormPopupWindow extends ToolsPopupBase {
    private static final ToolsFormType[] KINDS = {ToolsFormType.rectangle, ToolsFormType.oval,
            ToolsFormType.filledOval};
    private static final int[] ICONS = {R.drawable.tk_tools_juxing_selected, R.drawable.tk_tools_form_oval,
            R.drawable.tk_tools_form_filled_oval};
    private static final int[] NAMES = {R.string.tk_form_kind_rectangle, R.string.tk_form_kind_oval,
            R.string.tk_form_kind_filled_oval};

    private onToolsFormListener listener;

    public ToolsFormPopupWindow(Context context) {
        super(context, true, true, true, 10);
        addKinds(ICONS, NAMES);
        // This only marks the rectangle: the constructor reports nothing, since no listener is set
        // yet.
        markKind(0);
    }

    public void SetOnToolsListener(onToolsFormListener listener) {
        this.listener = listener;
    }

    public void showPopPen(View anchor, int barWidth, int barLeft) {
        show(anchor, barWidth, null, barLeft);
    }

    /** Back to the rectangle, which is reported. */
    public void setDefault() {
        markKind(0);
        // Unlike a tap, the reset reports only the type, not the icon.
        if (listener != null) listener.SelectedForm(KINDS[0]);
    }

    @Override
    void onKind(int index) {
        if (listener != null) {
            listener.SelectedForm(KINDS[index]);
            // Example: index 2 reports filledOval together with the filled-oval icon.
            listener.setSelectedResource(ICONS[index]);
        }
    }

    @Override
    void onColor(String color) {
        // Converted to an int colour in the same way as in the font popup.
        if (listener != null) listener.SelectedColor(Color.parseColor(color));
    }

    @Override
    void onSize(int size) {
        if (listener != null) listener.SeekBarProgress(size);
    }

    public interface onToolsFormListener {
        void SelectedColor(int color);

        void SelectedForm(ToolsFormType type);

        void SeekBarProgress(int progress);

        void setSelectedResource(int resource);
    }
}
