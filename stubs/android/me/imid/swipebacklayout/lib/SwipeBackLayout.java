// Stands in for SwipeBackLayout (me.imid.swipebacklayout.lib), not served by any registry here: a small
// working replacement. It wraps the screen's content; a drag that starts at the left edge moves the content
// with the finger and, released past a third of the width, finishes the screen.
package me.imid.swipebacklayout.lib;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SwipeBackLayout extends FrameLayout {
    private static final float FINISH_THRESHOLD = 0.3f;
    private static final int EDGE_DP = 20;

    private Activity mActivity;
    private View mContentView;
    private boolean mEnable = true;
    private boolean mTracking;
    private boolean mDragging;
    private float mDownX;
    private final int mEdgeSize;
    private final int mTouchSlop;

    public SwipeBackLayout(Context context) {
        super(context);
        mEdgeSize = (int) (EDGE_DP * context.getResources().getDisplayMetrics().density + 0.5f);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setEnableGesture(boolean enable) {
        mEnable = enable;
    }

    /** Moves the decor view's content into this layout, which then takes its place. */
    public void attachToActivity(Activity activity) {
        mActivity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View content = decor.getChildAt(0);
        decor.removeView(content);
        addView(content);
        mContentView = content;
        decor.addView(this);
    }

    /** Slides the content out to the right and finishes the screen. */
    public void scrollToFinishActivity() {
        if (mContentView != null) {
            mContentView.setTranslationX(getWidth());
        }
        mActivity.finish();
        mActivity.overridePendingTransition(0, 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!mEnable || mContentView == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTracking = ev.getX() <= mEdgeSize;
                mDragging = false;
                mDownX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                if (mTracking && ev.getX() - mDownX > mTouchSlop) {
                    mDragging = true;
                }
                break;
            default:
                mTracking = false;
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mEnable || !mTracking || mContentView == null) {
            return super.onTouchEvent(ev);
        }
        float dx = Math.max(0, ev.getX() - mDownX);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                mDragging = true;
                mContentView.setTranslationX(dx);
                break;
            case MotionEvent.ACTION_UP:
                mTracking = false;
                mDragging = false;
                if (dx > getWidth() * FINISH_THRESHOLD) {
                    scrollToFinishActivity();
                } else {
                    mContentView.setTranslationX(0);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                mTracking = false;
                mDragging = false;
                mContentView.setTranslationX(0);
                break;
        }
        return true;
    }
}
