/*
 * Static helpers that read one kind of window inset, set system bar behaviour and appearance, and
 * ask an ActivityManager for historical process exit records. Every platform call here needs API
 * level 30 or higher, so callers must check the version first.
 */
package app.callbacks;

import android.app.ActivityManager;
import android.graphics.Insets;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

import java.util.List;

/** Thin wrappers around window inset, system bar and process exit APIs. */
public abstract class SystemBarCompat {

    public static Insets getDisplayCutoutInsets(WindowInsets windowInsets) {
        return windowInsets.getInsets(WindowInsets.Type.displayCutout());
    }

    public static Insets getNavigationBarInsets(WindowInsets windowInsets) {
        return windowInsets.getInsets(WindowInsets.Type.navigationBars());
    }

    public static void setTransientBarsBehavior(WindowInsetsController controller) {
        controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }

    public static void applyInsets(WindowInsets.Builder builder, int type, Insets insets) {
        builder.setInsets(type, insets);
    }

    public static Insets getSystemGesturesInsets(WindowInsets windowInsets) {
        return windowInsets.getInsets(WindowInsets.Type.systemGestures());
    }

    public static List getProcessExitReasons(ActivityManager activityManager, String str) {
        // A pid of 0 matches every process of the package. At most ten records come back, newest
        // first.
        return activityManager.getHistoricalProcessExitReasons(str, 0, 10);
    }

    public static void applySystemBarsAppearance(WindowInsetsController controller, int appearanceMask) {
        // The fixed mask limits the change to the light status bar and light navigation bar flags.
        // Passing 0 therefore turns both light styles off and leaves other appearance bits as they
        // were.
        controller.setSystemBarsAppearance(appearanceMask,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                        | WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }

    public static List getLastProcessExitReason(ActivityManager activityManager, String packageName) {
        // Same query, capped at one record, so the result holds only the latest exit or is empty.
        return activityManager.getHistoricalProcessExitReasons(packageName, 0, 1);
    }
}
