/*
 * Handles the blurred backdrop of the product layout. When the blur loads, it clears imageLoaded
 * and loads the sharp image through MainImageTarget. When the blur fails, it retries the sharp
 * image straight into the product view, with forceRetry set and no callback.
 */
package com.fennera.sdk;

import android.widget.ImageView;

import core.image.ImageCallback;
import core.image.ImageRequest;

public class MainImageCallback implements ImageCallback {
    public final InterstitialDialog dialog;
    public final ImageView imageView;
    public final String imageUrl;

    public MainImageCallback(InterstitialDialog dialog, ImageView imageView, String imageUrl) {
        this.dialog = dialog;
        this.imageView = imageView;
        this.imageUrl = imageUrl;
    }

    @Override
    public void onSuccess() {
        dialog.imageLoaded = false;
        MainImageTarget target = new MainImageTarget(this);
        dialog.imageLoader.load(imageUrl).intoTarget(target);
    }

    @Override
    public void onError(Throwable e) {
        ImageRequest creator = dialog.imageLoader.load(imageUrl);
        creator.forceRetry = true;
        creator.adjust();
        creator.intoWithCallback(imageView, null);
    }
}
