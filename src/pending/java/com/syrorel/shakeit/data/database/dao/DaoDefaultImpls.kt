package com.syrorel.shakeit.data.database.dao

import android.os.SystemClock
import androidx.compose.foundation.lazy.grid.q_2
import androidx.room.util.performSuspending

import app.actions.ActionDispatchLambda
import app.health.entity.RewardHistoryEntity
import app.health.entity.StepCountEntity

import util.AttributeUtils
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
    // Sums the counts already saved between the last boot and dateTime. The new row stores only
    // the remainder. For example, newCount 1200 with 900 already saved and exceptCount 0 stores
    // 300.
    val sumCount = (performSuspending(dao.__db, true, false, q_2(dao, 8, endedAt, dateTime)) as Iterable<StepCountEntity>).sumOf({ it.count }).toInt()
    performSuspending(dao.__db, false, true, ActionDispatchLambda(22, dao, StepCountEntity(dateTime, newCount - sumCount - exceptCount)))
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
    // The window runs from the start of the reward's day up to the next day's start.
    val before = AttributeUtils.plusDays(since, 1)
    // A reward may be saved only once per day
    val existReward = performSuspending(dao.__db, true, false, q_2(rewardId, dao, since, before))
    if (existReward != null) {
      // A second save of the same reward on the same day fails before anything is inserted.
      throw IllegalArgumentException()
    }
    performSuspending(dao.__db, false, true, ActionDispatchLambda(20, dao, rewardHistory))
    return
  }
}
