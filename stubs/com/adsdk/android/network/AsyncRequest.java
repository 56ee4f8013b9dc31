// Stand-in for the dorretec/mz banner SDK's request task (com.adsdk.android.network.AsyncRequest), which the tree lacks: the network core's task with the
// banner's start callback.
package com.adsdk.android.network;

import android.content.Context;
import android.os.Handler;

import lib.ads.core.net.NetworkTask;

public class AsyncRequest extends NetworkTask {
    public interface TaskCallback {
        void onStartCallback();

        void show();
    }

    public TaskCallback callback;

    public AsyncRequest(Context context, Handler handler, boolean animation, boolean background) {
        super(context, handler, animation, background);
    }

    @Override
    protected void onPreExecute() {
        if (callback != null) {
            callback.onStartCallback();
        }
        super.onPreExecute();
    }
}
