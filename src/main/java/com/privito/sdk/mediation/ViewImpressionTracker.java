/*
 * Reports an impression once a view has stayed visible for a minimum time. The
 * ViewVisibilityTracker calls onViewVisible and onViewInvisible. A visible view records its start
 * time and posts a check to the main-thread handler every 250 ms. Each check reports the
 * impression, reposts itself, or destroys the tracker once the tracked view is gone. Going
 * invisible cancels the pending check and clears the start time, so the full minimum time must
 * pass again.
 */
package com.privito.sdk.mediation;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.format.DateUtils;
import android.util.Printer;
import android.view.View;

import com.privito.sdk.nativead.NativeAdView;

public class ViewImpressionTracker implements ViewVisibilityTracker.Listener {

    public interface Listener {
        void recordImpression(View view);
    }

    private static final long POLLING_FREQUENCY_MS = 250;
    private final Handler handler;
    private final Runnable impressionCheck;
    private final ViewVisibilityTracker visibilityTracker;
    /**
     * The view being timed, or null while idle; because it is null after a reset, the next
     * onViewVisible starts timing again, even for the same view.
     */
    private View pollingView;
    /**
     * Uptime in milliseconds at which the current view became visible; 0 means no timing is
     * running.
     */
    private long startTimeMillis;

    private ViewImpressionTracker(
            final Listener listener,
            final ImpressionOptions impressionOptions,
            final ViewVisibilityTracker visibilityTracker,
            final Handler handler) {
        this.visibilityTracker = visibilityTracker;
        this.handler = handler;
        this.impressionCheck = new Runnable() {
            @Override
            public void run() {
                View view = visibilityTracker.getView();
                if (view == null) {
                    destroy();
                } else if (isImpressionDue()) {
                    // Resetting first removes any pending check and leaves the tracker idle before
                    // the listener runs.
                    resetTracking();
                    listener.recordImpression(view);
                } else {
                    handler.postDelayed(impressionCheck, POLLING_FREQUENCY_MS);
                }
            }

            private boolean isImpressionDue() {
                // With minTimeViewedMillis 1000 and a start at uptime 5000, the checks at about
                // 5250, 5500 and 5750 repost, and the one at 6000 or later fires; a delayed post
                // only makes the impression later, never earlier.
                return SystemClock.uptimeMillis() - startTimeMillis >= impressionOptions.minTimeViewedMillis;
            }
        };
        visibilityTracker.setListener(this);
    }

    public static ViewImpressionTracker from(
            View view,
            Listener listener,
            ImpressionOptions impressionOptions,
            VisibilityChecker visibilityChecker) {
        ViewVisibilityTracker visibilityTracker = ViewVisibilityTracker
                .from(view, impressionOptions, visibilityChecker);
        // Returns null when no visibility tracker can be made for the view, so callers must check
        // the result.
        return visibilityTracker == null
                ? null
                : new ViewImpressionTracker(
                listener,
                impressionOptions,
                visibilityTracker,
                new Handler(Looper.getMainLooper())
        );
    }

    public void destroy() {
        visibilityTracker.destroy();
        resetTracking();
    }

    @Override
    public void onViewVisible(View view) {
        if (!view.equals(pollingView)) {
            pollingView = view;
            startTimeMillis = SystemClock.uptimeMillis();
            handler.postDelayed(impressionCheck, POLLING_FREQUENCY_MS);
        }
    }

    @Override
    public void onViewInvisible(View view) {
        resetTracking();
    }

    private void resetTracking() {
        handler.removeCallbacks(impressionCheck);
        pollingView = null;
        startTimeMillis = 0;
    }

    public void dump(Printer pw, String prefix) {
        pw.println(prefix + "ViewImpressionTracker(" + toString() + ") {" + Integer.toHexString(System.identityHashCode(this)) + "}");
        pw.println(prefix + "  pollingView:");
        if (pollingView instanceof NativeAdView) {
            ((NativeAdView) pollingView).dump(pw, prefix + "    ");
        } else {
            pw.println(prefix + "    " + pollingView);
        }
        visibilityTracker.dump(pw, prefix + "  ");
    }

    @Override
    public String toString() {
        return "startTimeMillis:" + (startTimeMillis == 0
                ? "empty"
                : DateUtils.formatElapsedTime(startTimeMillis));
    }
}
