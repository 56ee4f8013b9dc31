/*
 * Adapts the one-touch mission screen to a scaffold body slot: invoke receives the scaffold's
 * padding and composes OneTouchScreens.Mission with the captured state, events and actions.
 */
package onetouchui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** The one-touch mission scaffold's body (kind 0): the mission screen inside the scaffold's padding. */
class OneTouchBody(
    private val uiState: OneTouchUiState,
    private val kind: Int,
    private val events: OneTouchEvents,
    private val actions: OneTouchActions,
) : (Any?, Composer, Int) -> Unit {
    override fun invoke(padding: Any?, composer: Composer, changed: Int) {
        // The padding arrives untyped and must be PaddingValues or null; null draws the screen
        // without padding.
        val body: @Composable () -> Unit = { OneTouchScreens.Mission(uiState, actions, events, padding as PaddingValues?) }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
