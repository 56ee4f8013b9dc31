/*
 * Runs as a Runnable whose target is cast to ViewVisibilityTracker on each run; it reads the
 * tracker's listener, view reference and visibleRect, and reports the view as attached or
 * detached.
 */
package runnables;

import android.view.View;

import ad.banner.ViewVisibilityListener;
import ad.banner.ViewVisibilityTracker;

/**
 * The Adrop SDK's runnable that the optimizer merged by kind; the one kind the tree uses, 20, is
 * the visibility tracker's check: a view that is still there, shown and with some area on screen
 * tells the tracker's listener it is attached, otherwise detached.
 */
public final class IndexedRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public IndexedRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        ViewVisibilityTracker tracker = (ViewVisibilityTracker) this.target;
        ViewVisibilityListener listener = tracker.listener;
        // With no listener nothing is reported, not even detached.
        if (listener == null) {
            return;
        }
        View view = (View) tracker.viewRef.get();
        // getGlobalVisibleRect writes into the tracker's shared visibleRect and returns false when
        // no part of the view is visible, which counts as detached.
        if (view != null && view.isShown() && view.getGlobalVisibleRect(tracker.visibleRect)) {
            listener.onAttached();
        } else {
            listener.onDetached();
        }
    }
}
