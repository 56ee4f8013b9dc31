// Stand-in for the dorretec banner's HTML ad start (com.dorretec.android.task.MediaLoadRunnable), which the tree lacks: it checks the answer on the
// banner's thread, which shows the ad.
package com.dorretec.android.task;

import com.dorretec.android.view.AdView;

public class MediaLoadRunnable implements Runnable {
    private final AdView view;

    public MediaLoadRunnable(AdView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.mHandler.post(view::checkAdStatus);
    }
}
