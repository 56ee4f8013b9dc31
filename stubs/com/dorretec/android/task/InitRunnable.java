// Stand-in for the dorretec banner's start (com.dorretec.android.task.InitRunnable), which the tree lacks: on a background thread it finds the cache
// folder, then hands it to the callback on the banner's thread.
package com.dorretec.android.task;

import android.content.Context;

import com.dorretec.android.view.AdView;

public class InitRunnable implements Runnable {
    private final AdView view;
    private final Context context;
    private final InitCallback callback;

    public InitRunnable(AdView view, Context context, InitCallback callback) {
        this.view = view;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void run() {
        final String cachePath = context.getCacheDir().getAbsolutePath();
        view.handler.post(() -> callback.onInitialized(cachePath));
    }
}
