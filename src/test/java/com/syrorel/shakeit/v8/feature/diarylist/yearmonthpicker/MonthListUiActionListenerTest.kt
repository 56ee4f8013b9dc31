/*
 * Checks that tapping a month in the year-month picker's month list updates the picker view model
 * and hides its bottom sheet. The view model is built from saved state holding a year and a month,
 * and the listener gets the view model, a coroutine scope and an expanded sheet. After onItemClick
 * the view model holds the picked month and the sheet's target value is Hidden.
 */
package com.syrorel.shakeit.v8.feature.diarylist.yearmonthpicker

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.datetime.YearMonth
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Picking a month in the year-month picker: the month becomes the picker's month and the sheet closes. */
@OptIn(ExperimentalMaterial3Api::class)
@RunWith(RobolectricTestRunner::class)
class MonthListUiActionListenerTest {

    @Test
    fun pickedMonthIsStoredAndTheSheetCloses() {
        val viewModel = YearMonthPickerViewModel(SavedStateHandle(mapOf("year" to 2024, "month" to 5)))
        // A sheet that starts Expanded and accepts every value change, so the listener can move it
        // to Hidden.
        val sheet = SheetState(true, { 56f }, { 125f }, SheetValue.Expanded, { true }, false)

        // With Dispatchers.Unconfined, the hide the listener launches starts on this thread, so
        // the sheet's target already reads Hidden when onItemClick returns.
        MonthListUiActionListener(viewModel, CoroutineScope(Dispatchers.Unconfined), sheet).onItemClick(YearMonth(2023, 11))

        assertEquals(YearMonth(2023, 11), viewModel.month.value)
        // targetValue is checked rather than currentValue because the hide animation does not run
        // here.
        assertEquals(SheetValue.Hidden, sheet.targetValue)
    }
}
