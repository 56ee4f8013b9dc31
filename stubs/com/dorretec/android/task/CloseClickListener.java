// Stand-in for the dorretec banner's close button (com.dorretec.android.task.CloseClickListener), which the tree lacks: it stops the banner, hides it
// and tells the listener.
package com.dorretec.android.task;

import android.view.View;

import com.dorretec.android.view.AdView;

public class CloseClickListener implements View.OnClickListener {
    private final View bannerView;
    private final AdView view;

    public CloseClickListener(View bannerView, AdView view) {
        this.bannerView = bannerView;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.stopAd();
        view.setVisibility(View.GONE);
        if (view.getmAdListener() != null) {
            view.getmAdListener().onInterClose(view);
        }
    }
}
