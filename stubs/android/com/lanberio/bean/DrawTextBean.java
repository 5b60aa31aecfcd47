/* Stand-in for com.lanberio.bean.DrawTextBean of the DBY live SDK (not rebuilt here): a plain stand-in that lets the project's code run. */
package com.lanberio.bean;

/**
 * A text drawn on the whiteboard: its draw type, size and text.
 */
public class DrawTextBean {
    private int type;
    private int size;
    private String text;

    public DrawTextBean(int type, int size, String text) {
        this.type = type;
        this.size = size;
        this.text = text;
    }
}
