// Stand-in for the BuzzAd SDK's shared image loader (com.zenvitec.buzzad.benefit.presentation.BuzzImageLoader),
// which the tree does not hold: one image loader for the process.
package com.zenvitec.buzzad.benefit.presentation;

import com.zenvitec.imageloader.ImageLoader;

public final class BuzzImageLoader {
    private static final BuzzImageLoader INSTANCE = new BuzzImageLoader();
    private final ImageLoader imageLoader = new ImageLoader();

    public static BuzzImageLoader getInstance() {
        return INSTANCE;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }
}
