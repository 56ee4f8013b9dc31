/*
 * Measures how long a lifecycle owner stays resumed and reports the total as a feed session event
 * when the owner is destroyed. Each resume records a start time, and each pause adds the time
 * elapsed since then to a running total. On destroy, the total is written into the parameter map
 * under "duration" and the map is sent through FeedEventTracker.
 */
package com.zenvitec.buzzad.benefit.presentation.bi;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.HashMap;
import java.util.Map;

public class FeedActivityEventTracker implements LifecycleObserver {
    @NonNull
    public final FeedEventTracker eventTracker;

    @NonNull
    public final Map<String, Object> eventParams;

    public long totalDuration = 0;
    public long resumedAt = 0;

    public FeedActivityEventTracker(@NonNull FeedEventTracker eventTracker) {
        this(eventTracker, new HashMap<String, Object>());
    }

    public FeedActivityEventTracker(@NonNull FeedEventTracker eventTracker, @NonNull Map<String, Object> eventParams) {
        this.eventTracker = eventTracker;
        this.eventParams = eventParams;
    }

    @SuppressWarnings("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResumed() {
        resumedAt = System.currentTimeMillis();
    }

    @SuppressWarnings("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPaused() {
        // Relies on the preceding resume having set resumedAt. For example, a resume at 1000 ms
        // and a pause at 4000 ms add 3000 ms to the total.
        totalDuration += (System.currentTimeMillis() - resumedAt);
    }

    @SuppressWarnings("unused")
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroyed() {
        // This writes into the map the caller supplied, so a map passed to the two-argument
        // constructor also gains the duration key.
        eventParams.put("duration", totalDuration);
        eventTracker.trackEvent(FeedEventTracker.EventType.FEED, FeedEventTracker.EventName.SESSION, eventParams);
    }
}
