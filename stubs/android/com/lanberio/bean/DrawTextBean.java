/* Stand-in for com.lanberio.bean.DrawTextBean of the DBY live SDK (not rebuilt here): a plain stand-in that lets the project's code run. */
package com.lanberio.bean;

/**
 * A text drawn on the whiteboard (draw type, size and text). No whiteboard is drawn here, so it keeps none of them.
 */
public class DrawTextBean {

    public DrawTextBean(int type, int size, String text) {
    }
}
