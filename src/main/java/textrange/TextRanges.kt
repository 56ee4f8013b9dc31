/*
 * A static helper returning the Long that M_2.pack makes from a start and end offset.
 */
package textrange

import androidx.compose.ui.text.M_2

/** A text range as its 64 bits (start high, end low), the way the layout's box filler takes it. */
object TextRanges {
    @JvmStatic
    fun of(start: Int, end: Int): Long = M_2.pack(start, end)
}
