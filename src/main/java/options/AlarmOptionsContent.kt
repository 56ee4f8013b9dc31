/*
 * A composable body that draws the edit-alarm options sections from the captured time, bedtime,
 * home-button switch and actions, or skips them when nothing changed.
 */
package options

import androidx.compose.runtime.Composer
import com.syrorel.shakeit.v8.feature.editalarm.main.BedtimeState
import com.syrorel.shakeit.v8.feature.editalarm.main.EditAlarmUiActions
import com.syrorel.shakeit.v8.feature.editalarm.main.SwitchState
import com.syrorel.shakeit.v8.feature.editalarm.main.TimeState
import com.syrorel.shakeit.v8.feature.editalarm.main.ui.EditAlarmSectionCalls

/** The edit-alarm options card's content (a composable lambda body): the morning call's sections. */
class AlarmOptionsContent(
    private val time: TimeState,
    private val bedtime: BedtimeState,
    private val homeButtonProtect: SwitchState,
    private val actions: EditAlarmUiActions,
    kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Low two bits equal to 2 mean no argument changed. For example, changed 6 gives 6 and 3 =
        // 2, so a skipping composer jumps past this group.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            EditAlarmSectionCalls.options(time, bedtime, homeButtonProtect, actions, composer, 0)
        }
    }
}
