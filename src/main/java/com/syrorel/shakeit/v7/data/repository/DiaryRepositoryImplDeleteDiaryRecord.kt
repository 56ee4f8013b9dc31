/*
 * Deletes the diary record for the given date through the database's diary DAO.
 */
package com.syrorel.shakeit.v7.data.repository

import kotlinx.datetime.LocalDate

internal suspend fun DiaryRepositoryImpl.deleteDiaryRecord(
    date: LocalDate,
) {
    val diaryDao = database.diaryDao()
    diaryDao.deleteDiaryRecord(date)
}
