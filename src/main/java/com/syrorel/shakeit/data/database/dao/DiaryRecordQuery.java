/*
 * Runs one of two statements for a single date against the diary_records table, chosen by
 * queryType: it either deletes every entry of that date or reads back the newest one. The date is
 * bound as the long produced by DateTimeConverter, so stored dates must use the same encoding to
 * match. Each prepared statement is closed in a finally block, whether stepping succeeds or
 * throws.
 */
package com.syrorel.shakeit.data.database.dao;

import functions.Callback;

import time.LocalDateTimes;

import app.health.entity.DiaryRecordEntity;
import app.mood.convert.MoodConverter;

import converter.DateTimeConverter;

import kotlin.Unit;

import kotlinx.datetime.LocalDate;
import kotlinx.datetime.LocalDateTime;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class DiaryRecordQuery implements Callback {
  // 0 deletes the records of the date, any other value reads the latest one
  public final int queryType;
  public final LocalDate $date;

  public DiaryRecordQuery(DiaryDao diaryDao, LocalDate localDate, int queryType) {
    this.queryType = queryType;
    this.$date = localDate;
  }

  @Override
  public final Object invoke(Object connection) {
    try {
      switch (this.queryType) {
        case 0: {
          LocalDate localDate = this.$date;
          SQLiteStatement prepare = ((SQLiteConnection) connection).prepare("DELETE FROM diary_records WHERE date = ?");
          try {
            prepare.bindLong(1, DateTimeConverter.fromLocalDate(localDate));
            prepare.step();
          } finally {
            prepare.close();
          }
          return Unit.INSTANCE;
        }
        default: {
          LocalDate localDate = this.$date;
          // Sorting on created_date_time in descending order with LIMIT 1 picks the latest entry
          // when a day has several.
          SQLiteStatement prepare = ((SQLiteConnection) connection).prepare("SELECT * FROM diary_records WHERE date = ? ORDER BY created_date_time DESC LIMIT 1");
          try {
            prepare.bindLong(1, DateTimeConverter.fromLocalDate(localDate));
            // Columns are looked up by name rather than position, so a missing column throws
            // instead of reading the wrong field.
            int columnIndexOrThrow = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "date");
            int columnIndexOrThrow2 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "created_date_time");
            int columnIndexOrThrow3 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "mood");
            int columnIndexOrThrow4 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "content");
            DiaryRecordEntity diaryRecordEntity = null;
            // When no row matches, the result stays null.
            if (prepare.step()) {
              // The stored date is decoded as a date-time and cut down to its date part.
              LocalDate date = LocalDateTimes.toLocalDateTime(prepare.getLong(columnIndexOrThrow)).getDate();
              LocalDateTime localDateTime = LocalDateTimes.toLocalDateTime(prepare.getLong(columnIndexOrThrow2));
              // A null content column yields null content instead of failing in getText.
              diaryRecordEntity = new DiaryRecordEntity(date, localDateTime, MoodConverter.fromValue((int) prepare.getLong(columnIndexOrThrow3)), prepare.isNull(columnIndexOrThrow4) ? null : prepare.getText(columnIndexOrThrow4));
            }
            return diaryRecordEntity;
          } finally {
            prepare.close();
          }
        }
      }
    } catch (Throwable error) {
      throw rethrow(error);
    }
  }

  // Rethrows checked exceptions without declaring them
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
