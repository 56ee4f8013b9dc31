/*
 * Gives Java callers plain-typed entry points into Material 3's Surface, Text and Icon. Each Long
 * colour is turned back into a Color from its raw bits, and elevation floats become dp. Text also
 * takes a bit mask that swaps any unset argument for the value Text would use by default.
 * overflowOf maps an int code to a TextOverflow for callers that pass overflow that way.
 */
package androidx.compose.material3

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * Material 3 composables whose JVM names carry a '-', for Java callers that pass colours and text
 * units as 64 bits. A set bit of `defaults` (the original parameter's index) keeps that
 * parameter's default.
 */
object Material3Calls {
    /**
     * A plain, non-clickable surface; both elevations are dp values given as floats.
     */
    @JvmStatic
    @Composable
    fun surface(
        modifier: Modifier, shape: Shape, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float,
        content: @Composable () -> Unit,
    ) {
        // toULong keeps all 64 bits, so Color gets exactly the packed value the caller built.
        Surface(modifier, shape, Color(color.toULong()), Color(contentColor.toULong()), tonalElevation.dp, shadowElevation.dp, content = content)
    }

    /**
     * No shadow elevation is taken here, so the clickable Surface uses its own default for it.
     */
    @JvmStatic
    @Composable
    fun clickableSurface(
        onClick: () -> Unit, modifier: Modifier, enabled: Boolean, shape: Shape, color: Long, contentColor: Long,
        tonalElevation: Float, border: BorderStroke?, content: @Composable () -> Unit,
    ) {
        Surface(onClick, modifier, enabled, shape, Color(color.toULong()), Color(contentColor.toULong()), tonalElevation.dp, border = border, content = content)
    }

    /** Text with Material 3 (indices: 1 modifier, 2 colour, 3 size, 5 weight, 7 spacing, 9 align, 10 line height, 11 overflow, 12 soft wrap, 13 max lines, 14 min lines, 16 style). */
    @JvmStatic
    @Composable
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long,
        textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        style: TextStyle?, defaults: Int,
    ) {
        // A set bit means the argument was left out. With defaults = 4 (bit 2), given(2) is false
        // and the colour falls back to Color.Unspecified.
        fun given(index: Int) = defaults and (1 shl index) == 0
        // A modifier that is marked as given but is null still falls back to Modifier. A given
        // textAlign that is not a TextAlign throws ClassCastException.
        Text(
            text,
            if (given(1) && modifier != null) modifier else Modifier,
            if (given(2)) Color(color.toULong()) else Color.Unspecified,
            fontSize = if (given(3)) TextBridge.unit(fontSize) else androidx.compose.ui.unit.TextUnit.Unspecified,
            fontWeight = if (given(5)) fontWeight else null,
            letterSpacing = if (given(7)) TextBridge.unit(letterSpacing) else androidx.compose.ui.unit.TextUnit.Unspecified,
            textAlign = if (given(9)) textAlign as TextAlign? else null,
            lineHeight = if (given(10)) TextBridge.unit(lineHeight) else androidx.compose.ui.unit.TextUnit.Unspecified,
            overflow = if (given(11)) overflowOf(overflow) else TextOverflow.Clip,
            softWrap = if (given(12)) softWrap else true,
            maxLines = if (given(13)) maxLines else Int.MAX_VALUE,
            minLines = if (given(14)) minLines else 1,
            style = if (given(16) && style != null) style else LocalTextStyle.current,
        )
    }

    @JvmStatic
    @Composable
    fun icon(painter: Painter, contentDescription: String?, tint: Long) {
        // No modifier is passed, so the icon takes Icon's default modifier.
        Icon(painter, contentDescription, tint = Color(tint.toULong()))
    }

    /** An overflow from its code: 1 clip, 2 ellipsis, 3 visible. */
    @JvmStatic
    fun overflowOf(code: Int): TextOverflow = when (code) {
        // Any code other than 2 or 3, including 0 and negative codes, gives Clip.
        2 -> TextOverflow.Ellipsis
        3 -> TextOverflow.Visible
        else -> TextOverflow.Clip
    }
}
