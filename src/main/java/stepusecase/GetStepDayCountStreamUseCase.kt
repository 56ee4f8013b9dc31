/*
 * Passes a date to the step repository's daily count stream and exposes it as nullable Ints.
 */
package stepusecase

import com.syrorel.shakeit.data.step.repository.StepRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.LocalDate

/** A day's step count as the step repository keeps it; null while the day has no reading. */
class GetStepDayCountStreamUseCase(val repository: StepRepository) {
    /**
     * The cast is unchecked, so a non-Int element fails only where it is read as Int.
     */
    @Suppress("UNCHECKED_CAST")
    operator fun invoke(date: LocalDate): Flow<Int?> = repository.getDailyCountFlow(date) as Flow<Int?>
}
