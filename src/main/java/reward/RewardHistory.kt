/*
 * One reward entry: its category, local date-time and quantity.
 */
package reward

import com.syrorel.shakeit.domain.reward.model.RewardCategory
import kotlinx.datetime.LocalDateTime

data class RewardHistory(
    val category: RewardCategory,
    val dateTime: LocalDateTime,
    val quantity: Int
)
