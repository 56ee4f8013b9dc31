package com.syrorel.shakeit.data.database.dao

import androidx.room.RoomDatabase
import androidx.room.util.performInTransactionSuspending
import androidx.work.impl.model.b_2

import app.health.entity.RewardHistoryEntity

@Suppress("ktlint:standard:backing-property-naming", "ktlint:standard:property-naming")
public class RewardHistoryDao_Impl(
  database: RoomDatabase,
) {
  public val __db: RoomDatabase = database

  public val __insertAdapterOfRewardHistoryEntity: b_2 =
      b_2(this, 11)

  /**
   * The duplicate check and the insert share one transaction, so two concurrent saves cannot both
   * pass the check.
   */
  public suspend fun save(rewardHistory: RewardHistoryEntity) {
    performInTransactionSuspending(__db) {
      DaoDefaultImpls.saveRewardHistory(this@RewardHistoryDao_Impl, rewardHistory)
    }
    return
  }
}
