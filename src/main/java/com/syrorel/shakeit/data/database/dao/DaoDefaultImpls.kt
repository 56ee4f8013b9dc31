/*
 * Holds the shared write logic behind the step and reward DAOs' save methods. Each function first
 * reads existing rows, then inserts through the DAO's insert adapter, with the read and the write
 * in separate Room calls. Callers run these functions inside performInTransactionSuspending, so
 * the read and the insert form one transaction.
 */
package com.syrorel.shakeit.data.database.dao

import android.os.SystemClock
import androidx.room.util.performSuspending

import app.health.entity.RewardHistoryEntity
import app.health.entity.StepCountEntity

import dates.AttributeUtils
import converter.DateTimeConverter
import androidx.room.util.getColumnIndexOrThrow
import time.toLocalDateTime

import kotlinx.datetime.LocalDateTime

object DaoDefaultImpls {
  public suspend fun saveStepCount(
    dao: StepCountDao_Impl,
    newCount: Int,
    exceptCount: Int,
    dateTime: LocalDateTime,
  ) {
    // Time of the last device boot
    val endedAt = toLocalDateTime(System.currentTimeMillis() - SystemClock.elapsedRealtime())
    // Sums the counts of the rows returned for the span from boot to dateTime, so the new row
    // stores only the part of newCount not yet recorded. Example: newCount 5000, with rows since
    // boot summing 4200 and exceptCount 0, inserts a count of 800.
    val sumCount = (performSuspending(dao.__db, true, false, HealthRecordQuery(dao, endedAt, dateTime, 3)) as Iterable<StepCountEntity>).sumOf({ it.count }).toInt()
    performSuspending(dao.__db, false, true, { connection -> dao.__insertAdapterOfStepCountEntity.insert(connection, StepCountEntity(dateTime, newCount - sumCount - exceptCount)) })
    return
  }

  public suspend fun saveRewardHistory(
    dao: RewardHistoryDao_Impl,
    rewardHistory: RewardHistoryEntity,
  ) {
    val dateTime = rewardHistory.dateTime
    val rewardId = rewardHistory.rewardId
    val date = dateTime.date
    val since = AttributeUtils.startOfDay(date)
    // The window runs from midnight of the reward's day up to, but not including, the next
    // midnight, which matches the >= and < in the query.
    val before = AttributeUtils.plusDays(since, 1)
    // A reward may be saved only once per day
    val existReward = performSuspending(dao.__db, true, false, { connection ->
      val statement = connection.prepare("SELECT * FROM reward_histories WHERE reward_id = ? AND date_time >= ? AND date_time < ? LIMIT 1")
      try {
        statement.bindText(1, rewardId)
        statement.bindLong(2, DateTimeConverter.fromLocalDateTime(since))
        statement.bindLong(3, DateTimeConverter.fromLocalDateTime(before))
        if (statement.step()) RewardHistoryEntity(statement.getText(getColumnIndexOrThrow(statement, "reward_id")), toLocalDateTime(statement.getLong(getColumnIndexOrThrow(statement, "date_time"))), statement.getLong(getColumnIndexOrThrow(statement, "quantity")).toInt()) else null
      } finally {
        statement.close()
      }
    })
    // A match for the same reward on the same day aborts the save with a message-less exception
    // before any insert runs.
    if (existReward != null) {
      throw IllegalArgumentException()
    }
    performSuspending(dao.__db, false, true, { connection -> dao.__insertAdapterOfRewardHistoryEntity.insert(connection, rewardHistory) })
    return
  }
}
