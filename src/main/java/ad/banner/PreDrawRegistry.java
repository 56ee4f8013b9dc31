/*
 * Keeps one ViewVisibilityTracker per view and sets the listener on it. Keys are held weakly, so
 * an entry can be dropped once its view is no longer referenced elsewhere.
 */
package ad.banner;

import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public final class PreDrawRegistry {
    public final UiThreadExecutor executor;
    public final WeakHashMap viewTrackers;
    public final Object lock;

    public PreDrawRegistry(UiThreadExecutor executor) {
        this.executor = executor;
        this.viewTrackers = new WeakHashMap();
        this.lock = new Object();
    }

    public final void attach(ViewGroup view, ViewVisibilityListener listener) {
        ViewVisibilityTracker tracker;
        // Lookup and insert run under the lock, so concurrent calls for the same view create only
        // one tracker; the listener assignment happens outside the lock.
        synchronized(this.lock) {
            tracker = (ViewVisibilityTracker)this.viewTrackers.get(view);
            if (tracker == null) {
                tracker = new ViewVisibilityTracker(new WeakReference(view), this.executor);
                this.viewTrackers.put(view, tracker);
            }
        }

        tracker.listener = listener;
    }
}
