/* Stand-in for com.lanberio.callback.PlaybackMessageCallback of the DBY live SDK (not rebuilt here): a plain stand-in that lets the project's code run. */
package com.lanberio.callback;

import com.lanberio.bean.ChatBean;

import java.util.ArrayList;

/**
 * Events of a recorded class, delivered by PlaybackPlayer on the main thread. Times are "mm:ss";
 * playPuase(true) means playing.
 */
public interface PlaybackMessageCallback {
    void loadStart();

    void handleContent(ChatBean chatBean);

    void handleContent(ArrayList<ChatBean> list);

    void kickoff();

    void pptMessage(int messType, int pageId);

    void connected();

    void connectFail(String msg);

    void handleClearChat();

    void statusCode(int code, String msg);

    void networkNotConnected();

    void getTotalTime(String totalTime);

    void currentTime(String currentTime);

    void playPuase(boolean playing);

    void playFinish();
}
