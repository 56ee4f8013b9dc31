/*
 * Builds the banner area's layout by calling the Compose Composer directly instead of through a
 * composable function. invoke gets the Composer as value and a change bitmask as changed, and
 * opens an outer node. It then branches on state: AdLoading adds a nested node with an image,
 * BannerAdResult passes its adView to AppUiHelpers.AdMobBannerView, and any other state throws. In
 * the kind 0 branch, every node and replace group that is started is also closed, so the
 * composer's group stack stays balanced.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ads.compose

import androidx.compose.foundation.layout.d0_2
import androidx.compose.foundation.layout.k_2
import androidx.compose.foundation.layout.BoxCalls
import androidx.compose.foundation.layout.DefaultBoxScope
import androidx.compose.runtime.Composer as l_2
import androidx.compose.runtime.Composer as r_2
import androidx.compose.runtime.y_2
import androidx.compose.runtime.*
import androidx.compose.ui.Alignment
import androidx.compose.ui.k_2 as modifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.g_2
import com.syrorel.shakeit.core.admob.AdLoading
import com.syrorel.shakeit.core.admob.BannerAdResult
import com.syrorel.shakeit.core.admob.BannerAdSome
import com.torrovan.core.ui.AppText
import composeutil.ComposeSupport as ComposeUtils
import functions.BiCallback
import org.slf4j.helpers.i_2

/**
 * Composable content of the banner area: a placeholder image while the ad is loading,
 * or the loaded banner once it is available. [kind] selects one of two otherwise
 * identical variants that differ only in their group keys.
 */
