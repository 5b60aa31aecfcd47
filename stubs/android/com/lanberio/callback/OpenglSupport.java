/* Stand-in for com.lanberio.callback.OpenglSupport of the DBY live SDK (not rebuilt here): a plain stand-in that lets the project's code run. */
package com.lanberio.callback;

/**
 * Told when the device can't render the video with OpenGL.
 */
public interface OpenglSupport {
    void unSupportUseOpenGL(String msg);
}
