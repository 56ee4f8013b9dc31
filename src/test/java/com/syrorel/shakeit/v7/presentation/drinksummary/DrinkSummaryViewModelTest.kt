/*
 * Checks that the drink summary view model loads the month for today at start, then reloads when
 * selectedDate changes. The repository proxy echoes the requested date back as the map key, so the
 * key in the summary shows which date was asked for.
 */
package com.syrorel.shakeit.v7.presentation.drinksummary

import android.os.Looper
import java.lang.reflect.Proxy
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import repositories.DrinkRepository
import util.AttributeUtils

/** The drink history: the summary shows the month of the picked date, and follows a new pick. */
@RunWith(RobolectricTestRunner::class)
class DrinkSummaryViewModelTest {

    // Each month's records are keyed by the date the summary asked for.
    private val repository = Proxy.newProxyInstance(
        DrinkRepository::class.java.classLoader, arrayOf(DrinkRepository::class.java)
    ) { _, method, args ->
        when (method.name) {
            "getMonthRecordsFlow" -> flowOf(mapOf(args[0] to "records"))
            "getDrinkProgressFlow" -> flowOf(0.5f)
            else -> throw UnsupportedOperationException(method.name)
        }
    } as DrinkRepository

    @Test
    fun theSummaryFollowsThePickedDate() {
        val viewModel = DrinkSummaryViewModel(repository)
        val scope = MainScope()
        // A collector on summary is kept alive while the assertions read its value, and the scope
        // is cancelled at the end.
        scope.launch { viewModel.summary.collect {} }
        // MainScope runs on the main looper, which must be idled before the launched collection
        // and its upstream have run.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(mapOf(AttributeUtils.today() to "records"), viewModel.summary.value)

        val picked = LocalDate(2025, 2, 14)
        // Setting a new date must re-query the month; the echoed key then changes from today to
        // the picked date.
        viewModel.selectedDate.value = picked
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(mapOf(picked to "records"), viewModel.summary.value)
        scope.cancel()
    }
}
