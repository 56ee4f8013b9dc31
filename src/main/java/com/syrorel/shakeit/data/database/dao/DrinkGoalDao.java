/*
 * Stores drink goals by handing each one to its insert adapter from a suspending, writable Room
 * transaction.
 */
package com.syrorel.shakeit.data.database.dao;

import androidx.room.RoomDatabase;

public final class DrinkGoalDao {

  public final RoomDatabase __db;
  public final androidx.work.impl.model.HealthEntityInsertAdapter __insertAdapterOfDrinkGoalEntity;

  public DrinkGoalDao(RoomDatabase db) {
    this.__db = db;
    this.__insertAdapterOfDrinkGoalEntity = new androidx.work.impl.model.HealthEntityInsertAdapter(this, 9);
  }

  /** Keeps the goal of its date, replacing one kept before for that date. */
  public final Object save(Object goal, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
    // The result of performSuspending is returned as it is, so it may be the coroutine suspension
    // marker rather than Unit.
    return androidx.room.util.DBUtil.performSuspending(__db, false, true, connection -> {
      __insertAdapterOfDrinkGoalEntity.insert(connection, goal);
      return kotlin.Unit.INSTANCE;
    }, continuation);
  }
}
