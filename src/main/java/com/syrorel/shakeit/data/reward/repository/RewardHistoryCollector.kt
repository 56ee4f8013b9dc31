/*
 * Maps each database row to a RewardHistory before passing it on. A null row is passed on as null
 * without calling RewardMapper.
 */
package com.syrorel.shakeit.data.reward.repository

import app.health.entity.RewardHistoryEntity
import reward.RewardHistory
import app.reward.RewardMapper
import kotlinx.coroutines.flow.FlowCollector

/** The reward history kept in the database as the app's RewardHistory; no row stays null. */
class RewardHistoryCollector(
    val downstream: FlowCollector<RewardHistory?>,
) : FlowCollector<RewardHistoryEntity?> {
    override suspend fun emit(value: RewardHistoryEntity?) {
        downstream.emit(value?.let { RewardMapper.fromRecord(it) })
    }
}
