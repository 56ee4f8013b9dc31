// Stand-in for the dorretec banner's close button art (com.dorretec.android.task.BannerImageCallback), which the tree lacks: the fetched image becomes
// the banner's close button.
package com.dorretec.android.task;

import android.graphics.Bitmap;

import com.dorretec.android.view.AdView;

public class BannerImageCallback {
    private final AdView.BannerView bannerView;
    private final AdView view;

    public BannerImageCallback(AdView.BannerView bannerView, AdView view) {
        this.bannerView = bannerView;
        this.view = view;
    }

    public void onImage(Bitmap bitmap) {
        if (bannerView.bCancel != null) {
            bannerView.bCancel.setImageBitmap(bitmap);
        }
    }
}
