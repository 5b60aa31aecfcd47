/* Stand-in for com.lanberio.callback.ChatMsgRefreshCallback of the DBY live SDK (not rebuilt here): a plain stand-in that lets the project's code run. */
package com.lanberio.callback;

import com.lanberio.bean.ChatBean;

import java.util.ArrayList;

/**
 * Hands the whole stored chat list over when it is refreshed.
 */
public interface ChatMsgRefreshCallback {
    void refreshChatMsg(ArrayList<ChatBean> list);
}
