/*
 * Adds one lazy list row per mission in the UI state, each drawn as a MissionOptionButton that
 * reports taps to the selector.
 */
package missionlist

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.misc.MissionOptionButton
import com.syrorel.shakeit.v8.feature.editalarm.selectmission.MissionListUiState
import com.syrorel.shakeit.v8.feature.editalarm.selectmission.MissionSelector

/**
 * The mission list's rows (kind 0): one MissionOptionButton per mission, showing it and whether it
 * is the selected one; a tap selects the mission with the permission status its row carries.
 */
class MissionListItems(
    private val kind: Int,
    private val uiState: MissionListUiState,
    private val onClickItem: MissionSelector,
) : (LazyListScope) -> Unit {
    /**
     * Runs as a lazy list's content block and receives that list's scope.
     */
    override fun invoke(scope: LazyListScope) {
        // An empty mission list adds no rows. No keys are given, so rows are tracked by their
        // position in the list.
        scope.items(uiState.missionList) { item ->
            // The first commit's row (Theme.kt): the mission's card and name, its tap selecting it.
            MissionOptionButton(item, onClickItem, Modifier, currentComposer, 0)
        }
    }
}
