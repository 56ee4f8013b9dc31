/*
 * Saves reward history rows and looks them up by reward id within a time window. save runs the
 * once-per-day check and the insert from DaoDefaultImpls inside one transaction. The one-shot
 * lookup and the Flow lookup share queryRewardHistory, which returns at most one row, or null when
 * nothing matches.
 */
package com.syrorel.shakeit.data.database.dao

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.work.impl.model.HealthEntityInsertAdapter
import converter.DateTimeConverter
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.LocalDateTime
import time.toLocalDateTime

import app.health.entity.RewardHistoryEntity

@Suppress("ktlint:standard:backing-property-naming", "ktlint:standard:property-naming")
public class RewardHistoryDao_Impl(
  database: RoomDatabase,
) {
  public val __db: RoomDatabase = database

  public val __insertAdapterOfRewardHistoryEntity: HealthEntityInsertAdapter =
      HealthEntityInsertAdapter(this, 11)

  /**
   * The transaction keeps the duplicate check and the insert together, so two concurrent saves of
   * the same reward on one day cannot both pass the check; the IllegalArgumentException from a
   * duplicate reaches the caller.
   */
  public suspend fun save(rewardHistory: RewardHistoryEntity) {
    performInTransactionSuspending(__db) {
      DaoDefaultImpls.saveRewardHistory(this@RewardHistoryDao_Impl, rewardHistory)
    }
    return
  }

  /** The first reward of [category] taken from [start] (inclusive) to [end] (exclusive), or null. */
  public suspend fun getRewardHistory(category: String, start: LocalDateTime, end: LocalDateTime): RewardHistoryEntity? =
      performSuspending(__db, true, false) { connection -> queryRewardHistory(connection, category, start, end) }

  /** The same row as [getRewardHistory], emitted again whenever reward_histories changes. */
  public fun getRewardHistoryFlow(category: String, start: LocalDateTime, end: LocalDateTime): Flow<RewardHistoryEntity?> =
      createFlow(__db, false, arrayOf("reward_histories")) { connection -> queryRewardHistory(connection, category, start, end) }

  private fun queryRewardHistory(connection: SQLiteConnection, category: String, start: LocalDateTime, end: LocalDateTime): RewardHistoryEntity? {
    // The window is half-open: a row stamped exactly at end is excluded, so back-to-back windows
    // never both return the same row.
    val statement = connection.prepare("SELECT * FROM reward_histories WHERE reward_id = ? AND date_time >= ? AND date_time < ? LIMIT 1")
    try {
      statement.bindText(1, category)
      statement.bindLong(2, DateTimeConverter.fromLocalDateTime(start))
      statement.bindLong(3, DateTimeConverter.fromLocalDateTime(end))
      return if (statement.step()) RewardHistoryEntity(statement.getText(getColumnIndexOrThrow(statement, "reward_id")), toLocalDateTime(statement.getLong(getColumnIndexOrThrow(statement, "date_time"))), statement.getLong(getColumnIndexOrThrow(statement, "quantity")).toInt()) else null
    } finally {
      statement.close()
    }
  }
}
