// Stand-in for ExoPlayer 2's AspectRatioFrameLayout (com.google.android.exoplayer2.ui.AspectRatioFrameLayout), as the channel chat plugin
// carries it repackaged (not served on Maven Central).
package com.dordavel.com.google.android.exoplayer2.ui;

/**
 * Holds only the resize constants; ExoPlayer's is a FrameLayout view.
 */
public final class AspectRatioFrameLayout {
    public static final int RESIZE_MODE_FIT = 0;
    public static final int RESIZE_MODE_ZOOM = 4;

    private AspectRatioFrameLayout() {}
}
