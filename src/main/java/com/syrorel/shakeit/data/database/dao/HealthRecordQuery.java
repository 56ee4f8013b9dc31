/*
 * Runs one of four time-range reads over drink_goals, sleep_segments or step_count, chosen by
 * queryType, and turns the rows into entity objects. Both bounds are converted to longs by
 * DateTimeConverter and form a half-open range, start included and end excluded, so back-to-back
 * ranges never share a row. Case 0 and the default return a list that may be empty; case 1 returns
 * a list sorted by end time, and case 2 returns the earliest such segment or null. Every statement
 * is closed in a finally block, and any error leaves invoke through rethrow without being wrapped.
 */
package com.syrorel.shakeit.data.database.dao;

import functions.Callback;

import time.LocalDateTimes;

import app.health.entity.DrinkGoalEntity;
import app.health.entity.SleepSegmentEntity;
import app.health.entity.StepCountEntity;

import converter.DateTimeConverter;

import java.util.ArrayList;

import kotlinx.datetime.LocalDateTime;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class HealthRecordQuery implements Callback {
  // Selects the table and shape of the query run for the time range
  public final int queryType;
  public final LocalDateTime $start;
  public final LocalDateTime $end;

  public HealthRecordQuery(Object dao, LocalDateTime start, LocalDateTime end, int queryType) {
    this.queryType = queryType;
    this.$start = start;
    this.$end = end;
  }

  @Override
  public final Object invoke(Object connection) {
    try {
      switch (this.queryType) {
        // With start at midnight of one day and end at midnight of the next, this returns the
        // goals dated on that day; a goal stored exactly at end belongs to the following range.
        case 0:
          LocalDateTime start = this.$start;
          LocalDateTime end = this.$end;
          SQLiteStatement prepare = ((SQLiteConnection) connection).prepare("SELECT * FROM drink_goals WHERE date >= ? AND date < ?");
          try {
            prepare.bindLong(1, DateTimeConverter.fromLocalDateTime(start));
            prepare.bindLong(2, DateTimeConverter.fromLocalDateTime(end));
            int columnIndexOrThrow = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "date");
            int columnIndexOrThrow2 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "goal_ml");
            ArrayList arrayList = new ArrayList();
            while (prepare.step()) {
              // goal_ml is read as a double and narrowed to float; the date column is decoded as a
              // date-time and cut down to its date.
              arrayList.add(new DrinkGoalEntity(LocalDateTimes.toLocalDateTime(prepare.getLong(columnIndexOrThrow)).getDate(), (float) prepare.getDouble(columnIndexOrThrow2)));
            }
            return arrayList;
          } finally {
            prepare.close();
          }
        // Sleep segments are kept only when status equals 0 and their end time falls in the range,
        // so a segment that starts before start but ends inside the range still counts.
        case 1:
          LocalDateTime start2 = this.$start;
          LocalDateTime end2 = this.$end;
          SQLiteStatement prepare2 = ((SQLiteConnection) connection).prepare("SELECT * FROM sleep_segments WHERE status = 0 AND end_date_time >= ? AND end_date_time < ? ORDER BY end_date_time ASC");
          try {
            prepare2.bindLong(1, DateTimeConverter.fromLocalDateTime(start2));
            prepare2.bindLong(2, DateTimeConverter.fromLocalDateTime(end2));
            int columnIndexOrThrow3 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "start_date_time");
            int columnIndexOrThrow4 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "end_date_time");
            int columnIndexOrThrow5 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "status");
            int columnIndexOrThrow6 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "bedtime");
            int columnIndexOrThrow7 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare2, "wake_up_time");
            ArrayList arrayList2 = new ArrayList();
            while (prepare2.step()) {
              // bedtime and wake_up_time are stored as text and parsed back into times by
              // DateTimeConverter.toLocalTime; status is narrowed from long to int.
              arrayList2.add(new SleepSegmentEntity(LocalDateTimes.toLocalDateTime(prepare2.getLong(columnIndexOrThrow3)), LocalDateTimes.toLocalDateTime(prepare2.getLong(columnIndexOrThrow4)), (int) prepare2.getLong(columnIndexOrThrow5), DateTimeConverter.toLocalTime(prepare2.getText(columnIndexOrThrow6)), DateTimeConverter.toLocalTime(prepare2.getText(columnIndexOrThrow7))));
            }
            return arrayList2;
          } finally {
            prepare2.close();
          }
        // Uses the same filter as case 1 with LIMIT 1, so it returns the earliest-ending segment
        // of the range, or null when none qualifies.
        case 2:
          LocalDateTime start3 = this.$start;
          LocalDateTime end3 = this.$end;
          SQLiteStatement prepare3 = ((SQLiteConnection) connection).prepare("SELECT * FROM sleep_segments WHERE status = 0 AND end_date_time >= ? AND end_date_time < ? ORDER BY end_date_time ASC LIMIT 1");
          try {
            prepare3.bindLong(1, DateTimeConverter.fromLocalDateTime(start3));
            prepare3.bindLong(2, DateTimeConverter.fromLocalDateTime(end3));
            int columnIndexOrThrow8 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare3, "start_date_time");
            int columnIndexOrThrow9 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare3, "end_date_time");
            int columnIndexOrThrow10 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare3, "status");
            int columnIndexOrThrow11 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare3, "bedtime");
            int columnIndexOrThrow12 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare3, "wake_up_time");
            SleepSegmentEntity sleepSegmentEntity = null;
            if (prepare3.step()) {
              sleepSegmentEntity = new SleepSegmentEntity(LocalDateTimes.toLocalDateTime(prepare3.getLong(columnIndexOrThrow8)), LocalDateTimes.toLocalDateTime(prepare3.getLong(columnIndexOrThrow9)), (int) prepare3.getLong(columnIndexOrThrow10), DateTimeConverter.toLocalTime(prepare3.getText(columnIndexOrThrow11)), DateTimeConverter.toLocalTime(prepare3.getText(columnIndexOrThrow12)));
            }
            return sleepSegmentEntity;
          } finally {
            prepare3.close();
          }
        // Any other queryType reads step_count rows in the range; each row keeps its full
        // date-time, and its count is narrowed to int.
        default:
          LocalDateTime start4 = this.$start;
          LocalDateTime end4 = this.$end;
          // Neither this query nor the one in case 0 has an ORDER BY, so the list follows whatever
          // order SQLite returns.
          SQLiteStatement prepare4 = ((SQLiteConnection) connection).prepare("SELECT * FROM step_count WHERE date >= ? AND date < ?");
          try {
            prepare4.bindLong(1, DateTimeConverter.fromLocalDateTime(start4));
            prepare4.bindLong(2, DateTimeConverter.fromLocalDateTime(end4));
            int columnIndexOrThrow13 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare4, "date");
            int columnIndexOrThrow14 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare4, "count");
            ArrayList arrayList3 = new ArrayList();
            while (prepare4.step()) {
              arrayList3.add(new StepCountEntity(LocalDateTimes.toLocalDateTime(prepare4.getLong(columnIndexOrThrow13)), (int) prepare4.getLong(columnIndexOrThrow14)));
            }
            return arrayList3;
          } finally {
            prepare4.close();
          }
      }
    } catch (Throwable error) {
      // Exceptions from preparing, binding or converting reach the caller; by then the finally
      // blocks have already closed the statements.
      throw rethrow(error);
    }
  }

  // Rethrows checked exceptions without declaring them
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
