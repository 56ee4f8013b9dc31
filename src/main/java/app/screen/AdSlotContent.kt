/*
 * Draws a padded outer box for a banner ad slot and fills it according to the ad state: a
 * fixed-height box holding a drawable image for AdLoading, or the banner view for BannerAdResult.
 * invoke unpacks the composer and change bits and passes them to render with one of two triples of
 * group keys, chosen by kind. render opens each layout node, sets its policy, locals, key hash and
 * modifier, emits its children, then closes it. Every start call is matched by an end before
 * render returns or throws.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.screen

import androidx.compose.foundation.layout.d0_2
import androidx.compose.foundation.layout.k_2
import androidx.compose.foundation.layout.DefaultBoxScope
import androidx.compose.runtime.Composer as l_2
import androidx.compose.runtime.Composer as r_2
import androidx.compose.runtime.y_2
import com.syrorel.shakeit.R
import com.syrorel.shakeit.core.admob.AdLoading
import com.syrorel.shakeit.core.admob.BannerAdResult
import com.syrorel.shakeit.core.admob.BannerAdSome
import com.torrovan.core.ui.AppText
import composeutil.ComposeSupport as ComposeOutlines
import androidx.compose.runtime.*

/** Renders the ad slot: a placeholder image while the ad loads, otherwise the banner itself. */
class AdSlotContent(
    /** The ad state to show. */
    @JvmField val ad: BannerAdSome,
    /** Selects which group keys the composition uses. */
    @JvmField val kind: Int,
) : (Any?, Any?) -> Any? {
    // Both arguments are cast unchecked, so a composer that is not a Composer, or a change value
    // that is not a Number, throws ClassCastException before anything is emitted.
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as l_2
        val changed = (changedArg as Number).toInt()
        // Only kind 0 takes the first key triple. Every other value, negatives included, shares
        // the second.
        return if (kind == 0) {
            render(composer, changed, 86303330, 86703447, 1803897368)
        } else {
            render(composer, changed, -1637531392, -1637131275, -745562182)
        }
    }

    private fun render(composer: l_2, changed: Int, loadingKey: Int, loadedKey: Int, unmatchedKey: Int) {
        // When the low two change bits equal 2 and z() returns true, only Q() runs and no node is
        // emitted. For example, changed 6 gives 6 and 3 = 2, while changed 0 or 1 always renders.
        if ((changed and 3) == 2 && (composer as r_2).z()) {
            (composer as r_2).Q()
        } else {
            val fillMaxSize = d0_2.c
            val padding = 16f
            val paddedModifier = k_2.r(fillMaxSize, padding, padding, padding, 0f, 8)
            val topStart = androidx.compose.ui.Alignment.TopStart

            // Outer box node: measure policy, composition locals, key hash and modifier
            val outerPolicy = androidx.compose.foundation.layout.BoxCalls.d(topStart, false)
            val composerImpl = composer as r_2
            val keyHash = composerImpl.compositeKeyHashCode
            // Folds the hash to 32 bits by xoring in its upper half. A hash of 0x0000000100000002
            // becomes 0x0000000100000003, which truncates to 3.
            val compositeKeyHash = (keyHash xor (keyHash ushr 32)).toInt()
            val localMap = composerImpl.currentCompositionLocalMap
            val outerModifier = androidx.compose.ui.k_2.c(composer, paddedModifier)
            val nodeFactory = androidx.compose.ui.node.g_2.b
            // A node has to be started, then created when inserting or reused otherwise, before
            // its properties are applied. In any other order the settings below would not land on
            // this node.
            composerImpl.startReusableNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            val setMeasurePolicy = androidx.compose.ui.node.g_2.f
            y_2.G(setMeasurePolicy, composer, outerPolicy)
            val setLocalMap = androidx.compose.ui.node.g_2.e
            y_2.G(setLocalMap, composer, localMap)
            val setKeyHash = androidx.compose.ui.node.g_2.g
            // The key hash is written only on first insertion or when the remembered value
            // differs, so an unchanged hash costs no update.
            if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                ComposeOutlines.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
            }
            val setModifier = androidx.compose.ui.node.g_2.d
            y_2.G(setModifier, composer, outerModifier)
            val adState = ad
            val modifier = androidx.compose.ui.Modifier.Companion
            val boxScope = DefaultBoxScope.a
            // Each branch opens its own replace group with its own key, so a switch from loading
            // to loaded replaces the group's content instead of reusing the placeholder's slots.
            when (adState) {
                is AdLoading -> {
                    composerImpl.startReplaceGroup(loadingKey)
                    // Placeholder box with a fixed height
                    val placeholderModifier = d0_2.e(d0_2.d(modifier, 1f), 266f)
                    val placeholderPolicy = androidx.compose.foundation.layout.BoxCalls.d(topStart, false)
                    val placeholderKeySource = composerImpl.compositeKeyHashCode
                    val placeholderKeyHash = (placeholderKeySource xor (placeholderKeySource ushr 32)).toInt()
                    val placeholderLocalMap = composerImpl.currentCompositionLocalMap
                    val placeholderNodeModifier = androidx.compose.ui.k_2.c(composer, placeholderModifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    y_2.G(setMeasurePolicy, composer, placeholderPolicy)
                    y_2.G(setLocalMap, composer, placeholderLocalMap)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != placeholderKeyHash) {
                        ComposeOutlines.updateCompositeKeyHash(placeholderKeyHash, composerImpl, placeholderKeyHash, setKeyHash)
                    }
                    y_2.G(setModifier, composer, placeholderNodeModifier)
                    AppText.PainterImage(
                        org.slf4j.helpers.i_2.A(R.drawable.ad_sparkle_pick, composer, 6),
                        d0_2.j(boxScope.a(modifier, androidx.compose.ui.Alignment.BottomCenter), 126f),
                        null, null, null, false, composer, 0, 122,
                    )
                    // Closing the placeholder box straight after the image keeps the image its
                    // only child, so nothing later is added into that box.
                    composerImpl.endNode()
                    composerImpl.endReplaceGroup()
                }

                is BannerAdResult -> {
                    composerImpl.startReplaceGroup(loadedKey)
                    // The banner goes straight into the outer box with no inner node, so in this
                    // branch only the replace group needs closing.
                    androidx.databinding.AppUiHelpers.AdMobBannerView(
                        adState.adView,
                        boxScope.a(k_2.r(modifier, 0f, 0f, 0f, padding, 7), androidx.compose.ui.Alignment.Center),
                        composer, 0,
                    )
                    composerImpl.endReplaceGroup()
                }

                else -> {
                    // A state that is neither AdLoading nor BannerAdResult still closes its group
                    // before NoWhenBranchMatchedException is thrown, so starts and ends stay
                    // paired.
                    composerImpl.startReplaceGroup(unmatchedKey)
                    composerImpl.endReplaceGroup()
                    throw NoWhenBranchMatchedException()
                }
            }
            // Closes the outer box. Both matched branches reach this line.
            composerImpl.endNode()
        }
    }
}
