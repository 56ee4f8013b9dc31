/*
 * Checks how the year-month picker view model reads its route arguments and derives its states.
 * From saved-state year and month it exposes the selected month, a title state for the shown year
 * and a month-list state. Writing a new month into mutableMonth changes the shown year, while the
 * month-list state keeps the month the picker opened at. A route with no month makes construction
 * throw NullPointerException.
 */
package com.syrorel.shakeit.v8.feature.diarylist.yearmonthpicker

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import kotlinx.datetime.YearMonth
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The diary list's year-month picker: it opens at the month the route passes and shows a year. */
@RunWith(RobolectricTestRunner::class)
class YearMonthPickerViewModelTest {

    @Test
    fun opensAtTheRouteMonthAndFollowsTheShownYear() {
        // The route passes year and month as separate Int entries in the saved state.
        val viewModel = YearMonthPickerViewModel(SavedStateHandle(mapOf("year" to 2024, "month" to 5)))
        assertEquals(YearMonth(2024, 5), viewModel.month.value)
        assertEquals(TitleUiState(2024), viewModel.years.value)

        // Writing mutableMonth stands in for the user moving to another year in the picker.
        viewModel.mutableMonth.value = YearMonth(2025, 1)
        // The derived states update on the main looper, so they read stale values until it is
        // idled.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(TitleUiState(2025), viewModel.years.value)
        // The month the picker opened at stays marked while another year is shown.
        assertEquals(MonthListUiState(YearMonth(2024, 5), 2025), viewModel.uiState.value)
    }

    @Test(expected = NullPointerException::class)
    fun aRouteWithoutMonthFails() {
        // Only the year is present; reading the missing month throws while the view model is being
        // built.
        YearMonthPickerViewModel(SavedStateHandle(mapOf("year" to 2024)))
    }
}
