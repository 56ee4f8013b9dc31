// Stand-in for the privito SDK's list visibility tracker (com.privito.sdk.mediation.VisibilityTracker), which the tree lacks: it keeps the
// views added to it and, when a check runs, tells its listener which are visible and which not.
package com.privito.sdk.mediation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Printer;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public abstract class VisibilityTracker {
    public interface Listener {
        void onVisibilityChanged(List<View> visibleViews, List<View> invisibleViews);
    }

    protected final Map<View, TrackingInfo> trackedViews;
    private Listener listener;

    protected VisibilityTracker() {
        this(new WeakHashMap<View, TrackingInfo>(10));
    }

    protected VisibilityTracker(Map<View, TrackingInfo> trackedViews) {
        this.trackedViews = trackedViews;
    }

    public static VisibilityTracker build(Context context) {
        return new PreDrawVisibilityTracker();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void addView(View view, VisibilityChecker checker, VisibilityOptions options) {
        synchronized (trackedViews) {
            trackedViews.put(view, new TrackingInfo(checker, options));
        }
        onViewAdded(view);
    }

    public void removeView(View view) {
        synchronized (trackedViews) {
            trackedViews.remove(view);
        }
    }

    protected abstract void onViewAdded(View view);

    public void clear() {
        synchronized (trackedViews) {
            trackedViews.clear();
        }
    }

    public void destroy() {
        clear();
        listener = null;
    }

    public void dump(Printer printer, String prefix) {
        printer.println(prefix + getClass().getSimpleName() + " (" + this + ")");
    }

    @Override
    public String toString() {
        return "trackedViews:" + trackedViews.size() + ", ";
    }

    protected class VisibilityCheckTask implements Runnable {
        private final Handler main = new Handler(Looper.getMainLooper());

        @Override
        public void run() {
            final List<View> visible = new ArrayList<>();
            final List<View> invisible = new ArrayList<>();
            synchronized (trackedViews) {
                for (Map.Entry<View, TrackingInfo> entry : trackedViews.entrySet()) {
                    TrackingInfo info = entry.getValue();
                    if (info.checker.isVisible(entry.getKey(), info.options.minVisiblePercent)) {
                        visible.add(entry.getKey());
                    } else {
                        invisible.add(entry.getKey());
                    }
                }
            }
            final Listener target = listener;
            if (target != null) {
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    target.onVisibilityChanged(visible, invisible);
                } else {
                    main.post(() -> target.onVisibilityChanged(visible, invisible));
                }
            }
        }
    }
}
