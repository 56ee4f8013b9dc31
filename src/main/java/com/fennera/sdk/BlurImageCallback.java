/*
 * Handles the result of the blurred backdrop request that InterstitialDialog.showAdData starts for
 * the card layout. When the blur succeeds, it loads the same URL again, unblurred, through
 * BlurImageTarget, which decides whether a bacon dialog is finally shown. When the blur fails, it
 * widens the foreground view and retries the plain image into it, with forceRetry set and no
 * callback.
 */
package com.fennera.sdk;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import core.image.ImageCallback;
import core.image.ImageRequest;

public class BlurImageCallback implements ImageCallback {
    public final InterstitialDialog dialog;
    public final ImageView imageView;
    public final String[] urls;
    public final int index;
    public final boolean bacon;
    public final String title;
    public final String siteUrl;

    public BlurImageCallback(InterstitialDialog dialog, String[] mimgUrls, int index, boolean bacon, ImageView imageView, String siteTitle, String siteUrl) {
        this.dialog = dialog;
        this.urls = mimgUrls;
        this.index = index;
        this.bacon = bacon;
        this.imageView = imageView;
        this.title = siteTitle;
        this.siteUrl = siteUrl;
    }

    @Override
    public void onSuccess() {
        dialog.imageLoader.load(urls[index]).intoTarget(new BlurImageTarget(this));
    }

    @Override
    public void onError(Throwable e) {
        // The cast needs the view's parent to be a RelativeLayout. Otherwise a ClassCastException
        // escapes from this error callback before any retry starts.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        imageView.setLayoutParams(layoutParams);
        ImageRequest creator = dialog.imageLoader.load(urls[index]);
        // The retry passes a null callback, so nothing shows or dismisses the dialog here. A bacon
        // dialog hidden by showAdData stays hidden on this path.
        creator.forceRetry = true;
        creator.adjust();
        creator.intoWithCallback(imageView, null);
    }
}
