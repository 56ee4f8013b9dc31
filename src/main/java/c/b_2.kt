package c

import androidx.compose.ui.Modifier
import composeutil.LayoutWeightElement

/**
 * RowScope.weight under the name the optimizer gave it: `l(weight, fill, modifier, mask)` gives the
 * row child the share of the remaining width (the caller has checked that weight is positive).
 */
object b_2 {
    @JvmStatic
    fun l(weight: Float, fill: Boolean, modifier: Modifier, mask: Int): Modifier =
        modifier.then(LayoutWeightElement(weight, fill))
}
