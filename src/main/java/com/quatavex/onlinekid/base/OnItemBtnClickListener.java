/*
 * Callback for a click inside a list item that carries the position, a type code and any payload.
 */
package com.quatavex.onlinekid.base;

public interface OnItemBtnClickListener {
    void OnClickItem(int position, int type, Object str);
}
