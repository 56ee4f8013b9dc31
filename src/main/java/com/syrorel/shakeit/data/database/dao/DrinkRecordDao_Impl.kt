/*
 * Stores drink records and exposes them as a Flow over a time range. Inserts go through the insert
 * adapter inside a write transaction. The Flow is tied to the drink_records table, so Room re-runs
 * its query after any change there and emits the new list.
 */
package com.syrorel.shakeit.data.database.dao

import androidx.compose.animation.core.SharedCallback
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import androidx.work.impl.model.HealthEntityInsertAdapter

import app.health.entity.DrinkRecordEntity
import kotlinx.coroutines.flow.Flow

import kotlinx.datetime.LocalDateTime

public class DrinkRecordDao_Impl(
  database: RoomDatabase,
) {
  public val __db: RoomDatabase = database

  public val __insertAdapterOfDrinkRecordEntity: HealthEntityInsertAdapter =
      HealthEntityInsertAdapter(this, 10)

  public suspend fun saveDrinkRecord(drinkRecord: DrinkRecordEntity) {
    performSuspending(__db, false, true, { connection: androidx.sqlite.SQLiteConnection ->
      __insertAdapterOfDrinkRecordEntity.insert(connection, drinkRecord) })
  }

  /**
   * The cast is unchecked because createFlow's element type comes from the callback object;
   * callers rely on that callback producing a list of drink records.
   */
  @Suppress("UNCHECKED_CAST")
  public fun observeDrinkRecords(start: LocalDateTime, end: LocalDateTime):
      Flow<List<DrinkRecordEntity>> = createFlow(__db, false, arrayOf("drink_records"), SharedCallback(this, 22, start, end)) as Flow<List<DrinkRecordEntity>>
}
