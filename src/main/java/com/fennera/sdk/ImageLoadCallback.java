/*
 * Image target for the product layout's main image. On prepare it schedules one retry check 500 ms
 * later. On success it makes adImage a square as wide as the dialog window minus the image
 * margins. On failure it reissues the same URL with forceRetry and adjust.
 */
package com.fennera.sdk;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.widget.LinearLayout;

import core.image.ImageRequest;
import core.image.ImageTarget;

import com.imaging.ImageLoader;

public class ImageLoadCallback implements ImageTarget {
    public final EndingContentBinder binder;

    public final String imageUrl;

    public ImageLoadCallback(EndingContentBinder binder, String url) {
        super();
        this.binder = binder;
        this.imageUrl = url;
    }

    @Override
    public void onPrepare(Drawable drawable) {
        new Handler().postDelayed(new RetryImageLoadTask(this), 500);
    }

    @Override
    public void onLoaded(Bitmap bitmap, ImageLoader.LoadedFrom info) {
        // Set first, so the pending RetryImageLoadTask skips its reload.
        binder.dialog.imageLoaded = true;
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) binder.dialog.adImage.getLayoutParams();
        // For example, a window 900 px wide with 20 px margins on each side gives an 860 by 860
        // image.
        lp.height = lp.width =
                binder.dialog.getWindow().getAttributes().width - (lp.leftMargin + lp.rightMargin);
        binder.dialog.adImage.setLayoutParams(lp);
        binder.dialog.adImage.setImageBitmap(bitmap);
    }

    @Override
    public void onFailed(Exception e, Drawable errorDrawable) {
        ImageRequest re = binder.dialog.imageLoader.load(imageUrl);
        re.forceRetry = true;
        re.adjust();
        re.intoWithCallback(binder.dialog.adImage, null);
    }
}
