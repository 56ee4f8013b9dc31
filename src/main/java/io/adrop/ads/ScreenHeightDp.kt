/*
 * Converts the system screen height in pixels to dp using the SDK context's density; for example,
 * 2400 px at 2.75 gives about 872.7.
 */
package io.adrop.ads

import android.content.res.Resources
import ad.banner.AdropSdk

object ScreenHeightDp : Function0<Double> {
    override fun invoke(): Double {
        val metrics = Resources.getSystem().displayMetrics
        val height = metrics.heightPixels
        val context = AdropSdk.holder.getInstance().context
        val density = context.resources.displayMetrics.density
        return (height / density).toDouble()
    }
}
