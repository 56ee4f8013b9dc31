/*
 * Supplies a new 1x1 ARGB_8888 bitmap on every invocation.
 */
package io.adrop.ads

import android.graphics.Bitmap

object BlankBitmapFactory : Function0<Bitmap> {
    override fun invoke(): Bitmap {
        return Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
    }
}
