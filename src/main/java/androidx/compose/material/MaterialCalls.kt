/*
 * Draws Material's Text from arguments Java can pass. Colours arrive as a Color's 64 bits, font
 * size, spacing and line height as packed text units decoded by TextBridge.unit, and overflow as a
 * code decoded by Material3Calls.overflowOf. The defaults mask decides, per parameter index,
 * whether the passed value or the library default reaches Text, so Java can leave arguments out by
 * setting bits.
 */
package androidx.compose.material

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit

/** Material's Text for Java callers that pass colours and text units as 64 bits (see [MaterialTextBridge]). */
object MaterialCalls {
    @JvmStatic
    @Composable
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long,
        textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        style: TextStyle?, defaults: Int,
    ) {
        // A clear bit means the argument was given and a set bit keeps the default. With defaults
        // = 0x10004 (bits 2 and 16), colour becomes Unspecified and style comes from
        // LocalTextStyle, while every other argument is used as passed.
        fun given(index: Int) = defaults and (1 shl index) == 0
        // A null modifier or style falls back to Modifier or LocalTextStyle.current even when its
        // bit is clear, so null never reaches Text for those two.
        Text(
            text,
            if (given(1) && modifier != null) modifier else Modifier,
            if (given(2)) Color(color.toULong()) else Color.Unspecified,
            fontSize = if (given(3)) androidx.compose.material3.TextBridge.unit(fontSize) else TextUnit.Unspecified,
            fontWeight = if (given(5)) fontWeight else null,
            letterSpacing = if (given(7)) androidx.compose.material3.TextBridge.unit(letterSpacing) else TextUnit.Unspecified,
            textAlign = if (given(9)) textAlign as TextAlign? else null,
            lineHeight = if (given(10)) androidx.compose.material3.TextBridge.unit(lineHeight) else TextUnit.Unspecified,
            overflow = if (given(11)) androidx.compose.material3.Material3Calls.overflowOf(overflow) else androidx.compose.ui.text.style.TextOverflow.Clip,
            softWrap = if (given(12)) softWrap else true,
            maxLines = if (given(13)) maxLines else Int.MAX_VALUE,
            minLines = if (given(14)) minLines else 1,
            style = if (given(16) && style != null) style else LocalTextStyle.current,
        )
    }
}
