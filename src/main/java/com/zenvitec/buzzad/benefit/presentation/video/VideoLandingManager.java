/*
 * Holds weak references to a presenter, its originating view and a UI config under one integer
 * key, letting VideoAdView pass them to VideoLandingActivity and get the presenter back
 * afterwards. register runs before the activity starts, getRegisteredPresenter and
 * getVideoUIConfig during its onCreate, and unregister from its onDestroy.
 */
package com.zenvitec.buzzad.benefit.presentation.video;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class VideoLandingManager {
    /**
     * Weak references keep the manager from holding a presenter, view or config alive.
     */
    public final Map<Integer, WeakReference<VideoAdContract.Presenter>> presenters = new HashMap<>();
    public final Map<Integer, WeakReference<VideoAdContract.View>> views = new HashMap<>();
    public final Map<Integer, WeakReference<VideoUIConfig>> configs = new HashMap<>();

    /**
     * Removes keys whose map value is null from each of the three maps; runs at the start of
     * register and unregister.
     */
    public final void removeClearedReferences() {
        Iterator<Integer> iterator = presenters.keySet().iterator();
        while (iterator.hasNext()) {
            if (presenters.get(iterator.next()) == null) {
                iterator.remove();
            }
        }

        iterator = views.keySet().iterator();
        while (iterator.hasNext()) {
            if (views.get(iterator.next()) == null) {
                iterator.remove();
            }
        }

        iterator = configs.keySet().iterator();
        while (iterator.hasNext()) {
            if (configs.get(iterator.next()) == null) {
                iterator.remove();
            }
        }
    }

    public VideoAdContract.Presenter getRegisteredPresenter(int id) {
        WeakReference<VideoAdContract.Presenter> weakRef = presenters.get(id);
        // Returns null when the key is unknown or the referent has been collected.
        return weakRef == null ? null : weakRef.get();
    }

    public VideoUIConfig getVideoUIConfig(int managerKey) {
        WeakReference<VideoUIConfig> weakRef = configs.get(managerKey);
        return weakRef == null ? null : weakRef.get();
    }

    public void register(int id, VideoAdContract.Presenter presenter, VideoAdContract.View view, VideoUIConfig config) {
        removeClearedReferences();
        // Registering a key again overwrites its earlier entries.
        presenters.put(id, new WeakReference<>(presenter));
        views.put(id, new WeakReference<>(view));
        configs.put(id, new WeakReference<>(config));
        // Clears the originating view's presenter so it detaches and stops driving the presenter.
        view.setPresenter(null);
    }

    public void unregister(int id, VideoAdContract.Presenter presenter, VideoAdContract.View view) {
        removeClearedReferences();
        // view here is the activity's view; it lets go of the presenter before the presenter is
        // pointed back at the view stored by register, if that view still exists.
        view.setPresenter(null);

        WeakReference<VideoAdContract.View> viewWeakReference = views.get(id);
        if (viewWeakReference != null && viewWeakReference.get() != null) {
            presenter.setView(viewWeakReference.get());
        }

        presenters.remove(id);
        views.remove(id);
        configs.remove(id);
    }
}
