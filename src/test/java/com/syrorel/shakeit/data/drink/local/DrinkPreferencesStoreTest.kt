/*
 * Reads the drink preferences DataStore through ReminderFlowCollector and GoalMlFlowCollector,
 * wrapping each in a flow and taking its first value, and writes through DrinkPreferencesStore.
 * The @Before clear runs before each test, so each test starts from empty preferences and sees the
 * defaults.
 */
package com.syrorel.shakeit.data.drink.local

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import reminder.ReminderSchedule

/** The drink reminder window and goal kept in the drink preferences. */
@RunWith(RobolectricTestRunner::class)
class DrinkPreferencesStoreTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val store = DrinkPreferencesStore(context)

    /**
     * Wraps the collector in a flow builder so that first() can end collection after the first
     * ReminderSchedule is emitted.
     */
    private suspend fun reminder() = flow { context.drinkPreferences.data.collect(ReminderFlowCollector(this)) }.first()

    /** The store is one per process, so other tests' writes are cleared first. */
    @Before
    fun clear() = runBlocking<Unit> { context.drinkPreferences.edit { it.clear() } }

    @Test
    fun reminderStartsAtTheDefaultWindowAndKeepsUpdates() = runBlocking {
        // With nothing stored, the window runs from 08:00 to 18:00 every 120 minutes.
        assertEquals(ReminderSchedule(8, 0, 18, 0, 120), reminder())
        // updateReminder transforms the current schedule. Fields not named in copy, such as the
        // 18:00 end, keep their values.
        store.updateReminder { it.copy(startHourOfDay = 9, intervalMinutes = 45) }
        assertEquals(ReminderSchedule(9, 0, 18, 0, 45), reminder())
    }

    @Test
    fun goalIsStoredOverTheLocaleDefault() = runBlocking {
        store.setGoalMl(1500f)
        // The collector also gets the store. A stored goal wins over the default, so the 1500 just
        // written comes back.
        val goal = flow { context.drinkPreferences.data.collect(GoalMlFlowCollector(this, store)) }.first()
        assertEquals(1500f, goal)
    }
}
