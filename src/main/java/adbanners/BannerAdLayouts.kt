/*
 * Turns a screen size packed into one 64-bit value into an IntSize, then passes it with the ad
 * view and the open and close callbacks to the AdMob or AppLovin MAX banner layout.
 */
package adbanners

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.IntSize
import androidx.lifecycle.LifecycleOwner
import com.applovin.mediation.ads.MaxAdView
import com.google.android.gms.ads.AdView
import com.syrorel.shakeit.v7.presentation.layout.AdaptiveBannerAdLayout
import com.syrorel.shakeit.v7.presentation.layout.MaxAdLayout

/** The mission banner layouts for Java callers that pass the screen size packed in 64 bits (width high, height low). */
object BannerAdLayouts {
    @JvmStatic
    @Composable
    fun adMob(lifecycleOwner: LifecycleOwner, adView: AdView, size: Long, onAdOpened: () -> Unit, onAdClosed: () -> Unit) {
        // Width comes from the upper 32 bits and height from the lower 32. A size packed as (1080
        // shl 32) or 2400 unpacks to IntSize(1080, 2400).
        AdaptiveBannerAdLayout(lifecycleOwner, adView, false, IntSize((size shr 32).toInt(), size.toInt()), {}, onAdOpened, onAdClosed)
    }

    @JvmStatic
    @Composable
    fun max(lifecycleOwner: LifecycleOwner, adView: MaxAdView, size: Long, onAdOpened: () -> Unit, onAdClosed: () -> Unit) {
        MaxAdLayout(lifecycleOwner, adView, false, IntSize((size shr 32).toInt(), size.toInt()), {}, onAdOpened, onAdClosed)
    }
}
