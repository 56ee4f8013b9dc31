/*
 * Watches a view's tree for layout and pre-draw passes. On each pass it reschedules a single check
 * task through UiThreadExecutor, first removing any pending copy, so repeated passes collapse into
 * one run. The view is held weakly, so the tracker does not keep it alive. Listeners are
 * registered in the constructor only if the view still exists and its tree observer is alive.
 * detach clears the listener, cancels the pending check and unregisters both tree listeners.
 */
package ad.banner;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import io.adrop.ads.RemoveCallbackLambdaKt;

import java.lang.ref.WeakReference;

import runnables.IndexedRunnable;

public final class ViewVisibilityTracker implements ViewTreeObserver.OnPreDrawListener, ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Set by PreDrawRegistry after construction, and cleared by detach.
     */
    public ViewVisibilityListener listener;
    public final WeakReference viewRef;
    public final UiThreadExecutor executor;
    public final Rect visibleRect;
    public final IndexedRunnable checkRunnable;
    /**
     * Kept because a view can hand out a different observer later, and removal has to use the
     * observer the listeners were added to.
     */
    public ViewTreeObserver observer;

    public ViewVisibilityTracker(WeakReference viewRef, UiThreadExecutor executor) {
        this.viewRef = viewRef;
        this.executor = executor;
        this.visibleRect = new Rect();
        this.checkRunnable = new IndexedRunnable(this, 20);
        View view = (View)viewRef.get();
        if (view != null && view.getViewTreeObserver().isAlive()) {
            // The reference is read again because it may have been cleared since the first read.
            View currentView = (View)viewRef.get();
            ViewTreeObserver treeObserver;
            if (currentView != null) {
                treeObserver = currentView.getViewTreeObserver();
            } else {
                treeObserver = null;
            }

            if (treeObserver != null) {
                treeObserver.addOnPreDrawListener(this);
            }

            if (treeObserver != null) {
                treeObserver.addOnGlobalLayoutListener(this);
            }
            this.observer = treeObserver;
            // Cancels any pending check before queueing a fresh one, the same pattern used on
            // every layout and pre-draw pass.
            executor.runSafely(RemoveCallbackLambdaKt.RemoveCallbackLambda(executor, this.checkRunnable));
            executor.execute(this.checkRunnable);
        }
    }

    public final void detach() {
        this.listener = null;
        UiThreadExecutor executor = this.executor;
        executor.runSafely(RemoveCallbackLambdaKt.RemoveCallbackLambda(executor, this.checkRunnable));
        ViewTreeObserver treeObserver = this.observer;
        // Calling remove on a dead observer throws IllegalStateException, so listeners are removed
        // only while it is alive.
        if (treeObserver != null && treeObserver.isAlive()) {
            treeObserver.removeOnPreDrawListener(this);
            treeObserver.removeOnGlobalLayoutListener(this);
        }

        this.observer = null;
    }

    @Override
    public final void onGlobalLayout() {
        UiThreadExecutor executor = this.executor;
        executor.runSafely(RemoveCallbackLambdaKt.RemoveCallbackLambda(executor, this.checkRunnable));
        executor.execute(this.checkRunnable);
    }

    @Override
    public final boolean onPreDraw() {
        UiThreadExecutor executor = this.executor;
        executor.runSafely(RemoveCallbackLambdaKt.RemoveCallbackLambda(executor, this.checkRunnable));
        executor.execute(this.checkRunnable);
        // Returning true lets the current draw pass proceed.
        return true;
    }
}
