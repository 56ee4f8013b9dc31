/*
 * Builds a diary record for a date and inserts it through the database's diary DAO.
 */
package com.syrorel.shakeit.v7.data.repository

import com.syrorel.shakeit.data.database.model.Mood
import app.health.entity.DiaryRecordEntity
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import util.now

internal suspend fun DiaryRepositoryImpl.saveDiaryRecord(
    date: LocalDate,
    createdDateTime: LocalDateTime?,
    mood: Mood,
    content: String,
) {
    val diaryDao = database.diaryDao()
    // A null createdDateTime is replaced by LocalDateTime.now(), so the entity always receives a
    // timestamp.
    val time = createdDateTime ?: LocalDateTime.now()
    val diaryRecord = DiaryRecordEntity(date, time, mood, content)
    diaryDao.insert(diaryRecord)
}
