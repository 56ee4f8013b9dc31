/*
 * Groups three Material helpers for callers without typed parameters. One is a button call that
 * casts its click and content arguments back. Another computes rail-item colours from a colour
 * scheme, and the third looks up a motion spec by reading the motion scheme from the composer it
 * is handed.
 */
package androidx.compose.material3

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/**
 * ButtonKt and the default rail item colours under the name the optimizer gave them: `a` is Button
 * (no border), g(scheme) the scheme's default NavigationRailItemColors as material builds them,
 * j(token) the current motion scheme's spec for a motion token (MotionSchemeKeyTokens.value()).
 */
object h_2 {
    @JvmStatic
    @Composable
    fun a(
        onClick: Function0<*>, modifier: Modifier, enabled: Boolean, shape: Shape, colors: ButtonColors,
        elevation: ButtonElevation?, contentPadding: PaddingValues, interactionSource: MutableInteractionSource?,
        content: Any,
    ) {
        // The seventh argument, border, is fixed at null; every other argument goes to Button in
        // Button's own order.
        @Suppress("UNCHECKED_CAST")
        Button(onClick as () -> Unit, modifier, enabled, shape, colors, elevation, null, contentPadding, interactionSource,
            slot<@Composable RowScope.() -> Unit>(content))
    }

    @JvmStatic
    fun g(scheme: Any?): NavigationRailItemColorValues {
        // A scheme that is not a ColorScheme fails this cast.
        val cs = scheme as ColorScheme
        // Both disabled colours are onSurface at 38% alpha. The value is converted to a Long once
        // and reused for the two slots.
        val disabled = cs.onSurface.copy(alpha = 0.38f).value.toLong()
        return NavigationRailItemColorValues(
            cs.onSecondaryContainer.value.toLong(), cs.onSurface.value.toLong(), cs.secondaryContainer.value.toLong(),
            cs.onSurfaceVariant.value.toLong(), cs.onSurfaceVariant.value.toLong(), disabled, disabled,
        )
    }

    @JvmStatic
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    @OptIn(androidx.compose.runtime.InternalComposeApi::class)
    fun j(token: Any, composer: androidx.compose.runtime.Composer): androidx.compose.animation.core.FiniteAnimationSpec<Float> =
        composer.consume(MaterialTheme.LocalMotionScheme)
            .fromToken(token as androidx.compose.material3.tokens.MotionSchemeKeyTokens)
}
