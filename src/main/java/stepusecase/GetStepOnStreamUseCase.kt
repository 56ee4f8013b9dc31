/*
 * Exposes the step repository's activation stream, cast to Boolean elements without checking them.
 */
package stepusecase

import com.syrorel.shakeit.data.step.repository.StepRepository
import kotlinx.coroutines.flow.Flow

/** Whether step counting is switched on, as the step repository stores it. */
class GetStepOnStreamUseCase(val repository: StepRepository) {
    @Suppress("UNCHECKED_CAST")
    operator fun invoke(): Flow<Boolean> = repository.getActivationFlow() as Flow<Boolean>
}
