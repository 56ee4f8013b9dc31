/*
 * Callback that draws a native ad image as a tinted icon. It turns the image's Drawable into a
 * Bitmap with DialogKt.drawableToBitmap and wraps that for AppText.TintedIcon. When the drawable
 * or the converted bitmap is null, nothing is drawn.
 */
package com.syrorel.shakeit.feature.afteralarm.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.compose.runtime.r_2;

import com.google.android.gms.ads.nativead.NativeAd;
import com.torrovan.core.ui.AppText;

import app.dialog.DialogKt;

import functions.BiCallback;

import kotlin.Unit;

public final class NativeAdImageLambda implements BiCallback {
  public final NativeAd.Image image;

  public NativeAdImageLambda(NativeAd.Image image) {
    this.image = image;
  }

  @Override public final Object invoke(Object obj, Object obj2) {
    androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) obj;
    r_2 composerImpl;
    // Skip recomposition when nothing changed and the composer allows skipping
    if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl = (r_2) composer).z()) {
      composerImpl.Q();
    } else {
      // The drawable is read on every pass that is not skipped.
      Drawable drawable = this.image.getDrawable();
      Bitmap bitmap = drawable != null ? DialogKt.drawableToBitmap(drawable) : null;
      // A null bitmap, whether from a missing drawable or a null conversion result, leaves the
      // slot empty without error.
      if (bitmap != null) {
        AppText.TintedIcon(new androidx.compose.ui.graphics.g_2(bitmap), composer);
      }
    }
    return Unit.INSTANCE;
  }
}
