// Stand-in for the dorretec banner's bidding ad failure (com.dorretec.android.task.FailListener), which the tree lacks: the banner reports no ad.
package com.dorretec.android.task;

import com.dorretec.android.view.AdView;

public class FailListener {
    private final AdView view;

    public FailListener(AdView view) {
        this.view = view;
    }

    public void onFail() {
        view.notifyFailed(-700);
    }
}
