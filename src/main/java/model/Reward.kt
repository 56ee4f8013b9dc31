package model

import com.syrorel.shakeit.domain.reward.model.RewardCategory
import com.syrorel.shakeit.domain.reward.model.RewardType

/**
 * A reward on offer: its category, what it is paid in and how many are granted when it is taken.
 */
data class Reward(
    val category: RewardCategory,
    val type: RewardType,
    val quantity: Int,
)
