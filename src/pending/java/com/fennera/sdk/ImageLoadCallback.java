package com.fennera.sdk;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.widget.LinearLayout;

import c.b.b0_2;
import c.b.n;

import com.a.p;

/**
 * Product image callback: on success it makes the image square to the dialog width, and on error
 * it loads again.
 */
public class ImageLoadCallback implements n {
    public final EndingContentBinder binder;

    public final String imageUrl;

    public ImageLoadCallback(EndingContentBinder binder, String url) {
        super();
        this.binder = binder;
        this.imageUrl = url;
    }

    @Override
    public void c(Drawable drawable) {
        // In case the load does not finish, it is tried again after 500 ms unless it has succeeded
        // by then.
        new Handler().postDelayed(new RetryImageLoadTask(this), 500);
    }

    @Override
    public void a(Bitmap bitmap, p.d info) {
        binder.dialog.imageLoaded = true;
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) binder.dialog.adImage.getLayoutParams();
        // Square size = window width less the side margins; for example, 960 - (20 + 20) = 920 px.
        lp.height = lp.width =
                binder.dialog.getWindow().getAttributes().width - (lp.leftMargin + lp.rightMargin);
        binder.dialog.adImage.setLayoutParams(lp);
        binder.dialog.adImage.setImageBitmap(bitmap);
    }

    @Override
    public void b(Exception e, Drawable errorDrawable) {
        b0_2 re = binder.dialog.imageLoader.c(imageUrl);
        re.d_3 = true;
        re.g();
        re.e(binder.dialog.adImage, null);
    }
}
