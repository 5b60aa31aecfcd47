package com.zalnotra.toolcase;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import com.zalnotra.R;

/**
 * What the tool popups share: the popup beside the tool bar, holding the kinds, the colour swatches and the size
 * bar of R.layout.tk_popup_tools, each shown when the tool has it.
 */
abstract class ToolsPopupBase {
    private final PopupWindow popupWindow;
    private final View contentView;
    private final LinearLayout kindsView;
    public final ColorSelectorView colorSelectorView;
    private final SeekBar sizeBar;

    ToolsPopupBase(Context context, boolean showKinds, boolean showColors, boolean showSize, int size) {
        contentView = LayoutInflater.from(context).inflate(R.layout.tk_popup_tools, null);
        kindsView = contentView.findViewById(R.id.ll_tools_kinds);
        colorSelectorView = contentView.findViewById(R.id.tk_color_selector);
        sizeBar = contentView.findViewById(R.id.sb_tools_size);
        kindsView.setVisibility(showKinds ? View.VISIBLE : View.GONE);
        colorSelectorView.setVisibility(showColors ? View.VISIBLE : View.GONE);
        contentView.findViewById(R.id.ll_tools_size).setVisibility(showSize ? View.VISIBLE : View.GONE);
        colorSelectorView.setOnColorSelectedListener(this::onColor);
        sizeBar.setProgress(size);
        sizeBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                onSize(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, false);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
    }

    /** Adds a button per kind, showing its icon; a tap marks it and calls onKind with its index. */
    void addKinds(int[] icons, int[] names) {
        Context context = kindsView.getContext();
        int size = Math.round(36 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < icons.length; i++) {
            final int index = i;
            ImageView kind = new ImageView(context);
            kind.setBackgroundResource(R.drawable.tk_popup_choice_bg);
            kind.setImageResource(icons[i]);
            kind.setContentDescription(context.getString(names[i]));
            kind.setOnClickListener(v -> {
                markKind(index);
                onKind(index);
            });
            kindsView.addView(kind, new LinearLayout.LayoutParams(size, size));
        }
    }

    void markKind(int index) {
        for (int i = 0; i < kindsView.getChildCount(); i++) {
            kindsView.getChildAt(i).setSelected(i == index);
        }
    }

    void onKind(int index) {
    }

    void onColor(String color) {
    }

    abstract void onSize(int size);

    /**
     * Opens the popup beside the tool bar: on its left when there is room, else on its right, level with the
     * anchor or at y.
     *
     * @param barWidth width of the tool bar
     * @param y        the popup's top in the window, or null to level it with the anchor
     * @param barLeft  left of the tool bar in its parent, which fills the window
     */
    void show(View anchor, int barWidth, Integer y, int barLeft) {
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int x = barLeft - contentView.getMeasuredWidth();
        if (x < 0) {
            x = barLeft + barWidth;
        }
        int top;
        if (y != null) {
            top = y;
        } else {
            int[] location = new int[2];
            anchor.getLocationInWindow(location);
            top = location[1];
        }
        popupWindow.showAtLocation(anchor, Gravity.TOP | Gravity.START, x, top);
    }

    public void dismisspop() {
        popupWindow.dismiss();
    }
}
