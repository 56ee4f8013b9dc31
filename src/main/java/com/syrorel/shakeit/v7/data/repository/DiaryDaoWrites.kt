/*
 * Adds suspend writes to DiaryDao on the DAO's own database, run through Room's performSuspending
 * as non-read-only work inside a transaction. Insert uses the DAO's entity adapter. Delete runs
 * the DiaryRecordQuery that the repository reads with, built here with 0 instead of 1.
 */
package com.syrorel.shakeit.v7.data.repository

import androidx.room.util.performSuspending
import app.health.entity.DiaryRecordEntity
import com.syrorel.shakeit.data.database.dao.DiaryDao
import com.syrorel.shakeit.data.database.dao.DiaryRecordQuery
import kotlinx.datetime.LocalDate

/** Stores the entry, replacing one of the same date and creation time. */
suspend fun DiaryDao.insert(entity: DiaryRecordEntity) {
    performSuspending(__db, false, true) { connection -> __insertAdapterOfDiaryRecordEntity.insert(connection, entity) }
}

/** Removes every entry of the date. */
suspend fun DiaryDao.deleteDiaryRecord(date: LocalDate) {
    performSuspending(__db, false, true, DiaryRecordQuery(this, date, 0))
}
