package com.syrorel.shakeit.data.database.dao;

import androidx.room.RoomDatabase;

public final class DiaryDao {

  public final RoomDatabase __db;
  public final androidx.work.impl.model.b_2 __insertAdapterOfDiaryRecordEntity;

  public DiaryDao(RoomDatabase db) {
    this.__db = db;
    // Holds the database used by the diary queries plus its insert adapter.
    this.__insertAdapterOfDiaryRecordEntity = new androidx.work.impl.model.b_2(this, 7);
  }
}
