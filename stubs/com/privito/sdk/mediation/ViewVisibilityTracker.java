// Stand-in for the privito SDK's single-view visibility tracker (com.privito.sdk.mediation.ViewVisibilityTracker), which the tree lacks: before
// each draw of its view's window it checks the view and tells its listener when the view becomes visible or
// stops being visible.
package com.privito.sdk.mediation;

import android.util.Printer;
import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

public class ViewVisibilityTracker implements ViewTreeObserver.OnPreDrawListener {
    public interface Listener {
        void onViewVisible(View view);

        void onViewInvisible(View view);
    }

    private final WeakReference<View> viewRef;
    private final ImpressionOptions options;
    private final VisibilityChecker checker;
    private Listener listener;
    private boolean visible;

    private ViewVisibilityTracker(View view, ImpressionOptions options, VisibilityChecker checker) {
        this.viewRef = new WeakReference<>(view);
        this.options = options;
        this.checker = checker;
        view.getViewTreeObserver().addOnPreDrawListener(this);
    }

    public static ViewVisibilityTracker from(View view, ImpressionOptions options, VisibilityChecker checker) {
        return view == null ? null : new ViewVisibilityTracker(view, options, checker);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public View getView() {
        return viewRef.get();
    }

    @Override
    public boolean onPreDraw() {
        View view = viewRef.get();
        if (view != null && listener != null) {
            boolean nowVisible = checker.isVisible(view, options.minVisiblePercent);
            if (nowVisible && !visible) {
                listener.onViewVisible(view);
            } else if (!nowVisible && visible) {
                listener.onViewInvisible(view);
            }
            visible = nowVisible;
        }
        return true;
    }

    public void destroy() {
        View view = viewRef.get();
        if (view != null && view.getViewTreeObserver().isAlive()) {
            view.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        viewRef.clear();
        listener = null;
    }

    public void dump(Printer printer, String prefix) {
        printer.println(prefix + "ViewVisibilityTracker (visible:" + visible + ")");
    }
}
