/* Stand-in for com.lanberio.opengles.GLFrameSurface of the DBY live SDK (not rebuilt here): a plain stand-in that lets the project's code run. */
package com.lanberio.opengles;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/**
 * The surface a user's video frames are rendered on with OpenGL. No frames are rendered here, so
 * it is a plain SurfaceView and resuming or pausing the rendering has nothing to do.
 */
public class GLFrameSurface extends SurfaceView {

    public GLFrameSurface(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onResume() {
    }

    public void onPause() {
    }
}
