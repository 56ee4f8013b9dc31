/*
 * Stores three untyped arguments together with the flags and a kind; invoke casts the arguments to
 * the parameter types of the chosen composable and calls it.
 */
package restarters

import androidx.compose.runtime.Composer
import androidx.compose.runtime.y_2
import androidx.compose.ui.Modifier
import androidx.databinding.AppUiHelpers

/**
 * Runs one of AppUiHelpers's three-argument composables again when its scope recomposes, with the same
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
        // The saved flags get their lowest bit set before going through y_2.K; the Int given to
        // invoke is ignored.
        val flags = y_2.K(changed or 1)
        // Any kind other than 6 and 29 reaches OneTouchScaffold, so an unlisted kind is treated
        // like 3; arguments of the wrong type throw ClassCastException.
        when (kind) {
            6 -> AppUiHelpers.MissionAdBanner(first as adstate.AdState, second as com.google.common.reflect.x_2, third as Modifier, composer, flags)
            29 -> AppUiHelpers.YearMonthGrid(
                first as com.syrorel.shakeit.v8.feature.diarylist.yearmonthpicker.MonthListUiState,
                second as com.syrorel.shakeit.v8.feature.diarylist.yearmonthpicker.MonthListUiActionListener,
                third as Modifier, composer, flags,
            )
            else -> AppUiHelpers.OneTouchScaffold(
                first as onetouchui.OneTouchUiState, second as onetouchui.OneTouchActions, third as onetouchui.OneTouchEvents,
                composer, flags,
            )
        }
    }
}
