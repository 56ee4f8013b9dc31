/*
 * Draws Material 3's indeterminate circular progress indicator from Java values. Colours arrive as
 * 64 bits, stroke width and gap as dp floats, and the stroke cap as a code.
 */
package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp

/** The indeterminate CircularProgressIndicator as the lowered callers use it (cap: ProgressIndicatorDefaultsBridge's codes). */
object CircularProgressIndicatorBridge {
    @JvmStatic
    @Composable
    fun a(modifier: Modifier, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, gapSize: Float) {
        // The cap code goes through ProgressIndicatorDefaultsBridge.cap, so any code other than 0
        // or 1 draws a square cap.
        CircularProgressIndicator(
            modifier, Color(color.toULong()), strokeWidth.dp, Color(trackColor.toULong()), ProgressIndicatorDefaultsBridge.cap(strokeCap), gapSize.dp,
        )
    }
}
