package restarters

import androidx.compose.runtime.Composer
import androidx.compose.runtime.y_2
import androidx.compose.ui.Modifier
import androidx.databinding.g_2

/**
 * Runs one of g_2's three-argument composables again when its scope recomposes, with the same
 * arguments: kind 6 the mission banner, 29 the year's month grid, 3 the one-touch mission scaffold.
 */
class ComposableRestarter(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        val flags = y_2.K(changed or 1)
        when (kind) {
            6 -> g_2.MissionAdBanner(first as adstate.AdState, second as com.google.common.reflect.x_2, third as Modifier, composer, flags)
            29 -> g_2.YearMonthGrid(
                first as com.syrorel.shakeit.v8.feature.diarylist.yearmonthpicker.MonthListUiState,
                second as com.syrorel.shakeit.v8.feature.diarylist.yearmonthpicker.MonthListUiActionListener,
                third as Modifier, composer, flags,
            )
            else -> g_2.OneTouchScaffold(
                first as onetouchui.OneTouchUiState, second as onetouchui.OneTouchActions, third as onetouchui.OneTouchEvents,
                composer, flags,
            )
        }
    }
}
