package reward

import com.syrorel.shakeit.domain.reward.model.RewardCategory

/**
 * The reward on offer: how much is granted and for which reward category.
 */
data class RewardInfo(
    val rewardQuantity: Int,
    val category: RewardCategory,
)
