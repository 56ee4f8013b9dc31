/*
 * Composable entry points for native ads: three box layouts that each check for a NativeAdView in
 * the composition and then wrap content in a single layout node, and one that hosts a remembered
 * NativeAdView through AndroidView. Each opens a restart group with its own key, skips when its
 * changed flags and the composer allow it, and registers a restart block holding its arguments so
 * the runtime can call it again. The remember groups in NativeAdAndroidView are positional, so
 * their order must stay fixed across recompositions.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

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

import androidx.compose.foundation.layout.BoxCalls
import androidx.compose.runtime.W0_2
import androidx.compose.runtime.internal.c_2
import androidx.compose.runtime.Composer as l_2
import androidx.compose.runtime.Composer as r_2
import androidx.compose.runtime.y_2
import androidx.compose.ui.k_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.g_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.q_2

object NativeAdViews
{
	// Read by requireNativeAdView, which expects a NativeAdView and throws when the value is null.
	@JvmField
	val NativeAdLocal = W0_2(DefaultValueFactory(1))

	@JvmStatic
	fun NativeAdBox(modifier: q_2, content: c_2, composer: l_2, changed: Int) {
		composer as r_2
		var restartModifier = modifier
		composer.startRestartGroup(-452963294)
		// or-ing in 0b110 makes bits 1 and 2 irrelevant, so the test needs bit 0 clear and bit 4
		// set: changed = 0x10 gives 0x12 = 18 and may skip, while changed = 0 gives 2 and runs.
		if (((changed or 0b110) and 0x13) == 18 && composer.skipping) {
			composer.skipToGroupEnd()
		} else {
			requireNativeAdView(composer)
			val measurePolicy = BoxCalls.d(androidx.compose.ui.Alignment.TopStart, false)

			val keyHash = composer.compositeKeyHashCode
			val compositeKeyHash = (keyHash xor (keyHash ushr 32)).toInt()
			val localMap = composer.currentCompositionLocalMap
			// The node always gets Modifier.Companion here; the modifier argument is not applied.
			val emptyModifier = Modifier.Companion
			val materializedModifier = k_2.c(composer, emptyModifier)
			val constructor = g_2.b
			composer.startReusableNode()
			if (composer.inserting) composer.createNode(constructor) else composer.useNode()
			y_2.G(g_2.f, composer, measurePolicy)
			y_2.G(g_2.e, composer, localMap)
			val setCompositeKeyHash = g_2.g
			if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
				ComposeUtils.updateNode(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
			}

			y_2.G(g_2.d, composer, materializedModifier)
			ComposeUtils.invokeAndEnd(0b110, content, composer, true)
			// After a full run the restart block receives Modifier.Companion; after a skip it
			// keeps the original modifier.
			restartModifier = emptyModifier
		}

		// Re-run by the runtime when this scope recomposes
		composer.endRestartGroup()?.d = RecomposeBlock(restartModifier, content, changed, 0)
	}

	// Same body as NativeAdBox apart from its group key and restart index 1.
	@JvmStatic
	fun NativeAdInnerBox(modifier: q_2, content: c_2, composer: l_2, changed: Int) {
		composer as r_2
		var restartModifier = modifier
		composer.startRestartGroup(174399828)
		if (((changed or 0b110) and 0x13) == 18 && composer.skipping) {
			composer.skipToGroupEnd()
		} else {
			requireNativeAdView(composer)
			val measurePolicy = BoxCalls.d(androidx.compose.ui.Alignment.TopStart, false)

			val keyHash = composer.compositeKeyHashCode
			val compositeKeyHash = (keyHash xor (keyHash ushr 32)).toInt()
			val localMap = composer.currentCompositionLocalMap
			val emptyModifier = Modifier.Companion
			val materializedModifier = k_2.c(composer, emptyModifier)
			val constructor = g_2.b
			composer.startReusableNode()
			if (composer.inserting) composer.createNode(constructor) else composer.useNode()
			y_2.G(g_2.f, composer, measurePolicy)
			y_2.G(g_2.e, composer, localMap)
			val setCompositeKeyHash = g_2.g
			if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
				ComposeUtils.updateNode(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
			}

			y_2.G(g_2.d, composer, materializedModifier)
			ComposeUtils.invokeAndEnd(0b110, content, composer, true)
			restartModifier = emptyModifier
		}

		composer.endRestartGroup()?.d = RecomposeBlock(restartModifier, content, changed, 1)
	}

	@JvmStatic
	fun NativeAdModifierBox(modifier: q_2, content: c_2, composer: l_2, changed: Int) {
		composer as r_2
		composer.startRestartGroup(-1371703175)
		// Adds 4 when the modifier changed, else 2: with changed = 0x10 an unchanged modifier
		// gives 0x12 and may skip, while a changed one gives 0x14 and 0x10, so the body runs.
		if ((((if (composer.changed(modifier)) 4 else 2) or changed) and 0x13) == 18 && composer.skipping) {
			composer.skipToGroupEnd()
		} else {
			requireNativeAdView(composer)
			val measurePolicy = BoxCalls.d(androidx.compose.ui.Alignment.TopStart, false)

			val keyHash = composer.compositeKeyHashCode
			val compositeKeyHash = (keyHash xor (keyHash ushr 32)).toInt()
			val localMap = composer.currentCompositionLocalMap
			// Unlike the other two boxes, the caller's modifier is materialized onto the node.
			val materializedModifier = k_2.c(composer, modifier)
			val constructor = g_2.b
			composer.startReusableNode()
			if (composer.inserting) composer.createNode(constructor) else composer.useNode()
			y_2.G(g_2.f, composer, measurePolicy)
			y_2.G(g_2.e, composer, localMap)
			val setCompositeKeyHash = g_2.g
			if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
				ComposeUtils.updateNode(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
			}

			y_2.G(g_2.d, composer, materializedModifier)
			ComposeUtils.invokeAndEnd(0b110, content, composer, true)
		}

		composer.endRestartGroup()?.d = RecomposeBlock(modifier, content, changed, 2)
	}

	@JvmStatic
	fun NativeAdAndroidView(nativeAd: NativeAd, modifier: q_2, content: c_2, composer: l_2, changed: Int) {
		composer as r_2
		composer.startRestartGroup(-1483387298)
		// Needs bits 1, 4 and 7 set and bit 0 clear: with changed = 0x90 the same ad gives 0x92
		// and may skip, a new ad gives 0x94 and 0x90, so the body runs.
		if ((((if (composer.changedInstance(nativeAd)) 4 else 2) or changed) and 0x93) == 0x92 && composer.skipping) {
			composer.skipToGroupEnd()
		} else {
			val localContext = composer.consume(AndroidCompositionLocals_androidKt.b) as Context

			// The view is created once and kept across recompositions
			composer.startReplaceGroup(1849434622)
			var cachedView = composer.rememberedValue()
			val empty = androidx.compose.runtime.Composer.Empty
			if (cachedView === empty) {
				val view = NativeAdView(localContext)
				cachedView = view
				// A generated id and setEntireClick(true) are set only when the view is first
				// created.
				view.setId(View.generateViewId())
				view.setEntireClick(true)
				composer.updateRememberedValue(cachedView)
			}
			val nativeAdView = cachedView as NativeAdView
			composer.endReplaceGroup()

			composer.startReplaceGroup(5004770)
			// The effect is rebuilt only when the remembered view instance changes, then passed
			// with the view to y_2.c.
			val viewChanged = composer.changedInstance(nativeAdView)
			var cachedEffect = composer.rememberedValue()
			if (viewChanged || cachedEffect === empty) {
				cachedEffect = NativeAdCallback(nativeAdView, 1)
				composer.updateRememberedValue(cachedEffect)
			}
			val effect = cachedEffect as Callback<Any?, Any?>
			composer.endReplaceGroup()
			y_2.c(nativeAdView, effect, composer)

			composer.startReplaceGroup(-1633490746)
			val factoryViewChanged = composer.changedInstance(nativeAdView)
			var cachedFactory = composer.rememberedValue()
			if (factoryViewChanged || cachedFactory === empty) {
				// The factory captures the view and content, so AndroidView hands back the
				// remembered view instead of building a new one.
				cachedFactory = ActionDispatchLambda(2, nativeAdView, content)
				composer.updateRememberedValue(cachedFactory)
			}
			val factory = cachedFactory as Callback<Any?, Any?>
			composer.endReplaceGroup()

			composer.startReplaceGroup(5004770)
			val adChanged = composer.changedInstance(nativeAd)
			var cachedUpdate = composer.rememberedValue()
			// The update callback is rebuilt only when a different NativeAd instance arrives, so
			// AndroidView sees a new update whenever the ad changes.
			if (adChanged || cachedUpdate === empty) {
				cachedUpdate = NativeAdCallback(nativeAd, 2)
				composer.updateRememberedValue(cachedUpdate)
			}
			val update = cachedUpdate as Callback<Any?, Any?>
			composer.endReplaceGroup()

			// Passes flags 0b110000 and 0 along with the cached factory and update.
			androidx.compose.ui.viewinterop.AndroidViewCalls.AndroidView(factory, modifier, update, composer, 0b110000, 0)
		}

		// The restart block keeps the original changed flags and arguments for the next
		// recomposition.
		composer.endRestartGroup()?.d = ComposeSwitchLambda(nativeAd, modifier, content, changed)
	}

	@JvmStatic
	fun requireNativeAdView(composer: l_2) {
		composer as r_2
		composer.startReplaceGroup(-1160340580)
		// Throws IllegalStateException when no NativeAdView is provided in the composition.
		if (composer.consume(NativeAdLocal) as NativeAdView? == null) {
			throw IllegalStateException("NativeAdView null")
		}
		composer.endReplaceGroup()
	}
}
