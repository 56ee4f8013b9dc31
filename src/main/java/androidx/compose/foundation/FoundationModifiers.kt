/*
 * Exposes Modifier.background and two forms of Modifier.clickable as static methods, so Java code
 * can pass a colour as a long and a role as an Object.
 */
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/** Foundation modifiers whose JVM names carry a '-', for Java callers that pass a colour as 64 bits. */
object FoundationModifiers {
    /**
     * Color(color.toULong()) reuses the same 64 bits, so the long must already hold a packed Color
     * value, and a negative long stands for a colour whose top bit is set.
     */
    @JvmStatic
    fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)

    /**
     * Only enabled, the label and the click are forwarded, so the interaction source, indication
     * and role stay at clickable's defaults.
     */
    @JvmStatic
    fun clickable(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: () -> Unit): Modifier =
        modifier.clickable(enabled = enabled, onClickLabel = onClickLabel, onClick = onClick)

    /** clickable with its own interaction source and indication, and a role (a Role, or null for none; boxed for Java). */
    @JvmStatic
    fun clickable(
        modifier: Modifier,
        interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource?,
        indication: Indication?,
        enabled: Boolean,
        role: Any?,
        onClick: () -> Unit,
    ): Modifier = modifier.clickable(interactionSource, indication, enabled, null, role as androidx.compose.ui.semantics.Role?, onClick)
}
