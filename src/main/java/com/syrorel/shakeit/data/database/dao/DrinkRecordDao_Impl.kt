package com.syrorel.shakeit.data.database.dao

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import androidx.work.impl.model.b_2

import app.health.entity.DrinkRecordEntity
import converter.DateTimeConverter
import androidx.room.util.getColumnIndexOrThrow
import kotlinx.coroutines.flow.Flow
import time.toLocalDateTime

import kotlinx.datetime.LocalDateTime

public class DrinkRecordDao_Impl(
  database: RoomDatabase,
) {
  public val __db: RoomDatabase = database

  public val __insertAdapterOfDrinkRecordEntity: b_2 =
      b_2(this, 10)

  /**
   * Inserts the record inside a write transaction.
   */
  public suspend fun saveDrinkRecord(drinkRecord: DrinkRecordEntity) {
    performSuspending(__db, false, true, { connection: androidx.sqlite.SQLiteConnection ->
      __insertAdapterOfDrinkRecordEntity.insert(connection, drinkRecord) })
  }

  /**
   * Emits the records between start and end, and emits again whenever drink_records changes.
   */
  public fun observeDrinkRecords(start: LocalDateTime, end: LocalDateTime):
      Flow<List<DrinkRecordEntity>> = createFlow(__db, false, arrayOf("drink_records")) { connection: androidx.sqlite.SQLiteConnection ->
        val statement = connection.prepare("SELECT * FROM drink_records WHERE date >= ? AND date < ?")
        try {
          statement.bindLong(1, DateTimeConverter.fromLocalDateTime(start))
          statement.bindLong(2, DateTimeConverter.fromLocalDateTime(end))
          val dateIndex = getColumnIndexOrThrow(statement, "date")
          val amountIndex = getColumnIndexOrThrow(statement, "amount_ml")
          val records = ArrayList<DrinkRecordEntity>()
          while (statement.step()) {
            records.add(DrinkRecordEntity(toLocalDateTime(statement.getLong(dateIndex)), statement.getDouble(amountIndex).toFloat()))
          }
          records
        } finally {
          statement.close()
        }
      }
}
