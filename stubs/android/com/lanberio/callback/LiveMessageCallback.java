/* Stand-in for com.lanberio.callback.LiveMessageCallback of the DBY live SDK (not rebuilt here): a plain stand-in that lets the project's code run. */
package com.lanberio.callback;

import com.lanberio.bean.ChatBean;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Events of a live class, delivered by LivePlayer on the main thread.
 */
public interface LiveMessageCallback {
    void loading();

    void handleContent(ChatBean chatBean);

    void handleContent(ArrayList<ChatBean> list);

    void handleAnnounceMessage(String message);

    void networkNotConnected();

    void voteStart(int type);

    void voteEnd();

    void voteClose();

    void voteInfo(JSONObject info);

    void teacherOnline();

    void onlineUserCount(int count);

    void kickoff();

    void pptMessage(int messType, int pageId);

    void connected();

    void connectFail(String msg);

    void handleClearChat();

    void statusCode(int code, String msg);
}
