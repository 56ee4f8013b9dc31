/*
 * Saves step counts and observes them over a time range. save passes newCount to
 * DaoDefaultImpls.saveStepCount with exceptCount 0, so only rows already stored since boot are
 * subtracted. That call runs inside a transaction, so the read of those rows and the insert happen
 * together.
 */
package com.syrorel.shakeit.data.database.dao

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import kotlinx.coroutines.flow.Flow
import androidx.room.util.performInTransactionSuspending
import androidx.work.impl.model.HealthEntityInsertAdapter

import converter.DateTimeConverter
import app.health.entity.StepCountEntity

import kotlinx.datetime.LocalDateTime

@Suppress("ktlint:standard:backing-property-naming", "ktlint:standard:property-naming")
public class StepCountDao_Impl(
  database: RoomDatabase,
) {
  public val __converters: DateTimeConverter = DateTimeConverter()

  public val __db: RoomDatabase = database

  public val __insertAdapterOfStepCountEntity: HealthEntityInsertAdapter = HealthEntityInsertAdapter(this,
      13)

  public suspend fun save(newCount: Int, dateTime: LocalDateTime) {
    performInTransactionSuspending(__db) {
      DaoDefaultImpls.saveStepCount(this@StepCountDao_Impl, newCount, 0, dateTime)
    }
    return
  }

  /**
   * Builds the same kind of HealthRecordQuery that saveStepCount sums, and Room re-runs it
   * whenever step_count changes.
   */
  public fun observeStepCounts(start: LocalDateTime, end: LocalDateTime):
      Flow<List<StepCountEntity>> = createFlow(__db, false,
      arrayOf("step_count"), HealthRecordQuery(this, start, end, 3)) as Flow<List<StepCountEntity>>
}
