/*
 * Logs one reward by id, time and quantity; @JvmField exposes the fields to Java without getters.
 */
package app.health.entity

import kotlinx.datetime.LocalDateTime

data class RewardHistoryEntity(
    @JvmField val rewardId: String,
    @JvmField val dateTime: LocalDateTime,
    @JvmField val quantity: Int
)
