// Stands in for SwipeBackLayout's SwipeBackActivityBase (me.imid.swipebacklayout.lib.app), not served by
// any registry here: the interface a swipe-back screen implements.
package me.imid.swipebacklayout.lib.app;

import me.imid.swipebacklayout.lib.SwipeBackLayout;

public interface SwipeBackActivityBase {
    SwipeBackLayout getSwipeBackLayout();

    void setSwipeBackEnable(boolean enable);

    void scrollToFinishActivity();
}
