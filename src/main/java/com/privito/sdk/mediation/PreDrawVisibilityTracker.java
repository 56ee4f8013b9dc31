package com.privito.sdk.mediation;

import android.os.Handler;
import android.os.Looper;
import android.util.Printer;
import android.view.View;
import android.view.ViewTreeObserver;

import com.privito.sdk.nativead.NativeAdView;
import com.privito.sdk.utils.ViewUtils;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * This is an extended VisibilityTracker that checks the tracked views for visibility.
 * The check is scheduled on each onPreDraw() event and runs shortly after it.
 */
public class PreDrawVisibilityTracker extends VisibilityTracker
        implements ViewTreeObserver.OnPreDrawListener {
    /**
     * One task instance is reused for every post, so only one check can be pending at a time.
     */
    private final PreDrawTask clearTask;
    private final Handler handler;

    WeakReference<ViewTreeObserver> observerRef;
    private boolean scheduled;
    private int preDrawCount;

    PreDrawVisibilityTracker() {
        this(new WeakHashMap<View, TrackingInfo>(10), new Handler(Looper.getMainLooper()));
    }

    PreDrawVisibilityTracker(Map<View, TrackingInfo> listenedTrackedViews, Handler handler) {
        super(listenedTrackedViews);
        this.handler = handler;

        this.clearTask = new PreDrawTask();
    }

    @Override
    public void clear() {
        scheduled = false;
        // This removes only messages with what 0. Whether that also removes the posted clearTask
        // depends on how Handler tags posted runnables, so the scheduled flag is reset here as
        // well.
        handler.removeMessages(0);
        super.clear();
    }

    @Override
    public void destroy() {
        // Only the most recent observer ever has this listener registered. Observers replaced
        // earlier keep it until their window goes away.
        if (observerRef != null) {
            final ViewTreeObserver observer = observerRef.get();
            if (observer != null && observer.isAlive()) {
                observer.removeOnPreDrawListener(this);
            }
            observerRef.clear();
        }
        super.destroy();
    }

    @Override
    protected void onViewAdded(View view) {
        // Tracks the root view's tree observer, so one listener covers every tracked view in that
        // window.
        view = ViewUtils.getRootView(view);

        if (view == null) return; // no view means we got nothing to track / ensure for.

        final ViewTreeObserver newObserver = view.getViewTreeObserver();
        final ViewTreeObserver oldObserver = observerRef == null ? null : observerRef.get();

        // Every view can be in a different window, so only the latest observer is kept.
        if (!newObserver.isAlive() && oldObserver == null) {
            return; // no views in any root views.
        }

        if (newObserver.isAlive() && !newObserver.equals(oldObserver)) {
            // notify only changed a view tree observer.
            newObserver.addOnPreDrawListener(this);
            observerRef = new WeakReference<>(newObserver);
        }

        // shedule the visibility state check.
        scheduleVisibilityCheck();
    }

    @Override
    public boolean onPreDraw() {
        // counted only for the debug output
        preDrawCount++;
        scheduleVisibilityCheck();
        // Returning true never cancels the draw; the tracker only observes.
        return true;
    }

    /**
     * Collapses bursts of pre-draw events into one check about 100 ms later. The flag is cleared
     * when the task runs.
     */
    private void scheduleVisibilityCheck() {
        if (!scheduled) {
            scheduled = true;
            handler.postDelayed(clearTask, 100);
        }
    }

    @Override
    public void dump(Printer printer, String prefix) {
        printer.println(prefix
                + "PreDrawVisibilityTracker (" + toString() + ") {"
                + Integer.toHexString(System.identityHashCode(this)) + "}");

        for (Map.Entry<View, TrackingInfo> e : trackedViews.entrySet()) {
            if (e.getKey() instanceof NativeAdView) {
                ((NativeAdView) e.getKey()).dump(printer, prefix + "  ");
            } else {
                printer.println(prefix
                        + "  "
                        + e.getKey().toString());
            }
        }
    }

    @Override
    public String toString() {
        return super.toString()
                + "preDrawCounter:" + preDrawCount
                + ", visibilityScheduled:" + scheduled;
    }

    private class PreDrawTask extends VisibilityCheckTask {

        @Override
        public void run() {
            // Cleared before the check so that draws caused by the check itself can schedule the
            // next one.
            scheduled = false;

            super.run();
        }
    }
}
