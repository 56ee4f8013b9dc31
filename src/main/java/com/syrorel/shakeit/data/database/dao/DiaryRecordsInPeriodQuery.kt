package com.syrorel.shakeit.data.database.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.health.entity.DiaryRecordEntity
import app.mood.convert.MoodConverter
import converter.DateTimeConverter
import kotlinx.datetime.LocalDate
import time.toLocalDateTime

/** The diary entries dated from [start] up to but not including [end], oldest first. */
class DiaryRecordsInPeriodQuery(
    private val start: LocalDate,
    private val end: LocalDate,
) : (SQLiteConnection) -> MutableList<DiaryRecordEntity> {
    override fun invoke(connection: SQLiteConnection): MutableList<DiaryRecordEntity> =
        connection.prepare("SELECT * FROM diary_records WHERE date >= ? AND date < ? ORDER BY date, created_date_time").use { statement ->
            statement.bindLong(1, DateTimeConverter.fromLocalDate(start))
            statement.bindLong(2, DateTimeConverter.fromLocalDate(end))
            val date = getColumnIndexOrThrow(statement, "date")
            val created = getColumnIndexOrThrow(statement, "created_date_time")
            val mood = getColumnIndexOrThrow(statement, "mood")
            val content = getColumnIndexOrThrow(statement, "content")
            mutableListOf<DiaryRecordEntity>().apply {
                while (statement.step()) {
                    add(
                        DiaryRecordEntity(
                            toLocalDateTime(statement.getLong(date)).date,
                            toLocalDateTime(statement.getLong(created)),
                            MoodConverter.fromValue(statement.getLong(mood).toInt()),
                            if (statement.isNull(content)) null else statement.getText(content),
                        ),
                    )
                }
            }
        }
}
