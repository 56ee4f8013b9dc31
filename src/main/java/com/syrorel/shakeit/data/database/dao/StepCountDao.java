package com.syrorel.shakeit.data.database.dao;

import androidx.room.RoomDatabase;

public final class StepCountDao {

  public final RoomDatabase __db;
  public final androidx.work.impl.model.b_2 __insertAdapterOfStepCountEntity;

  public StepCountDao(RoomDatabase db) {
    this.__db = db;
    // Keeps the database and insert adapter used for step count rows.
    this.__insertAdapterOfStepCountEntity = new androidx.work.impl.model.b_2(this, 12);
  }
}
