/*
 * Reads and writes alarm rows in the SQLite table alarmtime, running every query on the injected
 * dispatcher through withContext. insert and update flatten an alarm into ContentValues: booleans
 * become 1/0, the day set becomes a seven-character flag string and the ringtone becomes its URI
 * string. The select methods turn each row back into an AlarmEntity through readAlarmEntity. In
 * those methods a row that throws while decoding is passed to ErrorLogger.d and left out, so one
 * bad row does not fail the whole query.
 */
package com.syrorel.shakeit.v7.data.db.dao

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.media.RingtoneManager
import android.net.Uri
import com.syrorel.shakeit.R
import com.syrorel.shakeit.v7.data.db.entity.AlarmEntity
import com.syrorel.shakeit.v7.data.model.DayOfWeek
import com.syrorel.shakeit.v7.data.model.Mission
import com.syrorel.shakeit.v7.util.ResourceUriProvider
import ke.ErrorLogger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class AlarmDao(
    private val database: SQLiteDatabase,
    private val dispatcher: CoroutineDispatcher,
    private val resourceUriResolver: ResourceUriProvider
) {

    /**
     * Overwrites every stored column of the row whose _id equals id, with id bound as an argument.
     * If no row matches, nothing changes, and the affected-row count from database.update is
     * discarded.
     */
    suspend fun update(
        id: Int,
        hour: Int,
        min: Int,
        daysOfWeek: Set<DayOfWeek>,
        title: String?,
        mission: Mission,
        missionLevel: Int,
        isOn: Boolean,
        ringOn: Boolean,
        vibrateOn: Boolean,
        ringtoneUri: Uri,
        volumePercent: Int,
        homeButtonOn: Boolean,
        morningCall: Boolean
    ) {
        return withContext(dispatcher) {
            val contentValues = ContentValues().apply {
                put("hour", hour)
                put("min", min)
                // For example, {Monday, Friday} is stored as "0100010".
                put("dayofweek", daysOfWeek.encodeDaysOfWeek())
                put("title", title)
                put("dismisstype", mission.value)
                put("dismissdifficulty", missionLevel)
                put("isactive", if (isOn) 1 else 0)
                put("isring", if (ringOn) 1 else 0)
                put("isvibe", if (vibrateOn) 1 else 0)
                put("ringtone", ringtoneUri.toString())
                put("ringtone_volume", volumePercent)
                put("is_home_button_disabled", if (homeButtonOn) 1 else 0)
                put("morning_call", if (morningCall) 1 else 0)
            }
            database.update("alarmtime", contentValues, "_id=?", arrayOf(id.toString()))
        }
    }

    /**
     * Sets only the isactive column of one row and returns the result of moving the cursor that
     * rawQuery opened for the UPDATE statement.
     */
    suspend fun updateOn(isOn: Boolean, id: Int): Boolean {
        return withContext(dispatcher) {
            val isOnValue = if (isOn) 1 else 0
            // Both interpolated values are Ints, so only digits and an optional minus sign reach
            // the SQL text.
            database.rawQuery("UPDATE alarmtime SET isactive = $isOnValue WHERE _id = $id", null).use {
                it.moveToFirst()
            }
        }
    }

    /**
     * The cursor is moved once and then closed by use, and no result is returned to the caller.
     */
    suspend fun delete(id: Int) {
        return withContext(dispatcher) {
            database.rawQuery("DELETE FROM alarmtime WHERE _id = $id", null).use {
                it.moveToFirst()
            }
        }
    }

    /**
     * _id is never put, so the database assigns it. The return value is SQLiteDatabase.insert's
     * new row id, which is -1 on failure.
     */
    suspend fun insert(
        hour: Int,
        min: Int,
        daysOfWeek: Set<DayOfWeek>,
        title: String?,
        mission: Mission,
        missionLevel: Int,
        isOn: Boolean,
        ringOn: Boolean,
        vibrateOn: Boolean,
        ringtoneUri: Uri,
        volumePercent: Int,
        homeButtonOn: Boolean,
        morningCall: Boolean
    ): Long {
        return withContext(dispatcher) {
            val contentValues = ContentValues().apply {
                put("hour", hour)
                put("min", min)
                put("dayofweek", daysOfWeek.encodeDaysOfWeek())
                put("title", title)
                put("dismisstype", mission.value)
                put("dismissdifficulty", missionLevel)
                put("isactive", if (isOn) 1 else 0)
                put("isring", if (ringOn) 1 else 0)
                put("isvibe", if (vibrateOn) 1 else 0)
                put("ringtone", ringtoneUri.toString())
                put("ringtone_volume", volumePercent)
                put("is_home_button_disabled", if (homeButtonOn) 1 else 0)
                put("morning_call", if (morningCall) 1 else 0)
            }
            // The null second argument is the nullColumnHack, which is unused here because the
            // values are never empty.
            database.insert("alarmtime", null, contentValues)
        }
    }

    /**
     * Returns all alarms sorted by hour and then minute, so the list is in time-of-day order
     * regardless of the active flag.
     */
    suspend fun select(): List<AlarmEntity> {
        return withContext(dispatcher) {
            mutableListOf<AlarmEntity>().also { list ->
                database.rawQuery("SELECT * FROM alarmtime ORDER BY hour, min", null).use { cursor ->
                    while (cursor.moveToNext()) {
                        // readAlarmEntity throws for a missing column or an unknown dismisstype.
                        // Such a row is logged and skipped, and the loop goes on with the next
                        // row.
                        try {
                            list.add(cursor.readAlarmEntity())
                        } catch (ex: Throwable) {
                            ErrorLogger.d(ex)
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the first row with this _id that decodes, or null when no row matches or every
     * matching row fails to decode.
     */
    suspend fun selectById(id: Int): AlarmEntity? {
        return withContext(dispatcher) {
            var alarmEntity: AlarmEntity? = null
            database.rawQuery("SELECT * FROM alarmtime WHERE _id = ?", arrayOf(id.toString())).use { cursor ->
                while (cursor.moveToNext()) {
                    try {
                        alarmEntity = cursor.readAlarmEntity()
                        // Stops at the first row that decodes. A row that throws skips this break
                        // and the loop tries the next one.
                        break
                    } catch (ex: Throwable) {
                        ErrorLogger.d(ex)
                    }
                }
            }
            return@withContext alarmEntity
        }
    }

    suspend fun selectByIds(ids: Set<Int>): List<AlarmEntity> {
        return withContext(dispatcher) {
            mutableListOf<AlarmEntity>().also { list ->
                // One placeholder per id so that every id is bound separately
                val placeholders = ids.joinToString(",") { "?" }
                // Each args entry lines up with one ? in placeholders. The ids come from a Set, so
                // no id is bound twice.
                val args = ids.map { it.toString() }.toTypedArray()
                database.rawQuery("SELECT * FROM alarmtime WHERE _id IN ($placeholders)", args).use { cursor ->
                    while (cursor.moveToNext()) {
                        try {
                            list.add(cursor.readAlarmEntity())
                        } catch (ex: Throwable) {
                            ErrorLogger.d(ex)
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the alarms whose isactive column is exactly 1, in whatever order the database yields
     * them.
     */
    suspend fun selectActive(): List<AlarmEntity> {
        return withContext(dispatcher) {
            mutableListOf<AlarmEntity>().also { list ->
                database.rawQuery("SELECT * FROM alarmtime WHERE isactive = ?", arrayOf("1")).use { cursor ->
                    while (cursor.moveToNext()) {
                        try {
                            list.add(cursor.readAlarmEntity())
                        } catch (ex: Throwable) {
                            ErrorLogger.d(ex)
                        }
                    }
                }
            }
        }
    }

    // Seven "1"/"0" flags, starting with Sunday
    private fun Set<DayOfWeek>.encodeDaysOfWeek(): String {
        // The list order fixes each day's position in the string, so readAlarmEntity's index-based
        // decoding depends on this order staying unchanged.
        return listOf(
            DayOfWeek.Sunday,
            DayOfWeek.Monday,
            DayOfWeek.Tuesday,
            DayOfWeek.Wednesday,
            DayOfWeek.Thursday,
            DayOfWeek.Friday,
            DayOfWeek.Saturday
        )
            .joinToString("") { if (contains(it)) "1" else "0" }
    }

    /**
     * Maps the cursor's current row to an AlarmEntity. It must be called only after a successful
     * move, and it throws instead of returning a partial entity.
     */
    private fun Cursor.readAlarmEntity(): AlarmEntity {
        val id = getInt(getColumnIndexOrThrow("_id"))
        val hour = getInt(getColumnIndexOrThrow("hour"))
        val min = getInt(getColumnIndexOrThrow("min"))
        val encodedDaysOfWeek = getString(getColumnIndexOrThrow("dayofweek"))
        val daysOfWeek = mutableSetOf<DayOfWeek>().apply {
            // Each index holding '1' is passed to DayOfWeek.fromIndex, and any other character
            // adds nothing, so "0100010" adds the days for indexes 1 and 5.
            encodedDaysOfWeek.forEachIndexed { index, ch -> if (ch == '1') add(DayOfWeek.fromIndex(index)) }
        }
        // A stored null title stays null. Otherwise surrounding whitespace is removed.
        val title = getString(getColumnIndexOrThrow("title"))?.trim()
        val missionValue = getInt(getColumnIndexOrThrow("dismisstype"))
        // A dismisstype value that matches none of these five missions raises
        // IllegalArgumentException, which makes the select methods drop the row.
        val mission = listOf(Mission.Random, Mission.Shake, Mission.Blow, Mission.Touch, Mission.OneTouch)
            .find { missionValue == it.value } ?: throw IllegalArgumentException()
        val missionLevel = getInt(getColumnIndexOrThrow("dismissdifficulty"))
        // These flags are true only for a stored 1, so any other integer reads as false.
        val isOn = getInt(getColumnIndexOrThrow("isactive")) == 1
        val ringOn = getInt(getColumnIndexOrThrow("isring")) == 1
        val vibrateOn = getInt(getColumnIndexOrThrow("isvibe")) == 1
        val ringtoneStr = getString(getColumnIndexOrThrow("ringtone"))
        val ringtoneUri = when {
            // A blank or null value, or one of four fixed codes, picks a built-in sound. The first
            // code and blank values map to the system default ringtone, and the other three codes
            // map to bundled raw resources.
            ringtoneStr.isNullOrBlank() || ringtoneStr == "code_ringtone_default1" -> RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
            ringtoneStr == "code_ringtone_default2" -> resourceUriResolver.getUri(R.raw.cute)
            ringtoneStr == "code_ringtone_default3" -> resourceUriResolver.getUri(R.raw.irritation)
            ringtoneStr == "code_ringtone_default4" -> resourceUriResolver.getUri(R.raw.polite)
            else -> Uri.parse(ringtoneStr)
        }
        val volumePercent = getInt(getColumnIndexOrThrow("ringtone_volume"))
        // The stored value is read straight into homeButtonOn with no inversion, matching how
        // insert and update write it.
        val homeButtonOn = getInt(getColumnIndexOrThrow("is_home_button_disabled")) == 1
        val morningCall = getInt(getColumnIndexOrThrow("morning_call")) == 1
        return AlarmEntity(
            id = id,
            hour = hour,
            min = min,
            daysOfWeek = daysOfWeek,
            title = title,
            mission = mission,
            missionLevel = missionLevel,
            isOn = isOn,
            ringOn = ringOn,
            vibrateOn = vibrateOn,
            ringtoneUri = ringtoneUri,
            volumePercent = volumePercent,
            homeButtonOn = homeButtonOn,
            morningCall = morningCall
        )
    }
}
