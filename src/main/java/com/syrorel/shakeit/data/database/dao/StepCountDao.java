/*
 * Writes a batch of entities through one insert adapter inside a single writable Room transaction,
 * run from a coroutine.
 */
package com.syrorel.shakeit.data.database.dao;

import androidx.room.RoomDatabase;

public final class StepCountDao {

  public final RoomDatabase __db;
  public final androidx.work.impl.model.HealthEntityInsertAdapter __insertAdapterOfStepCountEntity;

  public StepCountDao(RoomDatabase db) {
    this.__db = db;
    this.__insertAdapterOfStepCountEntity = new androidx.work.impl.model.HealthEntityInsertAdapter(this, 12);
  }

  /** Inserts (or replaces) the given sleep segments in one write. */
  public final Object saveAll(java.util.List<?> segments, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
    return androidx.room.util.DBUtil.performSuspending(__db, false, true, connection -> {
      // The list is passed as an Iterable, so the adapter receives the whole collection in one
      // call within the same transaction.
      __insertAdapterOfStepCountEntity.insert(connection, (Iterable) segments);
      return kotlin.Unit.INSTANCE;
    }, continuation);
  }
}
