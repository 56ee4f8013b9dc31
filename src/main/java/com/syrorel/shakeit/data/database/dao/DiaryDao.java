package com.syrorel.shakeit.data.database.dao;

import androidx.compose.animation.core.SharedCallback;
import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;

import app.health.entity.DiaryRecordEntity;

import java.util.List;

import kotlinx.coroutines.flow.Flow;
import kotlinx.datetime.LocalDate;

public final class DiaryDao {

  public final RoomDatabase __db;
  public final androidx.work.impl.model.HealthEntityInsertAdapter __insertAdapterOfDiaryRecordEntity;

  public DiaryDao(RoomDatabase db) {
    this.__db = db;
    // Holds the database used by the diary queries plus its insert adapter.
    this.__insertAdapterOfDiaryRecordEntity = new androidx.work.impl.model.HealthEntityInsertAdapter(this, 7);
  }

  /** The entries dated from start up to but not including end (oldest day first, a day's newest entry first), again after every diary change. */
  @SuppressWarnings("unchecked")
  public final Flow<List<DiaryRecordEntity>> getDiaryRecordsInPeriodStream(LocalDate start, LocalDate end) {
    return (Flow) FlowUtil.createFlow(__db, false, new String[]{"diary_records"}, new SharedCallback(21, start, end));
  }
}
