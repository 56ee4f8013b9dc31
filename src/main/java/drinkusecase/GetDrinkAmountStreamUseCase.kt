/*
 * Narrows the repository's drink amount stream for a date to LiquidVolume.
 */
package drinkusecase

import com.syrorel.shakeit.v7.localization.LiquidVolume
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.LocalDate
import repositories.DrinkRepository

/** The amount drunk on a date, in the unit the drink screens show. */
class GetDrinkAmountStreamUseCase(val repository: DrinkRepository) {
    /**
     * The cast is unchecked: a wrong element type fails only when a collector uses an item.
     */
    @Suppress("UNCHECKED_CAST")
    operator fun invoke(date: LocalDate): Flow<LiquidVolume> = repository.getDrinkAmountFlow(date) as Flow<LiquidVolume>
}
