/*
 * Image helpers: a remembered request collector chosen by layout state, rounding of a packed float
 * size, and an error for unsupported types.
 */
package app.image

import app.math.roundToInt
import app.request.ImageRequestCollector
import app.density.Constraints

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.j
import androidx.compose.ui.layout.k_2

import coil3.compose.l_2

import java.util.ArrayList

val defaultConstraints: Constraints = Constraints(0, 0, 5)

@Composable
fun rememberImageState(state: k_2): ImageRequestCollector {
    // Keyed on the boolean comparison rather than the state itself, so the collector is rebuilt
    // only when state moves between j.d and any other value.
    return androidx.compose.runtime.remember(state == j.d) {
        if (state == j.d) {
            ImageRequestCollector.DEFAULT
        } else {
            val collector = l_2()
            collector.a = defaultConstraints
            collector.b = ArrayList()
            collector
        }
    }
}

// Rounds both packed float halves and packs the results back into one long.
fun roundSize(size: Long): Long {
    val width = roundToInt(Float.intBitsToFloat((size shr 32).toInt()))
    // Masking with 0xFFFFFFFF when packing stops a negative height from sign-extending into the
    // width's upper 32 bits.
    val height = roundToInt(Float.intBitsToFloat((size and 0xFFFFFFFFL).toInt()))
    return (width.toLong() shl 32) or (height.toLong() and 0xFFFFFFFFL)
}

fun throwUnsupportedType(type: String) {
    throw IllegalArgumentException("Unsupported type: $type. If you wish to display this $type, use androidx.compose.foundation.Image.")
}
