// Stand-in for the BuzzAd SDK's shared image loader (com.zenvitec.buzzad.benefit.presentation.BuzzImageLoader),
// which the tree does not hold: one image loader for the process; images are shown through Coil
// (served), with the options' placeholder meanwhile and for an empty address.
package com.zenvitec.buzzad.benefit.presentation;

import android.text.TextUtils;
import android.widget.ImageView;

import coil3.SingletonImageLoader;
import coil3.request.ImageRequest;
import coil3.target.ImageViewTarget;

import com.zenvitec.imageloader.ImageLoader;
import com.zenvitec.imageloader.Options;

public final class BuzzImageLoader {
    private static final BuzzImageLoader INSTANCE = new BuzzImageLoader();
    private final ImageLoader imageLoader = new ImageLoader();

    public static BuzzImageLoader getInstance() {
        return INSTANCE;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public void displayImage(String url, ImageView imageView, Options options) {
        Options.ImageOptions imageOptions = options == null ? null : options.getImageOptions();
        if (TextUtils.isEmpty(url)) {
            if (imageOptions != null && imageOptions.getEmptyUrlImageResourceId() != null) {
                imageView.setImageResource(imageOptions.getEmptyUrlImageResourceId());
            }
            return;
        }
        if (imageOptions != null && imageOptions.getLoadingImageResourceId() != null) {
            imageView.setImageResource(imageOptions.getLoadingImageResourceId());
        }
        SingletonImageLoader.get(imageView.getContext()).enqueue(
                new ImageRequest.Builder(imageView.getContext()).data(url).target(new ImageViewTarget(imageView)).build());
    }
}
