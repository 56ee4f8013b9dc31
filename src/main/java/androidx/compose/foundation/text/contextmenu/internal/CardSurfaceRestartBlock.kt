/*
 * Recomposition callback that calls AppUiHelpers.CardSurface again with the modifier and content
 * captured when the callback was built.
 */
package androidx.compose.foundation.text.contextmenu.internal

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.Composer
import androidx.compose.runtime.y_2
import androidx.compose.ui.Modifier
import androidx.databinding.AppUiHelpers

/** Runs the card surface (kind 7) again when its scope recomposes, with the same modifier and content. */
class CardSurfaceRestartBlock(
    private val modifier: Modifier,
    private val content: ComposableLambda,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        // The flags given at invoke are ignored; the saved changed value, with bit 1 set, goes
        // through y_2.K instead.
        AppUiHelpers.CardSurface(modifier, content, composer, y_2.K(changed or 1))
    }
}
