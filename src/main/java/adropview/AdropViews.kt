/*
 * Reads a loaded Adrop native ad's creative into three strings and offers plain Box wrappers for
 * laying the ad out. Only NativeAdAndroidView adds behaviour: a click that asks the ad's loader to
 * open its link. The content property reads loader.adData afresh on each access, so a read after
 * the creative arrives sees its texts.
 */
@file:JvmName("AdropViews")

package adropview

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ads.NativeAd2

/*
 * The Adrop native ad's compose views as the alarm list's Adrop row (AdropContent) lays the ad out:
 * the ad's area and the boxes that hold its assets.
 */

/** The texts and image address that a loaded Adrop native ad shows; a missing one is empty. */
class AdropNativeContent(val icon: String, val body: String, val headline: String)

/** What the ad's loaded creative offers to show (empty before the creative arrives). */
val NativeAd2.content: AdropNativeContent
    get() {
        val creative = loader.adData
        // A null adData and a null field both fall back through orEmpty, so callers test for empty
        // text and never for null.
        return AdropNativeContent(creative?.icon.orEmpty(), creative?.body.orEmpty(), creative?.headline.orEmpty())
    }

/**
 * The ad's area: [composable] laid out in [modifier]; a tap on it opens the ad's destination through
 * the SDK (its click report and browser choice go with it).
 */
@Composable
fun NativeAdAndroidView(nativeAd: NativeAd2, modifier: Modifier, composable: @Composable () -> Unit) {
    // A tap anywhere in the box, over any of the assets, opens the link; openLink is given null.
    Box(modifier.clickable { nativeAd.loader.openLink(null) }) { composable() }
}

/** A box holding one of the ad's assets (its body text). */
@Composable
fun AdContentBox(composable: @Composable () -> Unit) {
    Box { composable() }
}

/** A box holding the ad's headline. */
@Composable
fun AdContentBoxInset(composable: @Composable () -> Unit) {
    Box { composable() }
}

/** A box holding the ad's icon, sized and clipped by [modifier]. */
@Composable
fun AdContentBoxWithModifier(modifier: Modifier, composable: @Composable () -> Unit) {
    Box(modifier) { composable() }
}
