// Stand-in for the dorretec banner's periodic request (com.dorretec.android.task.LoadRunnable), which the tree lacks: while the app asked for ads,
// it requests a banner for the banner's publisher, media and section; the answer goes to the banner's request callback.
package com.dorretec.android.task;

import com.dorretec.android.core.AdManager;
import com.dorretec.android.view.AdView;

public class LoadRunnable implements Runnable {
    private final AdView view;
    private final String platform;

    public LoadRunnable(AdView view, String platform) {
        this.view = view;
        this.platform = platform;
    }

    @Override
    public void run() {
        if (!view.m_externalRequest) {
            return;
        }
        AdManager.getInstance().requestBanner(view.context, view.getA_publisher(), view.getA_media(), view.getA_section(),
                view.adRequestCallback);
    }
}
