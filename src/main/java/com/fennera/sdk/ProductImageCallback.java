/*
 * The direct ImageTarget for the product image in showAdData, running beside the MainImageCallback
 * chain on the same URL. A load sets the shared imageLoaded flag and the bitmap, and a failure
 * reloads with forceRetry into the view. onPrepare posts ProductImageRetry for 500 ms later, and
 * that retry fires only if neither path has set imageLoaded by then.
 */
package com.fennera.sdk;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.widget.ImageView;

import core.image.ImageRequest;
import core.image.ImageTarget;

import com.imaging.ImageLoader;

public class ProductImageCallback implements ImageTarget {
    public final InterstitialDialog dialog;
    public final ImageView imageView;
    public final String imageUrl;

    public ProductImageCallback(InterstitialDialog dialog, ImageView imageView, String imageUrl) {
        this.dialog = dialog;
        this.imageView = imageView;
        this.imageUrl = imageUrl;
    }

    @Override
    public void onLoaded(Bitmap bitmap, ImageLoader.LoadedFrom from) {
        dialog.imageLoaded = true;
        imageView.setImageBitmap(bitmap);
    }

    @Override
    public void onFailed(Exception e, Drawable placeHolderDrawable) {
        ImageRequest creator = dialog.imageLoader.load(imageUrl);
        creator.forceRetry = true;
        creator.adjust();
        creator.intoWithCallback(imageView, null);
    }

    @Override
    public void onPrepare(Drawable errorDrawable) {
        Handler handler = new Handler();
        handler.postDelayed(new ProductImageRetry(this), 500);
    }
}
