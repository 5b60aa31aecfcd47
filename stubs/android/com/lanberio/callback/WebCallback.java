/* Stand-in for com.lanberio.callback.WebCallback of the DBY live SDK (not rebuilt here): a plain stand-in that lets the project's code run. */
package com.lanberio.callback;

/**
 * Live courseware shown in a web page: slide URLs, class status and messages for the page.
 */
public interface WebCallback {
    void loadslideurl(String pptid, String url, String token);

    void sendclientStatusSet(String status);

    void sendclientBroadcastEvent(String event);

    void sendclientRetrieveStatus(String status);

    void sendWebMessage(String type, String message);
}
