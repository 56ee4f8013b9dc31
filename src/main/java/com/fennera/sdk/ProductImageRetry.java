/*
 * Delayed fallback posted by ProductImageCallback.onPrepare: if imageLoaded is still false after
 * 500 ms, it reloads the product image with forceRetry into the view.
 */
package com.fennera.sdk;

import core.image.ImageRequest;

public class ProductImageRetry implements Runnable {
    public final ProductImageCallback parent;

    public ProductImageRetry(ProductImageCallback callback) {
        this.parent = callback;
    }

    @Override
    public void run() {
        if (!parent.dialog.imageLoaded) {
            ImageRequest creator = parent.dialog.imageLoader.load(parent.imageUrl);
            creator.forceRetry = true;
            creator.adjust();
            creator.intoWithCallback(parent.imageView, null);
        }
    }
}
