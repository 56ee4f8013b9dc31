/*
 * Bundles many orderings into one Comparator, with kind choosing on each compare which field of
 * the cast arguments decides the order. Most branches pass an id, date, key or similar field to
 * Comparisons.compareBoxed. Others subtract ints or order views by top edge or by a per-view value
 * from K_2.f. Both arguments must have the type the kind expects, or the cast throws.
 */
package app.sort

import android.view.View
import androidx.core.view.K_2
import androidx.core.view.T_2
import billing.BillingUtils
import com.android.billingclient.api.m_2
import com.facebook.cache.disk.a_2
import com.syrorel.shakeit.v7.data.model.MissionInfo
import androidx.room.util.c_2
import androidx.room.util.e_2
import coil3.network.ktor3.internal.b_2
import compare.Comparisons
import entries.OrderedEntry
import factories.PrioritizedFactory
import okio.internal.h_2
import ranking.RankedEntry
import steps.DailyStepCount
import java.util.Comparator

/**
 * Holds no state besides kind, so one instance can serve every sort over the same element type.
 */
class SortComparator(@JvmField val kind: Int) : Comparator<Any?> {

    override fun compare(
        lhs: Any?,
        rhs: Any?
    ): Int {
        return when (kind) {
            6 -> Comparisons.compareBoxed((lhs as c_2).a, (rhs as c_2).a)
            9 -> {
                (rhs as PrioritizedFactory)
                val priority: Int? = 0
                (lhs as PrioritizedFactory)
                Comparisons.compareBoxed(priority, priority)
            }
            14 -> Comparisons.compareBoxed((lhs as MissionInfo).missionId, (rhs as MissionInfo).missionId)
            // Kinds 11 and 12 order DailyStepCount by date in the same way.
            12 -> Comparisons.compareBoxed((lhs as DailyStepCount).date, (rhs as DailyStepCount).date)
            10 -> {
                val first = (lhs as a_2).a()
                val second = (rhs as a_2).a()
                // Compares without subtracting, so the sign holds however far apart the values
                // are.
                if (first < second) -1 else if (second == first) 0 else 1
            }
            // The difference gives the sign directly, e.g. ids 3 and 7 give -4, so 3 sorts first.
            1 -> (lhs as OrderedEntry).id - (rhs as OrderedEntry).id
            11 -> Comparisons.compareBoxed((lhs as DailyStepCount).date, (rhs as DailyStepCount).date)
            15 -> (lhs as RankedEntry).rank - (rhs as RankedEntry).rank
            // A missing detail or a null b counts as Long.MAX_VALUE, so those elements sort after
            // all smaller values.
            13 -> Comparisons.compareBoxed(
                BillingUtils.detailsOf(lhs as m_2)?.b ?: Long.MAX_VALUE,
                BillingUtils.detailsOf(rhs as m_2)?.b ?: Long.MAX_VALUE
            )
            // Kinds 4 and 5 order map entries by Int key; a key of another type throws
            // ClassCastException.
            5 -> Comparisons.compareBoxed((lhs as Map.Entry<*, *>).key as Int?, (rhs as Map.Entry<*, *>).key as Int?)
            16 -> Comparisons.compareBoxed((lhs as h_2).a, (rhs as h_2).a)
            3 -> {
                (lhs as androidx.compose.animation.T_2)
                throw NullPointerException()
            }
            // Orders views by top edge within their parent, smallest first.
            2 -> (lhs as View).top - (rhs as View).top
            0 -> (lhs as SortKey).compareWith(rhs as SortKey)
            4 -> Comparisons.compareBoxed((lhs as Map.Entry<*, *>).key as Int?, (rhs as Map.Entry<*, *>).key as Int?)
            7 -> Comparisons.compareBoxed((lhs as e_2).a, (rhs as e_2).a)
            8 -> {
                (rhs as b_2)
                val priority: Int? = 1
                (lhs as b_2)
                Comparisons.compareBoxed(priority, priority)
            }
            else -> {
                val left = lhs as View
                val right = rhs as View
                val direction = T_2.a
                val leftDepth = K_2.f(left)
                val rightDepth = K_2.f(right)
                // Reversed, so the view with the larger K_2.f value comes first, e.g. 4 against 2
                // gives -1.
                when {
                    leftDepth > rightDepth -> -1
                    leftDepth < rightDepth -> 1
                    else -> 0
                }
            }
        }
    }
}
