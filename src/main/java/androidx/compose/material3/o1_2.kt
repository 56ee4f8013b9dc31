package androidx.compose.material3

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Material's ripple under the name the optimizer gave it: `a(radius, mask)` is a bounded ripple; bit 1 of the mask leaves the radius unspecified. */
object o1_2 {
    @JvmStatic
    fun a(radius: Float, mask: Int): IndicationNodeFactory =
        ripple(bounded = true, radius = if (mask and 2 != 0) Dp.Unspecified else radius.dp)
}
