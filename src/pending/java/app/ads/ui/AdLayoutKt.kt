/*
 * Two composables host an existing banner ad view, an AdMob AdView or an AppLovin MaxAdView, in a
 * bottom-centred Box. Each one unpacks the container size from a single Long and skips the ad
 * while either dimension is not positive. View creation goes to AdLayoutLambda with kind 0 or kind
 * 1. The factory is remembered against the callbacks, the ad and the lifecycle owner, so a new
 * factory is built only when one of those changes.
 */
package app.ads.ui

import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.d0_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.LifecycleOwner
import com.applovin.mediation.ads.MaxAdView
import com.google.android.gms.ads.AdView

@Suppress("UNCHECKED_CAST")
@Composable
fun AdaptiveBannerAdLayout(
    lifecycleOwner: LifecycleOwner,
    ad: AdView,
    ad_dimensions: Long,
    onLoaded: () -> Unit,
    onFailure: () -> Unit
) {
    // Width is packed in the high 32 bits, height in the low 32 bits
    val containerWidthPx = (ad_dimensions shr 32).toInt()
    // Masking the low 32 bits before toInt splits the packed value. For example,
    // 0x0000014000000064 gives a width of 320 and a height of 100.
    val containerHeightPx = (ad_dimensions and 0xFFFFFFFF).toInt()

    // The float passed to d0_2.e is 15% of the container height in pixels, so a height of 100
    // gives 15f.
    Box(d0_2.e(d0_2.d(Modifier.Companion, 1f), containerHeightPx * 0.15f), contentAlignment = Alignment.BottomCenter) {
        // A packed value of zero, or any non-positive half, leaves the Box empty and creates no ad
        // view.
        if (containerWidthPx > 0 && containerHeightPx > 0) {
            AndroidView(
                factory = remember(onFailure, ad, onLoaded, lifecycleOwner) {
                    AdLayoutLambda(ad, lifecycleOwner, onLoaded, onFailure, 0)
                } as (Context) -> View,
                modifier = d0_2.p(d0_2.d(Modifier.Companion, 1f), 3),
                update = {})
        }
    }
}

@Suppress("UNCHECKED_CAST")
@Composable
fun MaxAdLayout(
    lifecycleOwner: LifecycleOwner,
    ad: MaxAdView,
    ad_dimensions: Long,
    onLoaded: () -> Unit,
    onFailure: () -> Unit
) {
    // Width is packed in the high 32 bits, height in the low 32 bits
    val containerWidthPx = (ad_dimensions shr 32).toInt()
    val containerHeightPx = (ad_dimensions and 0xFFFFFFFF).toInt()

    Box(d0_2.e(d0_2.d(Modifier.Companion, 1f), containerHeightPx * 0.15f), contentAlignment = Alignment.BottomCenter) {
        if (containerWidthPx > 0 && containerHeightPx > 0) {
            AndroidView(
                factory = remember(onFailure, ad, onLoaded, lifecycleOwner) {
                    // Kind 1 selects the MaxAdView branch, which also starts auto refresh.
                    AdLayoutLambda(ad, lifecycleOwner, onLoaded, onFailure, 1)
                } as (Context) -> View,
                modifier = d0_2.e(d0_2.d(Modifier.Companion, 1f), 50f),
                update = {})
        }
    }
}
