/* Stand-in for com.lanberio.callback.WebPlaybackCallback of the DBY live SDK (not rebuilt here): a plain stand-in that lets the project's code run. */
package com.lanberio.callback;

/**
 * Playback courseware shown in a web page.
 */
public interface WebPlaybackCallback {
    void loadSildUrl(String pptid, String url);

    void coursewareSeek(String seek);

    void initClientStatusSet(String info);
}
