/*
 * Builds the picker's two listeners at construction and keeps them as fields for the sheet's
 * content to read. onClosed reads the view model's month at the moment it runs, not when the
 * picker opened, and hands it to NavResultHelper under the fixed result key through the
 * navigator's own navigator.
 */
package ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import app.ui.DialogResultHandler
import com.syrorel.shakeit.v8.feature.diarylist.yearmonthpicker.MonthListUiActionListener
import com.syrorel.shakeit.v8.feature.diarylist.yearmonthpicker.YearMonthPickerViewModel
import com.syrorel.shakeit.v8.feature.sleep.main.ValueHolder
import com.torrovan.core.navigation.NavResultHelper
import kotlinx.coroutines.CoroutineScope

/**
 * The year-month picker sheet's actions (ComposeUiHelpers.YearMonthPickerScreen builds them; the
 * sheet's content, MonthListContent, reads [first] for the title's year arrows and [second] for the
 * month grid). A picked month is stored on the view model and the sheet hides; once the sheet has
 * closed, [onClosed] hands the view model's month back to the screen that opened the picker (the
 * diary list listens for "YEAR_MONTH_PICKER_DIALOG_RESULT") and leaves the picker.
 */
@OptIn(ExperimentalMaterial3Api::class)
class YearMonthPickerActions(
    val navigator: DialogResultHandler,
    val viewModel: YearMonthPickerViewModel,
    coroutineScope: CoroutineScope,
    sheetState: SheetState,
) {
    /** The title's listener: the view model, whose month YearMonthAdjuster moves by a year. */
    @JvmField
    val first = ValueHolder(viewModel)

    /**
     * The coroutine scope and sheet state are constructor parameters only, not properties, so this
     * listener is the only place they are kept.
     */
    @JvmField
    val second = MonthListUiActionListener(viewModel, coroutineScope, sheetState)

    fun onClosed() {
        NavResultHelper.setResult(navigator.navigator, "YEAR_MONTH_PICKER_DIALOG_RESULT", viewModel.month.value)
    }
}
