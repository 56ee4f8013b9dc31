/*
 * Renders a drawable resource into a Bitmap at the drawable's intrinsic size, using the Context
 * given at construction.
 */
package com.syrorel.shakeit.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public final class ResourceBitmapLoader {
    public final Context context;

    public ResourceBitmapLoader(Context context) {
        this.context = context;
    }

    // Returns null when the drawable is missing or cannot be converted.
    public final Bitmap loadBitmap(int id) {
        try {
            Drawable drawable = context.getDrawable(id);
            if (drawable != null) {
                // A drawable without an intrinsic size reports -1, which makes toBitmap throw. The
                // catch below turns that into null, just as it does for an unknown id.
                return androidx.core.graphics.drawable.DrawableKt.toBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), null);
            }
        } catch (Throwable th) {}
        return null;
    }
}
