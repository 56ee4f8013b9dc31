/*
 * Delayed check posted by ImageLoadCallback.onPrepare. If the main image still has not loaded
 * after 500 ms, it reloads the same URL into adImage with forceRetry and adjust.
 */
package com.fennera.sdk;

import core.image.ImageRequest;

public class RetryImageLoadTask implements Runnable {
    public final ImageLoadCallback imageCallback;

    public RetryImageLoadTask(ImageLoadCallback imageCallback) {
        super();
        this.imageCallback = imageCallback;
    }

    @Override
    public void run() {
        // Does nothing once onLoaded has set imageLoaded.
        if (!imageCallback.binder.dialog.imageLoaded) {
            ImageRequest request = imageCallback.binder.dialog.imageLoader.load(imageCallback.imageUrl);
            request.forceRetry = true;
            request.adjust();
            request.intoWithCallback(imageCallback.binder.dialog.adImage, null);
        }
    }
}
