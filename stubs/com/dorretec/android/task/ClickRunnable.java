// Stand-in for the dorretec banner's banner click (com.dorretec.android.task.ClickRunnable), which the tree lacks: it opens the ad's landing page.
package com.dorretec.android.task;

import com.dorretec.android.core.AdManager;
import com.dorretec.android.view.AdView;

public class ClickRunnable implements Runnable {
    private final AdView.BannerView bannerView;

    public ClickRunnable(AdView.BannerView bannerView) {
        this.bannerView = bannerView;
    }

    @Override
    public void run() {
        AdView view = (AdView) bannerView.getParent();
        if (view != null) {
            AdManager.getInstance().openLink(view.context, view.getLandingUrl());
        }
    }
}
