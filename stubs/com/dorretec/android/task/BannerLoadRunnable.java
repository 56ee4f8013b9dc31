// Stand-in for the dorretec banner's image ad load (com.dorretec.android.task.BannerLoadRunnable), which the tree lacks: it downloads the ad's image
// into the cache, then checks the answer on the banner's thread, which shows the ad.
package com.dorretec.android.task;

import com.adsdk.android.network.bean.AdItem;
import com.dorretec.android.view.AdView;

public class BannerLoadRunnable implements Runnable {
    private final AdView view;
    private final AdItem ad;

    public BannerLoadRunnable(AdView view, AdItem ad) {
        this.view = view;
        this.ad = ad;
    }

    @Override
    public void run() {
        view.downloadImage(ad.adUrl, ad.imageName, true);
        view.mHandler.post(view::checkAdStatus);
    }
}
