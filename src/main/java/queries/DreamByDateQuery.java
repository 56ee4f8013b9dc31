/*
 * Runs one parameterized select on the SQLite connection it is given: the date is bound as the
 * long that DateTimeConverter makes, and the first matching row becomes a DreamEntity. The finally
 * block closes the statement on every path, including the early null return.
 */
package queries;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import app.health.entity.DreamEntity;

import com.syrorel.shakeit.data.database.dao.DreamDao;

import converter.DateTimeConverter;

import functions.Callback;

import kotlinx.datetime.LocalDate;

import time.LocalDateTimes;

/**
 * Reads the dream stored for one date from the dream table, or null when there is none.
 */
public final class DreamByDateQuery implements Callback {
  public final LocalDate date;

  public DreamByDateQuery(DreamDao dreamDao, LocalDate date) {
    this.date = date;
  }

  @Override
  public final Object invoke(Object connection) {
    SQLiteStatement prepare = ((SQLiteConnection) connection).prepare("SELECT * FROM dream WHERE date = ?");
    try {
      prepare.bindLong(1, DateTimeConverter.fromLocalDate(this.date));
      // Indexes are resolved by name before stepping, so a missing column throws even when no row
      // matches.
      int dateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "date");
      int contentIndex = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "content");
      int interpretationIndex = SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "interpretation");
      // Only the first matching row is read.
      if (!prepare.step()) {
        return null;
      }
      LocalDate storedDate = LocalDateTimes.toLocalDateTime(prepare.getLong(dateIndex)).getDate();
      // A null interpretation column gives a null field instead of a text read.
      return new DreamEntity(storedDate, prepare.getText(contentIndex), prepare.isNull(interpretationIndex) ? null : prepare.getText(interpretationIndex));
    } finally {
      prepare.close();
    }
  }
}
