/*
 * Runs DrinkRepositoryImpl end to end over an in-memory Room database, the real drink preferences
 * store and a drink initializer backed by an alarm scheduler and a permission repository, all
 * sharing one IO scope. Unit, goal and cup size are saved first, because both cup buttons use the
 * current cup size and progress divides by the goal. Amounts are then read back for today's date,
 * taken from the system clock.
 */
package com.syrorel.shakeit.data.drink.repository

import alarm.AlarmScheduler
import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.syrorel.shakeit.data.database.AppDatabase
import com.syrorel.shakeit.data.drink.local.DrinkPreferencesStore
import com.syrorel.shakeit.data.permission.repository.PermissionRepositoryImpl
import com.syrorel.shakeit.domain.drink.model.LiquidVolumeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import model.LoadingState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import permissionstore.PermissionPreferences
import startup.DrinkInitializer
import time.toLocalDateTime

/** Cups drunk add up to today's total and progress; taking a cup back never takes the day below zero. */
@RunWith(RobolectricTestRunner::class)
class DrinkRepositoryImplTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * SupervisorJob keeps one failed child from cancelling the scope's other work. close cancels
     * the scope before closing the database, so background work stops first.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).build()

    @After
    fun close() {
        scope.cancel()
        db.close()
    }

    @Test
    fun cupsAddUpAndTakingBackStopsAtZero() = runBlocking {
        val permissions = PermissionRepositoryImpl(app, scope, Dispatchers.IO, PermissionPreferences(app))
        val repository = DrinkRepositoryImpl(
            db.drinkDao(), db.drinkGoalDao(), DrinkPreferencesStore(app), scope, Dispatchers.IO,
            DrinkInitializer(AlarmScheduler(app, permissions)),
        )
        val today = toLocalDateTime(System.currentTimeMillis()).date
        repository.saveDrinkUnit(LiquidVolumeUnit.ML)
        repository.saveDrinkGoal(LoadingState(2000f))
        repository.saveOneCupSize(LoadingState(250f))

        repository.plusOneCup()
        // A record's key is its time in milliseconds, so two cups need two different milliseconds.
        Thread.sleep(2)
        repository.plusOneCup()
        // Two 250 ml cups give 500 ml.
        assertEquals(LoadingState(500f), repository.getDrinkAmountFlow(today).first())
        // Progress is a fraction, not a percentage: 500 / 2000 = 0.25.
        assertEquals(0.25f, repository.getDrinkProgressFlow(today).first() as Float, 0.001f)

        // A 400 ml cup is taken back from 500, then only the 100 left.
        repository.saveOneCupSize(LoadingState(400f))
        repository.minusOneCup()
        // 500 − 400 = 100.
        assertEquals(LoadingState(100f), repository.getDrinkAmountFlow(today).first())
        repository.minusOneCup()
        // The second 400 ml take-back against the 100 ml left stops at 0 instead of −300.
        assertEquals(LoadingState(0f), repository.getDrinkAmountFlow(today).first())
    }
}
