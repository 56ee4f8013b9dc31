package com.syrorel.shakeit.v7.presentation.main.diary.yearmonth

import androidx.lifecycle.SavedStateHandle
import java.time.DateTimeException
import java.time.YearMonth
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The diary's month picker: the picked month joins the year the picker opened on; a month past 12 is refused. */
class YearMonthPickerViewModelTest {

    @Test
    fun pickedMonthJoinsShownYearAndBadMonthIsRefused() = runBlocking {
        val viewModel = YearMonthPickerViewModel(SavedStateHandle(mapOf("EXTRA_YEAR_MONTH" to YearMonth.of(2024, 3))))
        var picked: YearMonth? = null

        viewModel.performSelectDate(11) { picked = it }
        assertEquals(YearMonth.of(2024, 11), picked)

        picked = null
        try {
            viewModel.performSelectDate(13) { picked = it }
        } catch (expected: DateTimeException) {
        }
        assertNull(picked)
    }
}
