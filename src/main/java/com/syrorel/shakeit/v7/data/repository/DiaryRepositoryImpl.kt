/*
 * Implements the diary over Room. Both reads run a DiaryRecordQuery on the diary DAO, built with
 * 1: either as a flow that reruns when diary_records changes, or as a single read-only query.
 * update saves through saveDiaryRecord under the app scope's context rather than the caller's.
 */
package com.syrorel.shakeit.v7.data.repository

import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import app.health.entity.DiaryRecordEntity
import com.syrorel.shakeit.data.database.AppDatabase
import com.syrorel.shakeit.data.database.dao.DiaryRecordQuery
import com.syrorel.shakeit.data.database.model.Mood
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime

/** The diary over the health database; writes run in the app scope so a closed screen does not cut them off. */
class DiaryRepositoryImpl(
    private val scope: CoroutineScope,
    override val database: AppDatabase,
) : DiaryRepository {
    /**
     * Room reruns the query on every invalidation of diary_records, so an insert or delete through
     * the DiaryDao helpers makes this flow emit again.
     */
    override fun observeRecord(date: LocalDate): Flow<DiaryRecordEntity?> =
        createFlow(database, false, arrayOf("diary_records"), DiaryRecordQuery(database.diaryDao(), date, 1))
            as Flow<DiaryRecordEntity?>

    /**
     * Marked read-only and run outside a transaction, unlike the DAO writes.
     */
    override suspend fun getRecords(date: LocalDate): DiaryRecordEntity? =
        performSuspending(database, true, false, DiaryRecordQuery(database.diaryDao(), date, 1)) as DiaryRecordEntity?

    override suspend fun update(date: LocalDate, mood: Mood, title: String, moodEmotionDateTime: LocalDateTime?) {
        // The scope's Job becomes the parent of the block in place of the caller's job. Cancelling
        // the caller therefore does not cancel the save, although the caller still waits for it to
        // finish.
        withContext(scope.coroutineContext) {
            saveDiaryRecord(date, moodEmotionDateTime, mood, title)
        }
    }
}
