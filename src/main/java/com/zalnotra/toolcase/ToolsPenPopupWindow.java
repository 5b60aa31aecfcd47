package com.zalnotra.toolcase;

import android.content.Context;
import android.view.View;

import com.classroomsdk.common.ToolsPenType;
import com.zalnotra.R;

/**
 * The pen's popup: pen kinds, colours and size.
 */
public class ToolsPenPopupWindow extends ToolsPopupBase {
    private static final ToolsPenType[] KINDS = {ToolsPenType.pen, ToolsPenType.marker, ToolsPenType.line};
    private static final int[] ICONS = {R.drawable.tk_tools_pen_selected, R.drawable.tk_tools_pen_marker,
            R.drawable.tk_tools_pen_line};
    private static final int[] NAMES = {R.string.tk_pen_kind_pen, R.string.tk_pen_kind_marker,
            R.string.tk_pen_kind_line};

    /** Whether the user has chosen a colour here. */
    public boolean isChangeColor = false;
    /** The colour chosen, "#RRGGBB"; the default colour until one is chosen. */
    public String selectedColorString;

    private onToolsPenListener listener;

    /**
     * @param defaultColor index of the colour the pen has before one is chosen (1: red)
     */
    public ToolsPenPopupWindow(Context context, boolean showKinds, boolean showSize, int defaultColor) {
        super(context, showKinds, true, showSize, 10);
        selectedColorString = ColorSelectorView.COLORS[defaultColor];
        colorSelectorView.markColor(defaultColor);
        addKinds(ICONS, NAMES);
        markKind(0);
    }

    public void SetOnToolsListener(onToolsPenListener listener) {
        this.listener = listener;
    }

    public void showPopPen(View anchor, int barWidth, Integer y, int barLeft) {
        show(anchor, barWidth, y, barLeft);
    }

    public void cleanDefaultColor() {
        colorSelectorView.cleanDefaultColor();
    }

    /** Back to the plain pen, which is reported. */
    public void setDefault() {
        markKind(0);
        if (listener != null) listener.SelectedPen(KINDS[0]);
    }

    @Override
    void onKind(int index) {
        if (listener != null) {
            listener.SelectedPen(KINDS[index]);
            listener.setSelectedResource(ICONS[index]);
        }
    }

    @Override
    void onColor(String color) {
        isChangeColor = true;
        selectedColorString = color;
        if (listener != null) listener.SelectedColor(color);
    }

    @Override
    void onSize(int size) {
        if (listener != null) listener.SeekBarProgress(size);
    }

    public interface onToolsPenListener {
        void SelectedColor(String color);

        void SelectedPen(ToolsPenType type);

        void SeekBarProgress(int progress);

        void setSelectedResource(int imageResource);
    }
}
