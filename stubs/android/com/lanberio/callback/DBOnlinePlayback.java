/* Stand-in for com.lanberio.callback.DBOnlinePlayback of the DBY live SDK (not rebuilt here): a plain stand-in that lets the project's code run. */
package com.lanberio.callback;

/**
 * A DBCallback that also implements this is told when a seek of online playback is over.
 */
public interface DBOnlinePlayback {
    void seekOverCallback();
}
