package com.syrorel.shakeit.data.alarm.local.dao

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import bedtime.DayOfWeeks
import bedtime.label
import com.syrorel.shakeit.data.alarm.local.model.PersistedMission
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.datetime.DayOfWeek
import logging.AdErrorLogger

class AlarmRecordDao(private val db: SQLiteDatabase) {

  suspend fun insert(
    hour: Int,
    min: Int,
    dayOfWeek: Set<DayOfWeek>,
    title: String,
    mission: PersistedMission,
    level: Int,
    on: Boolean,
    alarmToneOn: Boolean,
    vibrationOn: Boolean,
    alarmToneUri: Uri,
    alarmToneVolumePercent: Int,
    homeButtonProtectOn: Boolean,
    morningCall: Boolean,
  ): Long = withContext(Dispatchers.IO) {

    val contentValues = ContentValues().apply {
      put("hour", hour)
      put("min", min)
      put(
        "dayofweek",
        DayOfWeeks.Ordered.joinToString("") { day ->
          if (day in dayOfWeek) {
            // Days are written in DayOfWeeks.Ordered order, one character per day, with "." for an
            // unselected day, so position rather than letter identifies the day. An empty set
            // gives a string made only of dots.
            day.label
          } else {
            "."
          }
        }
      )
      put("title", title)
      put("dismisstype", mission.value)
      put("dismissdifficulty", level)
      put("isactive", if (on) 1 else 0)
      put("isring", if (alarmToneOn) 1 else 0)
      put("isvibe", if (vibrationOn) 1 else 0)
      put("ringtone", alarmToneUri.toString())
      put("ringtone_volume", alarmToneVolumePercent)
      put("is_home_button_disabled", if (homeButtonProtectOn) 1 else 0)
      put("morning_call", if (morningCall) 1 else 0)
    }

    // SQLiteDatabase.insert reports failure by returning -1 instead of throwing, so it is turned
    // into an exception here.
    val newId = db.insert("alarmtime", null, contentValues)

    if (newId != -1L) {
      return@withContext newId
    }
    throw IllegalStateException("Failed to insert alarm")
  }

  suspend fun update(
    id: Int,
    hour: Int,
    min: Int,
    dayOfWeek: Set<DayOfWeek>,
    title: String,
    mission: PersistedMission,
    level: Int,
    on: Boolean,
    alarmToneOn: Boolean,
    vibrationOn: Boolean,
    alarmToneUri: Uri,
    alarmToneVolumePercent: Int,
    homeButtonProtectOn: Boolean,
    morningCall: Boolean,
  ): Unit = withContext(Dispatchers.IO) {
    val contentValues = ContentValues().apply {
      put("hour", hour)
      put("min", min)
      put(
        "dayofweek",
        DayOfWeeks.Ordered.joinToString("") { day ->
          if (day in dayOfWeek) {
            day.label
          } else {
            "."
          }
        }
      )
      put("title", title)
      put("dismisstype", mission.value)
      put("dismissdifficulty", level)
      put("isactive", if (on) 1 else 0)
      put("isring", if (alarmToneOn) 1 else 0)
      put("isvibe", if (vibrationOn) 1 else 0)
      put("ringtone", alarmToneUri.toString())
      put("ringtone_volume", alarmToneVolumePercent)
      put("is_home_button_disabled", if (homeButtonProtectOn) 1 else 0)
      put("morning_call", if (morningCall) 1 else 0)
    }

    // Zero rows means no alarm has this id; the call throws rather than silently doing nothing.
    val updatedRows = db.update("alarmtime", contentValues, "_id=?", arrayOf(id.toString()))

    if (updatedRows == 0) {
      throw IllegalStateException("Failed to update alarm id=$id")
    }
  }

  suspend fun select(): List<LegacyAlarmRecordEntity> = withContext(Dispatchers.IO) {
    val sql = "SELECT * FROM alarmtime ORDER BY hour, min"
    db.rawQuery(sql, null).use { cursor ->
      buildList {
        while (cursor.moveToNext()) {
          // A row that fails to map is logged and skipped, so the result can hold fewer alarms
          // than the table.
          runCatching { add(cursor.toRecord()) }
            .onFailure(AdErrorLogger::d).getOrNull()
        }
      }
    }
  }

  suspend fun selectById(id: Int): LegacyAlarmRecordEntity? = withContext(Dispatchers.IO) {
    db.rawQuery("SELECT * FROM alarmtime WHERE _id = ?", arrayOf(id.toString())).use { cursor ->
      // A row that fails to map is logged and the next row is tried.
      while (cursor.moveToNext()) {
        runCatching { cursor.toRecord() }
          .onFailure(AdErrorLogger::d)
          .onSuccess { return@withContext it }
      }
      // Also reached when every matching row failed to map, so null does not prove the id is
      // absent.
      return@withContext null
    }
  }

  suspend fun selectByIds(ids: Set<Int>): List<LegacyAlarmRecordEntity> = withContext(Dispatchers.IO) {
    // An empty IN () list is invalid SQL, so an empty set returns early.
    if (ids.isEmpty()) {
      return@withContext emptyList()
    }
    // One "?" per id keeps values bound as arguments; for example, three ids give "?,?,?".
    val idsString = ids.joinToString(",") { "?" }
    db.rawQuery(
      /* sql = */ "SELECT * FROM alarmtime WHERE _id IN ($idsString)",
      /* selectionArgs = */ ids.map { it.toString() }.toTypedArray()
    ).use { cursor ->
      return@withContext buildList {
        while (cursor.moveToNext()) {
          runCatching { add(cursor.toRecord()) }
            .onFailure(AdErrorLogger::d).getOrNull()
        }
      }
    }
  }

  suspend fun selectByOn(on: Boolean): List<LegacyAlarmRecordEntity> = withContext(Dispatchers.IO) {
    val sql = "SELECT * FROM alarmtime WHERE isactive = ?"
    // The flag is bound as the text "1" or "0", matching how insert and update store isactive.
    val args = arrayOf((if (on) 1 else 0).toString())
    db.rawQuery(sql, args).use { cursor ->
      return@withContext buildList {
        while (cursor.moveToNext()) {
          runCatching { add(cursor.toRecord()) }
            .onFailure(AdErrorLogger::d).getOrNull()
        }
      }
    }
  }

  suspend fun delete(id: Int): Int = withContext(Dispatchers.IO) {
    val sql = "_id = ?"
    val args = arrayOf(id.toString())
    // Returns the number of rows removed: 0 when no alarm has this id, not an error.
    db.delete("alarmtime", sql, args)
  }
}
