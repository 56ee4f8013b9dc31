/*
 * Wires the Room database to its DAO objects and its table list. Each DAO is built lazily on first
 * request and handed this database, so each accessor returns one shared instance per database
 * object. The invalidation tracker and clearAllTables name the same seven tables. DAO flows re-run
 * when the tracker reports a change to a table they watch. The migration, spec and type-converter
 * hooks return fixed values that Room reads when it opens the database.
 */
package com.syrorel.shakeit.data.database

import androidx.room.RoomOpenDelegateMarker
import androidx.room.InvalidationTracker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.work.impl.HealthDatabaseOpenDelegate

import com.syrorel.shakeit.data.database.dao.DiaryDao
import com.syrorel.shakeit.data.database.dao.DreamDao
import com.syrorel.shakeit.data.database.dao.DrinkGoalDao
import com.syrorel.shakeit.data.database.dao.DrinkRecordDao_Impl
import com.syrorel.shakeit.data.database.dao.RewardHistoryDao_Impl
import com.syrorel.shakeit.data.database.dao.StepCountDao
import com.syrorel.shakeit.data.database.dao.StepCountDao_Impl

import database.DatabaseMigration

import kotlin.reflect.KClass

internal class AppDatabase_Impl : AppDatabase() {
  /**
   * Built on the first stepDao() call and kept for the life of this database object; the other six
   * DAO fields below follow the same pattern with their own accessors.
   */
  private val _dao by lazy {
    com.syrorel.shakeit.data.database.dao.StepCountDao_Impl(this)
  }

  private val _dao_1 by lazy {
    com.syrorel.shakeit.data.database.dao.RewardHistoryDao_Impl(this)
  }

  private val _dao_2 by lazy {
    com.syrorel.shakeit.data.database.dao.StepCountDao(this)
  }

  private val _dao_3 by lazy {
    com.syrorel.shakeit.data.database.dao.DrinkRecordDao_Impl(this)
  }

  private val _dao_4 by lazy {
    com.syrorel.shakeit.data.database.dao.DrinkGoalDao(this)
  }

  private val _dao_5 by lazy {
    com.syrorel.shakeit.data.database.dao.DreamDao(this)
  }

  private val _dao_6 by lazy {
    com.syrorel.shakeit.data.database.dao.DiaryDao(this)
  }

  public override fun createOpenDelegate(): RoomOpenDelegateMarker {
    return HealthDatabaseOpenDelegate(this)
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    // Both maps are left empty, so the tracker registers no shadow tables or views and watches
    // just the names passed below; a table left out of that list never triggers a Flow refresh.
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this,
        _shadowTablesMap,
        _viewTables,
        "step_count",
        "reward_histories",
        "sleep_segments",
        "drink_records",
        "drink_goals",
        "dream",
        "diary_records")
  }

  /**
   * The supplied specs map is not read; Room gets the same four consecutive steps, schema 1→2 up
   * to 4→5, on every call.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _migrations: List<DatabaseMigration> = mutableListOf(
        DatabaseMigration(1, 2, 0),
        DatabaseMigration(2, 3, 1),
        DatabaseMigration(3, 4, 2),
        DatabaseMigration(4, 5, 3)
        )
    return _migrations
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * Each of the seven DAO classes maps to an empty list, so Room is told that no DAO needs a type
   * converter instance supplied.
   */
  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap = LinkedHashMap<KClass<*>, List<KClass<*>>>()
    _typeConvertersMap.put(StepCountDao_Impl::class, emptyList())
    _typeConvertersMap.put(RewardHistoryDao_Impl::class, emptyList())
    _typeConvertersMap.put(StepCountDao::class, emptyList())
    _typeConvertersMap.put(DrinkRecordDao_Impl::class, emptyList())
    _typeConvertersMap.put(DrinkGoalDao::class, emptyList())
    _typeConvertersMap.put(DreamDao::class, emptyList())
    _typeConvertersMap.put(DiaryDao::class, emptyList())
    return _typeConvertersMap
  }

  /**
   * This must name the same tables as createInvalidationTracker so observers are notified after a
   * clear; the false flag tells Room there are no foreign keys to handle while deleting.
   */
  public override fun clearAllTables() {
    super.performClear(false, "step_count", "reward_histories", "sleep_segments", "drink_records", "drink_goals", "dream", "diary_records")
  }

  public override fun stepDao(): StepCountDao_Impl = _dao

  public override fun rewardDao(): RewardHistoryDao_Impl = _dao_1

  public override fun sleepDao(): StepCountDao = _dao_2

  public override fun drinkDao(): DrinkRecordDao_Impl = _dao_3

  public override fun drinkGoalDao(): DrinkGoalDao = _dao_4

  public override fun dreamDao(): DreamDao = _dao_5

  public override fun diaryDao(): DiaryDao = _dao_6
}
