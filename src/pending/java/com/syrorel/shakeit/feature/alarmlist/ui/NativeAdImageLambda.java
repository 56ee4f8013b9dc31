/*
 * Shows a native ad image: invoke either calls Q() on the composer or turns the image's Drawable
 * into a Bitmap and draws it with AppText.TintedIcon.
 */
package com.syrorel.shakeit.feature.alarmlist.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.nativead.NativeAd;
import com.torrovan.core.ui.AppText;

import kotlin.Unit;

public final class NativeAdImageLambda implements functions.BiCallback {
    public final NativeAd.Image image;

    public NativeAdImageLambda(NativeAd.Image image) {
        this.image = image;
    }

    @Override // functions.BiCallback
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) obj;
        // Drawing happens when flags & 3 is not 2 or z() is false; for example, flags 3 draw,
        // while flags 2 with z() true only call Q().
        if ((((Number) obj2).intValue() & 3) != 2 || !((androidx.compose.runtime.r_2) composer).z()) {
            Drawable drawable = this.image.getDrawable();
            Bitmap drawableToBitmap = drawable != null ? app.dialog.DialogKt.drawableToBitmap(drawable) : null;
            // No icon is composed when the image has no Drawable or when the conversion yields
            // null.
            if (drawableToBitmap != null) {
                AppText.TintedIcon(new androidx.compose.ui.graphics.g_2(drawableToBitmap), composer);
            }
        } else {
            ((androidx.compose.runtime.r_2) composer).Q();
        }
        return Unit.INSTANCE;
    }
}
