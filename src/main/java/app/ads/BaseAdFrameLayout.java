/*
 * Abstract FrameLayout base with a no-argument constructor; NativeAdView2.setMediaView takes it as
 * its parameter type.
 */
package app.ads;

import android.widget.FrameLayout;

public abstract class BaseAdFrameLayout extends FrameLayout {
	protected BaseAdFrameLayout() {
		super(null);
	}
}
