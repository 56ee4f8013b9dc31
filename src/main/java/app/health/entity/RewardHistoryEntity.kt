package app.health.entity

import kotlinx.datetime.LocalDateTime

/**
 * quantity is an Int tied to rewardId at one point in time.
 */
data class RewardHistoryEntity(
    val rewardId: String,
    val dateTime: LocalDateTime,
    val quantity: Int
)
