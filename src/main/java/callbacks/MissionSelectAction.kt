/*
 * Wraps a mission item's click as a no-argument function that passes the item's mission to the
 * selector.
 */
package callbacks

import com.syrorel.shakeit.v8.feature.editalarm.selectmission.MissionItemUiState
import com.syrorel.shakeit.v8.feature.editalarm.selectmission.MissionSelector

/** A mission item's click: the selector selects the item's mission with its permission status (the optimizer's merged lambda, kind 23). */
class MissionSelectAction(
    private val kind: Int,
    private val selection: MissionSelector,
    private val option: MissionItemUiState,
) : () -> Unit {
    /**
     * Both values come from the same item, so the chosen mission and its permission status always
     * match.
     */
    override fun invoke() = selection.selectMission(option.mission, option.permissionStatus)
}
