/*
 * Delayed fallback posted by MainImageTarget.onPrepare: after 500 ms, if nothing has set
 * imageLoaded yet, it reloads the product image with forceRetry into the product view.
 */
package com.fennera.sdk;

import core.image.ImageRequest;

public class MainImageRetry implements Runnable {
    public final MainImageTarget parent;

    public MainImageRetry(MainImageTarget target) {
        this.parent = target;
    }

    @Override
    public void run() {
        if (!parent.parent.dialog.imageLoaded) {
            ImageRequest creator = parent.parent.dialog.imageLoader.load(parent.parent.imageUrl);
            creator.forceRetry = true;
            creator.adjust();
            creator.intoWithCallback(parent.parent.imageView, null);
        }
    }
}
