/*
 * Calls onAdOpened for kinds 0 and 2 and onAdClosed for any other kind, values past 3 included.
 */
package adactions

import com.google.common.reflect.x_2

/**
 * A mission banner's event for its controller: kinds 0 and 2 (AdMob, MAX) report that the banner
 * opened an ad, kinds 1 and 3 that the ad closed.
 */
class AdCallback(private val controller: x_2, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0, 2 -> controller.onAdOpened()
            else -> controller.onAdClosed()
        }
    }
}
