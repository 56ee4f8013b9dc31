/*
 * Converts a Dp size to sp using the current density's font scale, so text drawn at that size
 * keeps the same physical height whatever the user's font scale is.
 */
package androidx.compose.foundation.layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

/**
 * The app's dp-to-sp conversion as the v7 screens call it after the optimizer moved it here: a
 * size in dp turned into sp at the current density, so the text ignores the user's font scale.
 */
object DpToSp {
    /** For call sites that pass the composer themselves. */
    @OptIn(InternalComposeApi::class)
    fun z0(dp: Dp, composer: Composer): TextUnit = with(composer.consume(LocalDensity)) { dp.toSp() }

    /**
     * Example: 15.dp at font scale 1.5 gives 10.sp, which is drawn 15 dp tall.
     */
    @Composable
    @ReadOnlyComposable
    fun z0(dp: Dp): TextUnit = with(LocalDensity.current) { dp.toSp() }
}

/**
 * Same conversion as a top-level function, so it can be called without naming the object.
 */
@Composable
@ReadOnlyComposable
fun z0(dp: Dp): TextUnit = with(LocalDensity.current) { dp.toSp() }
