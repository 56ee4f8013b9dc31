// Stand-in for the dorretec/mz banner SDK's viewability tracker (com.adsdk.android.util.ViewabilityTracker), which the tree lacks: once started on a view,
// it checks every 100 ms whether half the view is on screen and reports it viewable when it has stayed so for the
// delay (less the time already taken to load).
package com.adsdk.android.util;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import java.lang.ref.WeakReference;

public class ViewabilityTracker {
    public interface Listener {
        void onViewable();

        void onReady();

        void onFailed(int errorCode);
    }

    public long delay;
    public long startTime;
    public Listener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private WeakReference<View> viewRef;
    private long visibleSince;
    private boolean running;

    public ViewabilityTracker(Context context) {
    }

    private final Runnable check = new Runnable() {
        @Override
        public void run() {
            View view = viewRef == null ? null : viewRef.get();
            if (!running || view == null) {
                return;
            }
            Rect rect = new Rect();
            boolean visible = view.isShown() && view.getGlobalVisibleRect(rect)
                    && 2L * rect.width() * rect.height() >= (long) view.getWidth() * view.getHeight();
            long now = SystemClock.uptimeMillis();
            if (!visible) {
                visibleSince = 0;
            } else if (visibleSince == 0) {
                visibleSince = now;
            }
            if (visible && now - visibleSince >= Math.max(0, delay - startTime)) {
                running = false;
                if (listener != null) {
                    listener.onViewable();
                }
                return;
            }
            handler.postDelayed(this, 100);
        }
    };

    public void start(View view) {
        viewRef = new WeakReference<>(view);
        running = true;
        visibleSince = 0;
        if (listener != null) {
            listener.onReady();
        }
        handler.removeCallbacks(check);
        handler.post(check);
    }

    public void resume() {
        if (viewRef != null && viewRef.get() != null) {
            running = true;
            handler.removeCallbacks(check);
            handler.post(check);
        }
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(check);
    }

    public void release() {
        stop();
        listener = null;
        viewRef = null;
    }
}