class AdBannerContent(@JvmField val state: BannerAdSome, @JvmField val kind: Int) : BiCallback {
    /**
     * The interface passes untyped arguments, so both are cast here. A value that is not a
     * Composer, or a changed that is not a Number, fails with a ClassCastException before anything
     * is emitted.
     */
    override fun invoke(value: Any?, changed: Any?): Any? {
        // Only 0 selects the first branch. Any other kind, including negative numbers, takes the
        // else branch.
        when (kind) {
            0 -> {
                val composer = value as l_2
                val r = composer as r_2
                // The body is skipped only when the low two bits of changed equal 2 and the
                // composer reports it may skip. For example, changed = 6 gives 6 and 3 = 2, so it
                // can skip; changed = 0 gives 0, so it always composes.
                if ((((changed as Number).toInt() and 3) == 2) && r.skipping) {
                    r.skipToGroupEnd()
                } else {
                    val f0x = d0_2.c
                    val padded = k_2.r(f0x, 16.0f, 16.0f, 16.0f, 0.0f, 8)
                    val alignment = Alignment.TopStart
                    val measurePolicy = BoxCalls.d(alignment, false)
                    // Compound key hash folded to an int
                    val j = r.compositeKeyHashCode
                    // compositeKeyHashCode is a Long. XOR-ing its high half into the low half
                    // keeps both halves in the Int. For example, 0x1_0000_0002 xor 0x1 =
                    // 0x1_0000_0003, which becomes 3.
                    val iXor = (j xor (j ushr 32)).toInt()
                    val localMap = r.currentCompositionLocalMap
                    val materializedModifier = modifierKt.c(composer, padded)
                    val constructor = g_2.b
                    r.startReusableNode()
                    // On first composition a new node is built with constructor. On recomposition
                    // the node already in this slot is reused.
                    if (r.inserting) {
                        r.createNode(constructor)
                    } else {
                        r.useNode()
                    }
                    val setMeasurePolicy = g_2.f
                    y_2.G(setMeasurePolicy, composer, measurePolicy)
                    val setLocalMap = g_2.e
                    y_2.G(setLocalMap, composer, localMap)
                    val setKeyHash = g_2.g
                    // The key hash is written only when inserting or when the stored value
                    // differs. This means an unchanged recomposition does not call the setter
                    // again.
                    if (r.inserting || r.rememberedValue() != iXor) {
                        ComposeUtils.updateCompositeKeyHash(iXor, r, iXor, setKeyHash)
                    }
                    val setModifier = g_2.d
                    y_2.G(setModifier, composer, materializedModifier)
                    val adState = this.state
                    // state is a val fixed at construction, so the branch chosen stays the same
                    // for the whole call.
                    val z = adState is AdLoading
                    val mVar = Modifier.Companion
                    val boxScope = DefaultBoxScope.a
                    if (z) {
                        // Each branch has its own group key. When state moves from loading to
                        // loaded, the composer replaces the loading subtree instead of matching it
                        // against the banner subtree.
                        r.startReplaceGroup(-621538886)
                        val u2VarE = d0_2.e(d0_2.d(mVar, 1.0f), 266.0f)
                        val measurePolicy2 = BoxCalls.d(alignment, false)
                        val j2 = r.compositeKeyHashCode
                        val iXor2 = (j2 xor (j2 ushr 32)).toInt()
                        val localMap2 = r.currentCompositionLocalMap
                        val materializedModifier2 = modifierKt.c(composer, u2VarE)
                        r.startReusableNode()
                        if (r.inserting) {
                            r.createNode(constructor)
                        } else {
                            r.useNode()
                        }
                        y_2.G(setMeasurePolicy, composer, measurePolicy2)
                        y_2.G(setLocalMap, composer, localMap2)
                        if (r.inserting || r.rememberedValue() != iXor2) {
                            ComposeUtils.updateCompositeKeyHash(iXor2, r, iXor2, setKeyHash)
                        }
                        y_2.G(setModifier, composer, materializedModifier2)
                        // The painter is looked up with a resource id and flag 6 in this branch,
                        // and with flag 0 in the other branch.
                        AppText.PainterImage(i_2.A(2131231235, composer, 6), d0_2.j(boxScope.a(mVar, Alignment.BottomCenter), 126.0f), null, null, null, false, composer, 0, 122)
                        r.endNode()
                        r.endReplaceGroup()
                    } else {
                        // This is reached only when state is neither AdLoading nor BannerAdResult.
                        if (adState !is BannerAdResult) {
                            // An empty group is opened and closed before throwing, so the
                            // composer's group structure stays consistent up to the exception.
                            r.startReplaceGroup(1642516346)
                            r.endReplaceGroup()
                            throw NoWhenBranchMatchedException()
                        }
                        r.startReplaceGroup(-621192833)
                        androidx.databinding.AppUiHelpers.AdMobBannerView(adState.adView, boxScope.a(k_2.r(mVar, 0.0f, 0.0f, 0.0f, 16.0f, 7), Alignment.Center), composer, 0)
                        r.endReplaceGroup()
                    }
                    // Closes the outer node started before the state check, after whichever child
                    // content was emitted.
                    r.endNode()
                }
            }
            else -> {
                // Follows the same sequence of steps as the kind 0 branch, but calls the composer
                // through short member names. Its group keys are -1536869105, -1536523052 and
                // 1890084229.
                val composer2 = value as l_2
                val r2 = composer2 as r_2
                // The same skip test as the kind 0 branch: the low two bits of changed must equal
                // 2.
                if ((((changed as Number).toInt() and 3) == 2) && r2.z()) {
                    r2.Q()
                } else {
                    val fill = d0_2.c
                    val padded = k_2.r(fill, 16.0f, 16.0f, 16.0f, 0.0f, 8)
                    val alignment = Alignment.TopStart
                    val measurePolicy = BoxCalls.d(alignment, false)
                    // Compound key hash folded to an int
                    val j3 = r2.T
                    // The same Long-to-Int fold as in the first branch, applied to r2.T.
                    val iXor3 = (j3 xor (j3 ushr 32)).toInt()
                    val localMap = r2.l()
                    val elementInnerModifier = modifierKt.c(composer2, padded)
                    val function0 = g_2.b
                    r2.Z()
                    if (r2.S) {
                        r2.k(function0)
                    } else {
                        r2.j0()
                    }
                    val biCallback = g_2.f
                    y_2.G(biCallback, composer2, measurePolicy)
                    val biCallback2 = g_2.e
                    y_2.G(biCallback2, composer2, localMap)
                    val biCallback3 = g_2.g
                    // The setter is called again only when r2.S is true or r2.K() differs from the
                    // folded hash.
                    if (r2.S || r2.K() != iXor3) {
                        ComposeUtils.updateCompositeKeyHash(iXor3, r2, iXor3, biCallback3)
                    }
                    val biCallback4 = g_2.d
                    y_2.G(biCallback4, composer2, elementInnerModifier)
                    val adState = this.state
                    val loading = adState is AdLoading
                    val modifier = Modifier.Companion
                    val boxScope = DefaultBoxScope.a
                    if (loading) {
                        r2.W(-1536869105)
                        val boxModifier = d0_2.e(d0_2.d(modifier, 1.0f), 266.0f)
                        val measurePolicy2 = BoxCalls.d(alignment, false)
                        val j4 = r2.T
                        val iXor4 = (j4 xor (j4 ushr 32)).toInt()
                        val localMap2 = r2.l()
                        val kVar = modifierKt.c(composer2, boxModifier)
                        r2.Z()
                        if (r2.S) {
                            r2.k(function0)
                        } else {
                            r2.j0()
                        }
                        y_2.G(biCallback, composer2, measurePolicy2)
                        y_2.G(biCallback2, composer2, localMap2)
                        if (r2.S || r2.K() != iXor4) {
                            ComposeUtils.updateCompositeKeyHash(iXor4, r2, iXor4, biCallback3)
                        }
                        y_2.G(biCallback4, composer2, kVar)
                        AppText.PainterImage(i_2.A(2131231235, composer2, 0), d0_2.j(boxScope.a(modifier, Alignment.BottomCenter), 126.0f), null, null, null, false, composer2, 0, 122)
                        r2.p(true)
                        r2.p(false)
                    } else {
                        // Any state other than the two handled types ends here with
                        // NoWhenBranchMatchedException.
                        if (adState !is BannerAdResult) {
                            r2.W(1890084229)
                            r2.p(false)
                            throw NoWhenBranchMatchedException()
                        }
                        r2.W(-1536523052)
                        androidx.databinding.AppUiHelpers.AdMobBannerView(adState.adView, boxScope.a(k_2.r(modifier, 0.0f, 0.0f, 0.0f, 16.0f, 7), Alignment.Center), composer2, 0)
                        r2.p(false)
                    }
                    r2.p(true)
                }
            }
        }
        // BiCallback returns Any?, so Unit is returned once the content has been emitted or
        // skipped.
        return Unit
    }
}
