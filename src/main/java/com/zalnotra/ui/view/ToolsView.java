package com.zalnotra.ui.view;

/**
 * Holds the tool bar's listener type as its callers name it.
 */
public class ToolsView {
    /**
     * Told whether the mouse (true) or a marking tool (false) is selected; the same type as ToolsViewTemp's own.
     */
    public interface OnSelectedToolsListener extends ToolsViewTemp.OnSelectedToolsListener {
    }
}
