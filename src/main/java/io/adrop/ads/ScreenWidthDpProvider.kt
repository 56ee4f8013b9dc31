/*
 * Computes the screen width in dp by dividing the system display's pixel width by the SDK
 * context's display density.
 */
package io.adrop.ads

import android.content.res.Resources
import ad.banner.AdropSdk

object ScreenWidthDpProvider : () -> Double {
    override fun invoke(): Double = Resources.getSystem().displayMetrics.run {
        widthPixels / AdropSdk.holder.getInstance().context.resources.displayMetrics.density
    }.toDouble()
}
