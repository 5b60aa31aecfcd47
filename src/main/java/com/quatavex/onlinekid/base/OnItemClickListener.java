/*
 * Callback that reports which list item position was clicked.
 */
package com.quatavex.onlinekid.base;

public interface OnItemClickListener {
    void OnClickItem(int position);
}
