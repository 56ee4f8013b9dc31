/*
 * Composition helpers in an object whose @JvmStatic members Java callers reach as static methods.
 * Two of them store values in the composer's slot table. The third chains a row weight built
 * through LayoutWeightElement and RowScopes.
 */
package composeutil

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Pieces of inlined layout code that the lowered screens call by name. */
object ComposeSupport {
    /**
     * The composite key hash of a new or moved layout node: kept in the slot table and set on the
     * node through the setter.
     */
    @JvmStatic
    fun updateCompositeKeyHash(hash: Int, composer: Composer, value: Int, setter: Function2<*, *, *>) {
        // Remembering the hash gives the next composition something to compare against. The value
        // is what the setter receives.
        composer.updateRememberedValue(hash)
        // The cast is unchecked, so a setter of other types fails only when it runs during the
        // apply phase.
        @Suppress("UNCHECKED_CAST")
        composer.apply(value, setter as Function2<Any?, Int, Unit>)
    }

    /** A new interaction source, remembered in the current slot, which the caller found empty. */
    @JvmStatic
    fun createRememberedInteractionSource(composer: Composer): MutableInteractionSource {
        // The caller must already have read the slot and found it empty, since this overwrites it.
        val source = MutableInteractionSource()
        composer.updateRememberedValue(source)
        return source
    }

    /** A row child that takes the row's remaining width (weight 1, filled). */
    @JvmStatic
    fun weighted(modifier: Modifier): Modifier = modifier.then(LayoutWeightElement(1.0f, true))
}
