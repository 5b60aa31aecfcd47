// Stands in for SwipeBackLayout's Utils (me.imid.swipebacklayout.lib), not served by any registry here:
// the one call the app makes, so the screen underneath can show while the screen slides away.
package me.imid.swipebacklayout.lib;

import android.app.Activity;
import android.os.Build;

public class Utils {
    private Utils() {
    }

    public static void convertActivityToTranslucent(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity.setTranslucent(true);
        }
    }
}
