package app.nativead.compose

import app.actions.ActionDispatchLambda
import app.ads.NativeAd
import app.ads.NativeAdView
import app.ads.compose.ComposeSwitchLambda
import app.ads.compose.NativeAdCallback
import functions.Callback
import app.locals.DefaultValueFactory
import app.ui.util.ComposeUtils

import android.content.Context
import android.view.View

import androidx.compose.foundation.layout.p_2
import androidx.compose.runtime.W0_2
import androidx.compose.runtime.internal.c_2
import androidx.compose.runtime.l_2
import androidx.compose.runtime.r_2
import androidx.compose.runtime.y_2
import androidx.compose.ui.k_2
import androidx.compose.ui.m_2
import androidx.compose.ui.node.g_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.q_2

object NativeAdViews
{
	@JvmField
	val NativeAdLocal = W0_2(DefaultValueFactory(1))

	// Both plain boxes fill an empty-modifier layout and ignore the passed modifier once they have
	// composed.
	@JvmStatic
	fun NativeAdBox(modifier: q_2, content: c_2, composer: l_2, changed: Int) {
		composer as r_2
		var restartModifier = modifier
		composer.X(-452963294)
		// Forcing 0b110 into the flags treats the modifier as unchanged, so only the content bits
		// decide whether the body is skipped.
		if (((changed or 0b110) and 0x13) == 18 && composer.z()) {
			composer.Q()
		} else {
			requireNativeAdView(composer)
			val measurePolicy = p_2.d(androidx.compose.ui.c_2.a, false)

			val keyHash = composer.T
			val compositeKeyHash = (keyHash xor (keyHash ushr 32)).toInt()
			val localMap = composer.l()
			val emptyModifier = m_2.a
			val materializedModifier = k_2.c(composer, emptyModifier)
			val constructor = g_2.b
			composer.Z()
			if (composer.S) composer.k(constructor) else composer.j0()
			y_2.G(g_2.f, composer, measurePolicy)
			y_2.G(g_2.e, composer, localMap)
			val setCompositeKeyHash = g_2.g
			if (composer.S || composer.K() != compositeKeyHash) {
				ComposeUtils.updateNode(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
			}

			y_2.G(g_2.d, composer, materializedModifier)
			// The content is run and the node group is closed together, so the group stays
			// balanced.
			ComposeUtils.invokeAndEnd(0b110, content, composer, true)
			// After the body runs, the restart block is given the empty modifier because that is
			// the one actually used in layout.
			restartModifier = emptyModifier
		}

		// Re-run by the runtime when this scope recomposes
		composer.r()?.d = RecomposeBlock(restartModifier, content, changed, 0)
	}

	@JvmStatic
	fun NativeAdInnerBox(modifier: q_2, content: c_2, composer: l_2, changed: Int) {
		composer as r_2
		var restartModifier = modifier
		composer.X(174399828)
		if (((changed or 0b110) and 0x13) == 18 && composer.z()) {
			composer.Q()
		} else {
			requireNativeAdView(composer)
			val measurePolicy = p_2.d(androidx.compose.ui.c_2.a, false)

			val keyHash = composer.T
			val compositeKeyHash = (keyHash xor (keyHash ushr 32)).toInt()
			val localMap = composer.l()
			val emptyModifier = m_2.a
			val materializedModifier = k_2.c(composer, emptyModifier)
			val constructor = g_2.b
			composer.Z()
			if (composer.S) composer.k(constructor) else composer.j0()
			y_2.G(g_2.f, composer, measurePolicy)
			y_2.G(g_2.e, composer, localMap)
			val setCompositeKeyHash = g_2.g
			if (composer.S || composer.K() != compositeKeyHash) {
				ComposeUtils.updateNode(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
			}

			y_2.G(g_2.d, composer, materializedModifier)
			ComposeUtils.invokeAndEnd(0b110, content, composer, true)
			restartModifier = emptyModifier
		}

		composer.r()?.d = RecomposeBlock(restartModifier, content, changed, 1)
	}

	@JvmStatic
	fun NativeAdModifierBox(modifier: q_2, content: c_2, composer: l_2, changed: Int) {
		composer as r_2
		composer.X(-1371703175)
		// Unlike the other boxes, the passed modifier is checked for changes, so a new modifier
		// forces the body to run.
		if ((((if (composer.f(modifier)) 4 else 2) or changed) and 0x13) == 18 && composer.z()) {
			composer.Q()
		} else {
			requireNativeAdView(composer)
			val measurePolicy = p_2.d(androidx.compose.ui.c_2.a, false)

			val keyHash = composer.T
			val compositeKeyHash = (keyHash xor (keyHash ushr 32)).toInt()
			val localMap = composer.l()
			// The caller's modifier is applied here, where the other boxes use an empty one.
			val materializedModifier = k_2.c(composer, modifier)
			val constructor = g_2.b
			composer.Z()
			if (composer.S) composer.k(constructor) else composer.j0()
			y_2.G(g_2.f, composer, measurePolicy)
			y_2.G(g_2.e, composer, localMap)
			val setCompositeKeyHash = g_2.g
			if (composer.S || composer.K() != compositeKeyHash) {
				ComposeUtils.updateNode(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
			}

			y_2.G(g_2.d, composer, materializedModifier)
			ComposeUtils.invokeAndEnd(0b110, content, composer, true)
		}

		// The last argument selects which box the restart block re-enters.
		composer.r()?.d = RecomposeBlock(modifier, content, changed, 2)
	}

	@JvmStatic
	fun NativeAdAndroidView(nativeAd: NativeAd, modifier: q_2, content: c_2, composer: l_2, changed: Int) {
		composer as r_2
		composer.X(-1483387298)
		// Bit 4 or 2 marks whether the ad changed; masking with 0x93 and comparing to 0x92 skips
		// only when nothing changed and skipping is allowed.
		if ((((if (composer.h(nativeAd)) 4 else 2) or changed) and 0x93) == 0x92 && composer.z()) {
			composer.Q()
		} else {
			val localContext = composer.j(AndroidCompositionLocals_androidKt.b) as Context

			// The view is created once and kept across recompositions
			composer.W(1849434622)
			// The view is stored in the slot table on first composition and read back afterwards,
			// so the same view and generated id survive recomposition.
			var cachedView = composer.K()
			val empty = androidx.compose.runtime.k_2.a
			if (cachedView === empty) {
				val view = NativeAdView(localContext)
				cachedView = view
				view.setId(View.generateViewId())
				view.setEntireClick(true)
				composer.g0(cachedView)
			}
			val nativeAdView = cachedView as NativeAdView
			composer.p(false)

			composer.W(5004770)
			val viewChanged = composer.h(nativeAdView)
			var cachedEffect = composer.K()
			// The effect callback is rebuilt whenever the view instance changes, not just on first
			// composition.
			if (viewChanged || cachedEffect === empty) {
				cachedEffect = NativeAdCallback(nativeAdView, 1)
				composer.g0(cachedEffect)
			}
			val effect = cachedEffect as Callback<Any?, Any?>
			composer.p(false)
			y_2.c(nativeAdView, effect, composer)

			composer.W(-1633490746)
			val factoryViewChanged = composer.h(nativeAdView)
			var cachedFactory = composer.K()
			if (factoryViewChanged || cachedFactory === empty) {
				cachedFactory = ActionDispatchLambda(2, nativeAdView, content)
				composer.g0(cachedFactory)
			}
			val factory = cachedFactory as Callback<Any?, Any?>
			composer.p(false)

			composer.W(5004770)
			val adChanged = composer.h(nativeAd)
			var cachedUpdate = composer.K()
			// The update callback is keyed on the ad, so a new ad replaces it while the view
			// itself stays.
			if (adChanged || cachedUpdate === empty) {
				cachedUpdate = NativeAdCallback(nativeAd, 2)
				composer.g0(cachedUpdate)
			}
			val update = cachedUpdate as Callback<Any?, Any?>
			composer.p(false)

			androidx.compose.ui.viewinterop.h_2.b(factory, modifier, update, composer, 0b110000, 0)
		}

		// Recomposition calls back with the same ad, modifier, content and changed flags.
		composer.r()?.d = ComposeSwitchLambda(nativeAd, modifier, content, changed)
	}

	@JvmStatic
	fun requireNativeAdView(composer: l_2) {
		composer as r_2
		composer.W(-1160340580)
		// Every box needs a view provided through this local, and composing without one throws
		// instead of drawing an empty box.
		if (composer.j(NativeAdLocal) as NativeAdView? == null) {
			throw IllegalStateException("NativeAdView null")
		}
		composer.p(false)
	}
}
