/*
 * Converts a millilitre amount into the wrapper class tied to each unit (ML to LoadingState, US
 * fluid ounces to ErrorState, UK fluid ounces to EmptyState), and value turns a wrapper back into
 * millilitres.
 */
package drink.volume

import com.syrorel.shakeit.domain.drink.model.LiquidVolumeUnit
import model.EmptyState
import model.ErrorState
import model.LoadingState
import org.junit.Assert.assertEquals
import org.junit.Test

/** Drink amounts shown in the user's unit and read back in millilitres. */
class VolumeConverterTest {
    @Test
    fun convertsMillilitresToEachUnitAndBack() {
        assertEquals(LoadingState(500f), VolumeConverter.convertFromMilliliters(500f, LiquidVolumeUnit.ML))
        // About 29.574 ml per US fluid ounce: 295.74 ml gives 10, within 0.001.
        assertEquals(10f, (VolumeConverter.convertFromMilliliters(295.74f, LiquidVolumeUnit.USFLOZ) as ErrorState).value, 0.001f)
        assertEquals(10f, (VolumeConverter.convertFromMilliliters(284.13f, LiquidVolumeUnit.UKFLOZ) as EmptyState).value, 0.001f)
        assertEquals(295.74f, VolumeConverter.value(ErrorState(10f)), 0.001f)
        assertEquals(284.13f, VolumeConverter.value(EmptyState(10f)), 0.001f)
    }
}
