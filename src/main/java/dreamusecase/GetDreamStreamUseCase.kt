/*
 * Narrows the repository's dream stream for a date to Dream?.
 */
package dreamusecase

import domain.DreamRepository
import dream.model.Dream
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.LocalDate

/** The dream written for a date; null while there is none. */
class GetDreamStreamUseCase(val repository: DreamRepository) {
    /**
     * The cast is unchecked, so element types are checked only when a collector reads items.
     */
    @Suppress("UNCHECKED_CAST")
    operator fun invoke(date: LocalDate): Flow<Dream?> = repository.observeDreams(date) as Flow<Dream?>
}
