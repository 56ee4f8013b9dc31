/*
 * Maps an Int code to a TextAlign; any code outside 1 to 6, such as 0 or 7, yields Unspecified.
 */
package textstyle

import androidx.compose.ui.text.style.TextAlign

/** A text alignment from its code: 1 left, 2 right, 3 centre, 4 justify, 5 start, 6 end. */
fun TextAlignment(code: Int): TextAlign = when (code) {
    1 -> TextAlign.Left
    2 -> TextAlign.Right
    3 -> TextAlign.Center
    4 -> TextAlign.Justify
    5 -> TextAlign.Start
    6 -> TextAlign.End
    else -> TextAlign.Unspecified
}
