/* Stand-in for com.lanberio.callback.VideoCallback of the DBY live SDK (not rebuilt here): a plain stand-in that lets the project's code run. */
package com.lanberio.callback;

/**
 * A user's video is shown or hidden; videoStatus 1 is the teacher.
 */
public interface VideoCallback {
    void showvideo(int videoStatus);

    void hidenVideo(int videoStatus);
}
