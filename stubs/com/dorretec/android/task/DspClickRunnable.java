// Stand-in for the dorretec banner's bidding ad click (com.dorretec.android.task.DspClickRunnable), which the tree lacks: it opens the payload's click URL.
package com.dorretec.android.task;

import com.dorretec.android.core.AdManager;
import com.dorretec.android.view.AdView;

public class DspClickRunnable implements Runnable {
    private final AdView.BannerView bannerView;

    public DspClickRunnable(AdView.BannerView bannerView) {
        this.bannerView = bannerView;
    }

    @Override
    public void run() {
        AdView view = (AdView) bannerView.getParent();
        if (view != null && view.currentAd != null) {
            AdManager.getInstance().openLink(view.context, view.currentAd.hasClick);
        }
    }
}
