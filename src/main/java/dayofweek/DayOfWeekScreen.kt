@file:JvmName("DayOfWeekScreenKt")

package dayofweek

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.syrorel.shakeit.v8.feature.editalarm.main.DayOfWeekState
import com.syrorel.shakeit.v8.feature.editalarm.main.EditAlarmUiActionListener
import com.syrorel.shakeit.v8.feature.editalarm.main.ui.EditAlarmSectionCalls

/** The edit-alarm repeat days, for the lowered body that passes the composer by hand. */
fun DayOfWeekScreen(
    state: DayOfWeekState,
    listener: EditAlarmUiActionListener,
    modifier: Modifier?,
    composer: Composer,
    changed: Int,
) = EditAlarmSectionCalls.dayOfWeek(state, listener, modifier, composer, changed)
