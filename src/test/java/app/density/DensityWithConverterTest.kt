/*
 * Checks that DensityWithConverter sends sp to dp conversions through its FontScaleConverter.
 */
package app.density

import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.fontscaling.FontScaleConverter
import androidx.compose.ui.unit.sp
import org.junit.Assert.assertEquals
import org.junit.Test

/** Text sizes under a non-linear font scale go through the converter, not a plain multiplication. */
class DensityWithConverterTest {
    // A converter that doubles sp into dp, unlike the fontScale of 1.5 it is paired with.
    private val density = DensityWithConverter(
        density = 2f,
        fontScale = 1.5f,
        converter = object : FontScaleConverter {
            override fun convertSpToDp(sp: Float) = sp * 2f
            override fun convertDpToSp(dp: Float) = dp / 2f
        },
    )

    @Test
    fun spAndDpConvertThroughTheConverter() {
        with(density) {
            // 12 sp goes through the converter as 12 × 2 = 24 dp; a plain fontScale multiplication
            // would give 12 × 1.5 = 18 dp.
            assertEquals(24.dp, 12.sp.toDp())
            // The reverse runs through convertDpToSp as 12 ÷ 2 = 6 sp, not 12 ÷ 1.5 = 8 sp.
            assertEquals(6.sp, 12.dp.toSp())
        }
    }

    @Test(expected = IllegalStateException::class)
    fun onlySpConvertsToDp() {
        // em is relative to the current font size and has no fixed dp value, so toDp must throw.
        with(density) { 1.em.toDp() }
    }
}
