/*
 * Checks, against an in-memory Room database, that RoomFlowMapper with 1 turns the drink records
 * returned by the DAO's range query into one total volume for the day. Only the records that fall
 * inside the queried range count toward that total.
 */
package com.syrorel.shakeit.data.dream.repository

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.health.entity.DrinkRecordEntity
import com.syrorel.shakeit.data.database.AppDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A day's drink records read from the database become the day's total (an undo counts negative). */
@RunWith(RobolectricTestRunner::class)
class RoomFlowMapperTest {
    /**
     * Each test instance builds its own in-memory database, so nothing stored outlives the test
     * once close runs.
     */
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java).build()

    @After
    fun close() = db.close()

    @Test
    fun drinkRecordsOfTheDayAreSummed() = runBlocking {
        val dao = db.drinkDao()
        dao.saveDrinkRecord(DrinkRecordEntity(LocalDateTime(2026, 3, 10, 8, 0), 250f))
        dao.saveDrinkRecord(DrinkRecordEntity(LocalDateTime(2026, 3, 10, 9, 0), 300f))
        dao.saveDrinkRecord(DrinkRecordEntity(LocalDateTime(2026, 3, 10, 9, 5), -300f))
        dao.saveDrinkRecord(DrinkRecordEntity(LocalDateTime(2026, 3, 11, 7, 0), 500f))
        // The range runs from one midnight to the next, and the following morning's 07:00 record
        // of 500 falls outside it.
        val day = dao.observeDrinkRecords(LocalDateTime(2026, 3, 10, 0, 0), LocalDateTime(2026, 3, 11, 0, 0))
        // 250 + 300 − 300 = 250, because the undo cancels the 09:00 drink; first() takes only the
        // total from the first emission.
        assertEquals(250f, RoomFlowMapper(day, 1).first())
    }
}
