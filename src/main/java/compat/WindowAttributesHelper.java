/*
 * Sets the cutout mode on window layout params in place. Nothing else on the params changes.
 */
package compat;

import android.view.WindowManager;

/**
 * Window attributes the launcher sets before its window is created (API 28+): with edge-to-edge
 * drawing, the content also lays out into the short-edge display cutout.
 */
public final class WindowAttributesHelper {
	private WindowAttributesHelper() {
	}

	public static void update(WindowManager.LayoutParams params) {
		// The field exists only from API 28, so callers must check the SDK level before calling.
		// The params take effect only once the window uses them.
		params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
	}
}
