package com.syrorel.shakeit.data.database.dao

import androidx.compose.animation.core.J_2
import androidx.room.RoomDatabase
import androidx.room.coroutines.h_2
import androidx.room.coroutines.u_2
import androidx.room.util.performSuspending
import androidx.work.impl.model.b_2

import app.actions.ActionDispatchLambda
import app.health.entity.DrinkRecordEntity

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
    performSuspending(__db, false, true, ActionDispatchLambda(
      19, this, drinkRecord))
  }

  /**
   * Emits the records between start and end, and emits again whenever drink_records changes.
   */
  public fun observeDrinkRecords(start: LocalDateTime, end: LocalDateTime):
      h_2<List<DrinkRecordEntity>> = u_2.a(__db, arrayOf("drink_records"), J_2(this, 22, start, end))
}
