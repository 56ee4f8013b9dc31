/*
 * Adapts one two-argument callback to several composable bodies, picked by the mode fixed at
 * construction. Each call casts the first argument to a Composer and the second to a Number of
 * changed flags, then either skips to the group end or runs content. Modes 2 and 4 also open a
 * reusable node, hand it a measure policy, the composition-local map, a key hash and a modifier,
 * run content inside it and close it.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.nativead.compose

import androidx.compose.foundation.layout.ColumnMeasurePolicies
import androidx.compose.material.j
import androidx.compose.material.LocalColorsBridge
import androidx.compose.runtime.internal.c_2
import androidx.compose.runtime.Composer as l_2
import androidx.compose.runtime.Composer as r_2
import androidx.compose.ui.k_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.g_2
import functions.BiCallback
import composeutil.ComposeOps as ComposeUtils
import hashing.HashCodes as Hashing

class ContentLambda(
    val content: c_2,
    val mode: Int
) : BiCallback {

	/**
	 * Both l_2 and r_2 alias Composer, so the casts between them target one type; a changedArg
	 * that is not a Number throws ClassCastException.
	 */
	override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
		when (mode) {
			0 -> {
				val composer = composerArg as l_2
				val changed = (changedArg as Number).toInt()

				// Skips only when the low two flag bits are exactly 0b10 and the composer is
				// skipping: changed = 2 can skip, while changed = 3 or 0 always runs content.
				if ((changed and 0b11) == 0b10 && (composer as r_2).skipping) {
					composer.skipToGroupEnd()
				} else {
					content.invoke(composer, 0)
				}
			}
			1 -> {
				val composer = composerArg as r_2
				val changed = (changedArg as Number).toInt()

				// shouldExecute receives whether the low bits differ from 0b10, plus the lowest
				// bit; for changed = 2 it gets false and 0.
				if (composer.shouldExecute((changed and 0b11) != 0b10, changed and 0b1)) {
					j.d(content, composer, 0)
				} else composer.skipToGroupEnd()
			}
			2 -> {
				val composer = composerArg as r_2
				val changed = (changedArg as Number).toInt()

				if (composer.shouldExecute((changed and 0b11) != 0b10, changed and 0b1)) {
					val measurePolicy = ColumnMeasurePolicies.a(androidx.compose.foundation.layout.j.c, androidx.compose.ui.Alignment.Start, composer, 0)

					val compositeKeyHash = Hashing.hashOf(composer.compositeKeyHashCode)
					val localMap = composer.currentCompositionLocalMap
					val materializedModifier = k_2.c(composer, Modifier.Companion)
					val constructor = g_2.b
					// createNode runs while inserting and useNode on later passes; this start must
					// stay paired with the endNode after content.
					composer.startReusableNode()
					if (composer.inserting) composer.createNode(constructor) else composer.useNode()
					androidx.compose.runtime.y_2.G(g_2.f, composer, measurePolicy)
					androidx.compose.runtime.y_2.G(g_2.e, composer, localMap)
					val setCompositeKeyHash = g_2.g
					// The hash is written only on insert or when it differs from the remembered
					// value.
					if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
						ComposeUtils.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
					}

					androidx.compose.runtime.y_2.G(g_2.d, composer, materializedModifier)
					// content receives DefaultColumnScope.a as its receiver and flags 0b110.
					content.invoke(androidx.compose.foundation.layout.DefaultColumnScope.a, composer, 0b110)
					composer.endNode()
				}
				else composer.skipToGroupEnd()
			}
			3 -> {
				val composer = composerArg as l_2
				val changed = (changedArg as Number).toInt()

				if ((changed and 0b11) == 0b10 && (composer as r_2).skipping) {
					composer.skipToGroupEnd()
				} else {
					content.invoke(composer, 0)
				}
			}
			4 -> {
				val composer = composerArg as l_2
				val changed = (changedArg as Number).toInt()

				if ((changed and 0b11) == 0b10 && (composer as r_2).skipping) {
					composer.skipToGroupEnd()
				} else {
					val paddedModifier = androidx.compose.foundation.layout.k_2.n(Modifier.Companion, 16f)
					val measurePolicy = androidx.compose.foundation.layout.BoxCalls.d(androidx.compose.ui.Alignment.TopStart, false)

					val composerImpl = composer as r_2
					val keyHash = composerImpl.compositeKeyHashCode
					// Folds the 64-bit hash into an Int: for 0x0000000100000002 the shift gives 1,
					// the xor gives 0x0000000100000003, and toInt keeps 3.
					val compositeKeyHash = (keyHash xor (keyHash ushr 32)).toInt()
					val localMap = composerImpl.currentCompositionLocalMap
					val materializedModifier = k_2.c(composer, paddedModifier)
					val constructor = g_2.b
					composerImpl.startReusableNode()
					if (composerImpl.inserting) composerImpl.createNode(constructor) else composerImpl.useNode()
					androidx.compose.runtime.y_2.G(g_2.f, composer, measurePolicy)
					androidx.compose.runtime.y_2.G(g_2.e, composer, localMap)
					val setCompositeKeyHash = g_2.g
					if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
						ComposeUtils.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
					}

					androidx.compose.runtime.y_2.G(g_2.d, composer, materializedModifier)
					content.invoke(composer, 0)
					composerImpl.endNode()
				}
			}
			else -> {
				val composer = composerArg as l_2
				val changed = (changedArg as Number).toInt()

				if ((changed and 0b11) == 0b10 && (composer as r_2).skipping) {
					composer.skipToGroupEnd()
				} else {
					j.c((composer as r_2).consume(LocalColorsBridge.a) as androidx.compose.material.Colors, null, null, content, composer, 0)
				}
			}
		}
		// Every mode ends here, so callers always get Unit.
		return Unit
	}
}
