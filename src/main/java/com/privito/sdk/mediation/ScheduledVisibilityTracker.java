/*
 * Polls the tracked views for visibility on a one-thread scheduled executor. Polling starts when a
 * view is added and stops after a check finds no tracked views left. destroy stops polling and
 * shuts the executor down.
 */
package com.privito.sdk.mediation;

import android.view.View;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * This is an extended VisibilityTracker that checks the tracked views for visibility.
 *
 * It runs in a separate thread and checks of each view's
 * visibility modification state every 100 ms.
 */
public class ScheduledVisibilityTracker extends VisibilityTracker {
    /**
     * A single background thread, so the checks run off the main thread.
     */
    private final ScheduledExecutorService executor = Executors.newScheduledThreadPool(1);

    private ScheduledFuture<?> scheduledFuture;

    private final AtomicBoolean running = new AtomicBoolean(false);
    private final Runnable task = new ScheduledTask();

    @Override
    public void destroy() {
        stopScheduling();
        executor.shutdownNow();
        super.destroy();
    }

    @Override
    protected void onViewAdded(View view) {
        startScheduling();
    }

    private void startScheduling() {
        // compareAndSet lets only one caller start the schedule. The first check runs at once,
        // then 100 ms after each check ends.
        if (!running.get() && running.compareAndSet(false, true)) {
            scheduledFuture = executor.scheduleWithFixedDelay(task, 0L, 100L, TimeUnit.MILLISECONDS);
        }
    }

    private void stopScheduling() {
        if (running.get() && running.compareAndSet(true, false) && scheduledFuture != null) {
            scheduledFuture.cancel(true);
        }
    }

    private class ScheduledTask extends VisibilityCheckTask {
        @Override
        public void run() {
            super.run();
            // Polling stops once nothing is tracked; the next onViewAdded starts it again.
            if (trackedViews.isEmpty()) {
                stopScheduling();
            }
        }
    }
}
