/*
 * Decodes packed text units and calls Material 3's Text with every argument given. Material3Calls
 * and MaterialCalls reuse unit for their own text calls.
 */
package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * Material's Text for [s2]'s Java callers that pass colours and text units as 64 bits (overflow as
 * its code: 1 clip, 2 ellipsis, 3 visible).
 */
object TextBridge {

    /** A text unit from its packed bits: type in bits 32-39 (0 unspecified, 1 sp, 2 em), value in the low 32. */
    @JvmStatic
    fun unit(packed: Long): TextUnit {
        // Bits 40 to 63 are ignored. For example, 0x141800000 has type 1 and low bits 0x41800000,
        // the float 16.0, so it gives 16.sp; type 0 or any unknown type gives Unspecified.
        val value = Float.fromBits((packed and 0xffffffffL).toInt())
        return when (packed and 0xff00000000L) {
            0x100000000L -> value.sp
            0x200000000L -> value.em
            else -> TextUnit.Unspecified
        }
    }

    @JvmStatic
    @Composable
    fun b(
        text: String, modifier: Modifier, color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long,
        textDecoration: TextDecoration?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int,
        minLines: Int, style: TextStyle,
    ) {
        // Unlike overflowOf, only code 1 gives Clip and 3 gives Visible, while 2, 0 and any other
        // code give Ellipsis. There is no defaults mask here, so colour and every text unit are
        // always decoded and passed.
        Text(
            text, modifier, Color(color.toULong()), fontSize = unit(fontSize), fontWeight = fontWeight,
            letterSpacing = unit(letterSpacing), textDecoration = textDecoration, lineHeight = unit(lineHeight),
            overflow = when (overflow) {
                1 -> TextOverflow.Clip
                3 -> TextOverflow.Visible
                else -> TextOverflow.Ellipsis
            },
            softWrap = softWrap, maxLines = maxLines, minLines = minLines, style = style,
        )
    }
}
