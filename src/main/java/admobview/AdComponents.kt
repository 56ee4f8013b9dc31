/*
 * Four composables of one shape: each wraps content in a Box with the modifier given, which is the
 * empty Modifier by default.
 */
package admobview

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The asset slots of an AdMob native ad row (the alarm list's ad row, NativeAdContent): the icon,
 * body, headline and call-to-action each lay their content out in a box of their own, so the row
 * keeps the ad's assets apart as the ad's layout asks.
 */
object AdComponents {
    /**
     * With no alignment given, Box places content at its top start; the four bodies are the same,
     * so the slots differ only in the name a caller uses.
     */
    @Composable
    fun icon(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
        Box(modifier) { content() }
    }

    @Composable
    fun body(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
        Box(modifier) { content() }
    }

    @Composable
    fun headline(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
        Box(modifier) { content() }
    }

    @Composable
    fun callToAction(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
        Box(modifier) { content() }
    }
}
