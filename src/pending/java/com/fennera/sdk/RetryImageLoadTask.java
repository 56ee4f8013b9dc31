package com.fennera.sdk;

import c.b.b0_2;

/**
 * Delayed fallback that loads the image into adImage only if no load has finished yet.
 */
public class RetryImageLoadTask implements Runnable {
    public final ImageLoadCallback imageCallback;

    public RetryImageLoadTask(ImageLoadCallback imageCallback) {
        super();
        this.imageCallback = imageCallback;
    }

    @Override
    public void run() {
        if (!imageCallback.binder.dialog.imageLoaded) {
            b0_2 request = imageCallback.binder.dialog.imageLoader.c(imageCallback.imageUrl);
            request.d_3 = true;
            request.g();
            request.e(imageCallback.binder.dialog.adImage, null);
        }
    }
}
