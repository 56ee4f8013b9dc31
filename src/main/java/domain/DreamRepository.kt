/*
 * Declares dream storage by date: observeDreams yields an untyped stream, while saving and
 * interpretation are suspend calls.
 */
package domain

import dream.model.Dream
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.LocalDate

/** Dreams kept per date, their saving and their interpretation. */
interface DreamRepository {
    fun observeDreams(date: LocalDate): Flow<*>
    suspend fun interpretDream(dream: Dream, gptModel: Int)
    suspend fun saveDream(dream: Dream)
}
