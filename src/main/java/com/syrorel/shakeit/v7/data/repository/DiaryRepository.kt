/*
 * Stores one diary entry per date. observeRecord gives a live view, getRecords a single read, and
 * update a save. database exposes the AppDatabase so implementations and helpers work on the same
 * database.
 */
package com.syrorel.shakeit.v7.data.repository

import app.health.entity.DiaryRecordEntity
import com.syrorel.shakeit.data.database.AppDatabase
import com.syrorel.shakeit.data.database.model.Mood
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime

/** The diary: one mood and text per day, kept in the health database. */
interface DiaryRepository {
    val database: AppDatabase

    /** The day's entry, again after every change to the diary. */
    fun observeRecord(date: LocalDate): Flow<DiaryRecordEntity?>

    /** The day's entry as it is now, or null. */
    suspend fun getRecords(date: LocalDate): DiaryRecordEntity?

    /** Saves the day's entry; [moodEmotionDateTime] is the creation time of the entry it replaces, null for a new one. */
    suspend fun update(date: LocalDate, mood: Mood, title: String, moodEmotionDateTime: LocalDateTime?)
}
