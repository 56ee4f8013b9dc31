/*
 * Receives the sharp product image started by MainImageCallback. A load sets imageLoaded and the
 * bitmap, and a failure retries straight into the view with forceRetry. onPrepare posts
 * MainImageRetry 500 ms later on the current looper, as a fallback that is skipped once
 * imageLoaded is true.
 */
package com.fennera.sdk;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import core.image.ImageRequest;
import core.image.ImageTarget;

import com.imaging.ImageLoader;

public class MainImageTarget implements ImageTarget {
    public final MainImageCallback parent;

    public MainImageTarget(MainImageCallback callback) {
        this.parent = callback;
    }

    @Override
    public void onLoaded(Bitmap bitmap, ImageLoader.LoadedFrom loadedFrom) {
        parent.dialog.imageLoaded = true;
        parent.imageView.setImageBitmap(bitmap);
    }

    @Override
    public void onFailed(Exception e, Drawable placeHolderDrawable) {
        ImageRequest creator = parent.dialog.imageLoader.load(parent.imageUrl);
        creator.forceRetry = true;
        creator.adjust();
        creator.intoWithCallback(parent.imageView, null);
    }

    @Override
    public void onPrepare(Drawable errorDrawable) {
        Handler handler = new Handler();
        handler.postDelayed(new MainImageRetry(this), 500);
    }
}
