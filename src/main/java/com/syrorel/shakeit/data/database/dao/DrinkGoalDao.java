package com.syrorel.shakeit.data.database.dao;

import androidx.room.RoomDatabase;

public final class DrinkGoalDao {

  public final RoomDatabase __db;
  public final androidx.work.impl.model.b_2 __insertAdapterOfDrinkGoalEntity;

  public DrinkGoalDao(RoomDatabase db) {
    this.__db = db;
    // Keeps the database and insert adapter used for drink goal rows.
    this.__insertAdapterOfDrinkGoalEntity = new androidx.work.impl.model.b_2(this, 9);
  }
}
