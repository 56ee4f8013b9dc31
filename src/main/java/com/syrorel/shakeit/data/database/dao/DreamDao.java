/*
 * Writes one dream entity to the database through a suspending call that resolves to Unit once the
 * row is stored.
 */
package com.syrorel.shakeit.data.database.dao;

import androidx.room.RoomDatabase;

import app.health.entity.DreamEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * DAO for `dream` table
 */
public final class DreamDao {

  public final RoomDatabase __db;
  public final androidx.work.impl.model.HealthEntityInsertAdapter __insertAdapterOfDreamEntity;

  public DreamDao(RoomDatabase db) {
    this.__db = db;
    this.__insertAdapterOfDreamEntity = new androidx.work.impl.model.HealthEntityInsertAdapter(this, 8);
  }

  public final Object insert(final DreamEntity entity, Continuation continuation) {
    // The false and true flags ask Room for a writable connection inside a transaction, where the
    // insert adapter binds the entity.
    Object result = androidx.room.util.DBUtil.performSuspending(__db, false, true, (androidx.sqlite.SQLiteConnection connection) -> { __insertAdapterOfDreamEntity.insert(connection, entity); return Unit.INSTANCE; }, continuation);
    // If the call suspends, the marker is passed up so the caller resumes later; otherwise the
    // write is finished and Unit is returned.
    if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return result;
    }
    return Unit.INSTANCE;
  }
}
