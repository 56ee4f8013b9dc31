/*
 * Reads and writes rows of the SQLite alarm table, converting between column values and
 * AlarmRecord objects. Every query and write is wrapped in withContext on the io dispatcher, so
 * callers can suspend from any thread. The four select methods share one column list and pass each
 * row through Cursor.mapAlarm. insert and update encode the same fields the other way: booleans as
 * 1 or 0, the day set as a string of flags, the mission as its value and the tone as a URI string.
 * mapAlarm turns stored placeholder codes for built-in tones back into playable URIs through
 * ResourceHolder.
 */
package com.syrorel.shakeit.data.alarm.local.dao

import android.database.Cursor
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.media.RingtoneManager
import android.net.Uri
import app.alarm.AlarmRecord
import com.syrorel.shakeit.R
import com.syrorel.shakeit.data.alarm.local.model.PersistedMission
import com.syrorel.shakeit.v7.data.type.DayOfWeek
import dispatchers.CoroutineDispatchers
import kotlinx.coroutines.withContext
import resource.ResourceHolder

class AlarmRecordDao(
    private val database: SQLiteDatabase,
    private val resources: ResourceHolder,
) {
    /**
     * A getter, so CoroutineDispatchers.io is read on each access rather than stored once.
     */
    private val io get() = CoroutineDispatchers.io

    /**
     * Returns only rows whose isactive column is 1, bound here as the string "1"; with no such
     * rows the result is an empty list.
     */
    suspend fun selectByOn(): List<AlarmRecord> = withContext(io) {
        val cursor = database.rawQuery(
            "SELECT _id, hour, min, dayofweek, title, dismisstype, dismissdifficulty, isactive, isring, isvibe, ringtone, ringtone_volume, is_home_button_disabled, morning_call FROM alarm WHERE isactive = ?",
            arrayOf("1"),
        )
        var items: List<AlarmRecord> = listOf()
        // use closes the cursor even when mapAlarm throws partway through the rows.
        cursor.use {
            // moveToFirst is false for an empty result, so the do-while body never runs on a
            // cursor with no rows.
            if (it.moveToFirst()) {
                do {
                    val item = it.mapAlarm()
                    items = items.plus(item)
                } while (it.moveToNext())
            }
        }
        items
    }

    /**
     * Gives null when no row has this id; otherwise only the first matching row is mapped.
     */
    suspend fun selectById(id: Int): AlarmRecord? = withContext(io) {
        val cursor = database.rawQuery(
            "SELECT _id, hour, min, dayofweek, title, dismisstype, dismissdifficulty, isactive, isring, isvibe, ringtone, ringtone_volume, is_home_button_disabled, morning_call FROM alarm WHERE _id = ?",
            arrayOf(id.toString()),
        )
        var item: AlarmRecord? = null
        cursor.use {
            if (it.moveToFirst()) {
                item = it.mapAlarm()
            }
        }
        item
    }

    suspend fun selectByIds(
        ids: Set<Int>,
    ): List<AlarmRecord> = withContext(io) {
        // An empty set skips the query entirely and returns an empty list.
        if(ids.isEmpty()) return@withContext listOf()

        // One "?" per id, so {3, 7} gives "?,?" with arguments "3" and "7"; both come from
        // iterating the same set, which keeps placeholders and arguments aligned. Ids with no row
        // are simply absent, and row order is whatever the database returns.
        val placeholders = ids.joinToString(",") { "?" }
        val cursor = database.rawQuery(
            "SELECT _id, hour, min, dayofweek, title, dismisstype, dismissdifficulty, isactive, isring, isvibe, ringtone, ringtone_volume, is_home_button_disabled, morning_call FROM alarm WHERE _id IN ($placeholders)",
            ids.map { it.toString() }.toTypedArray(),
        )
        var items: List<AlarmRecord> = listOf()
        cursor.use {
            if (it.moveToFirst()) {
                do {
                    val item = it.mapAlarm()
                    items = items.plus(item)
                } while (it.moveToNext())
            }
        }
        items
    }

    /**
     * Returns every alarm row, active or not.
     */
    suspend fun select(): List<AlarmRecord> = withContext(io) {
        val cursor = database.rawQuery(
            "SELECT _id, hour, min, dayofweek, title, dismisstype, dismissdifficulty, isactive, isring, isvibe, ringtone, ringtone_volume, is_home_button_disabled, morning_call FROM alarm",
            arrayOf(),
        )
        var items: List<AlarmRecord> = listOf()
        cursor.use {
            if (it.moveToFirst()) {
                do {
                    val item = it.mapAlarm()
                    items = items.plus(item)
                } while (it.moveToNext())
            }
        }
        items
    }

    /**
     * The id is bound as an argument; an id with no row deletes nothing.
     */
    suspend fun delete(id: Int) = withContext(io) {
        database.execSQL("DELETE FROM alarm WHERE _id = ?", arrayOf(id))

        Unit
    }

    /**
     * Returns, as a Long, the row id of the new alarm, which mapAlarm later reads back from _id as
     * an Int.
     */
    suspend fun insert(
        hour: Int,
        min: Int,
        dayOfWeek: Set<DayOfWeek>,
        title: String?,
        mission: PersistedMission,
        level: Int,
        on: Boolean,
        alarmToneOn: Boolean,
        vibrationOn: Boolean,
        alarmToneUri: Uri,
        alarmToneVolumePercent: Int,
        homeButtonProtectOn: Boolean,
        morningCall: Boolean,
    ) = withContext(io) {
        // One character per entry of DayOfWeek.all: a set holding only the first and third entries
        // gives "1", "0", "1", then "0" for each remaining entry.
        val dayOfWeek = DayOfWeek.all.joinToString(separator = "") { day ->
            if (dayOfWeek.contains(day)) "1" else "0"
        }

        // A null title is stored as NULL and any other title is trimmed; the mission is stored by
        // its value, which mapAlarm matches back to a PersistedMission entry.
        database.execSQL(
            "INSERT INTO alarm(hour, min, dayofweek, title, dismisstype, dismissdifficulty, isactive, isring, isvibe, ringtone, ringtone_volume, is_home_button_disabled, morning_call) values(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
            arrayOf(
                hour,
                min,
                dayOfWeek,
                title?.trim(),
                mission.value,
                level,
                if (on) 1 else 0,
                if (alarmToneOn) 1 else 0,
                if (vibrationOn) 1 else 0,
                alarmToneUri.toString(),
                alarmToneVolumePercent,
                if (homeButtonProtectOn) 1 else 0,
                if (morningCall) 1 else 0,
            )
        )

        // row id of the alarm just inserted
        DatabaseUtils.longForQuery(database, "SELECT last_insert_rowid()", null)
    }

    /**
     * Overwrites every column of the row with this id; if no row has it, nothing changes.
     */
    suspend fun update(
        id: Int,
        hour: Int,
        min: Int,
        dayOfWeek: Set<DayOfWeek>,
        title: String?,
        mission: PersistedMission,
        level: Int,
        on: Boolean,
        alarmToneOn: Boolean,
        vibrationOn: Boolean,
        alarmToneUri: Uri,
        alarmToneVolumePercent: Int,
        homeButtonProtectOn: Boolean,
        morningCall: Boolean,
    ) = withContext(io) {
        // Same flag encoding as insert, so mapAlarm decodes rows written by either method.
        val dayOfWeek = DayOfWeek.all.joinToString(separator = "") { day ->
            if (dayOfWeek.contains(day)) "1" else "0"
        }

        database.execSQL(
            "UPDATE alarm SET hour = ?, min = ?, dayofweek = ?, title = ?, dismisstype = ?, dismissdifficulty = ?, isactive = ?, isring = ?, isvibe = ?, ringtone = ?, ringtone_volume = ?, is_home_button_disabled = ?, morning_call = ? WHERE _id = ?",
            arrayOf(
                hour,
                min,
                dayOfWeek,
                title?.trim(),
                mission.value,
                level,
                if (on) 1 else 0,
                if (alarmToneOn) 1 else 0,
                if (vibrationOn) 1 else 0,
                alarmToneUri.toString(),
                alarmToneVolumePercent,
                if (homeButtonProtectOn) 1 else 0,
                if (morningCall) 1 else 0,
                id,
            )
        )

        Unit
    }

    /**
     * The cursor must sit on a row holding every column named below; getColumnIndexOrThrow throws
     * IllegalArgumentException for any that is missing.
     */
    fun Cursor.mapAlarm(): AlarmRecord {
        val id = this.getInt(this.getColumnIndexOrThrow("_id"))
        val hour = this.getInt(this.getColumnIndexOrThrow("hour"))
        val min = this.getInt(this.getColumnIndexOrThrow("min"))
        val dayOfWeekStr = this.getString(this.getColumnIndexOrThrow("dayofweek"))
        // one '1'/'0' flag per day, in DayOfWeek.all order
        val dayOfWeek = run {
            // A '1' at position i selects DayOfWeek.all[i], so "0100000" yields a set holding only
            // the second entry.
            var list = listOf<DayOfWeek>()
            for (i in dayOfWeekStr.indices) {
                if (dayOfWeekStr[i] == '1') {
                    list = list.plus(DayOfWeek.all[i])
                }
            }
            // LinkedHashSet keeps the days in DayOfWeek.all order.
            LinkedHashSet(list)
        }
        // A NULL title stays null; any other title is trimmed.
        val title = this.getString(this.getColumnIndexOrThrow("title"))?.trim()
        val dismissType = this.getInt(this.getColumnIndexOrThrow("dismisstype"))
        val dismissDifficulty =
            this.getInt(this.getColumnIndexOrThrow("dismissdifficulty"))
        val isActive = this.getInt(this.getColumnIndexOrThrow("isactive")) == 1
        val isRing = this.getInt(this.getColumnIndexOrThrow("isring")) == 1
        val isVibe = this.getInt(this.getColumnIndexOrThrow("isvibe")) == 1
        // A NULL or blank value falls back to the device default ringtone;
        // "code_ringtone_default1" also maps to that default, codes 2 to 4 map to bundled raw
        // resources through resourceUriBuilder, and any other text is parsed as a URI.
        val ringtone = this.getString(this.getColumnIndexOrThrow("ringtone"))
            ?.takeIf { it.isNotBlank() }
            ?.let { ringtoneUriStr ->
                when (ringtoneUriStr) {
                    "code_ringtone_default1" -> Uri.parse(
                        RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE).toString()
                    )

                    "code_ringtone_default2" -> Uri.parse(
                        resources.resourceUriBuilder.buildUri(R.raw.ringtone_default2).toString()
                    )

                    "code_ringtone_default3" -> Uri.parse(
                        resources.resourceUriBuilder.buildUri(R.raw.ringtone_default3).toString()
                    )

                    "code_ringtone_default4" -> Uri.parse(
                        resources.resourceUriBuilder.buildUri(R.raw.ringtone_default4).toString()
                    )

                    else -> {
                        Uri.parse(ringtoneUriStr)
                    }
                }
            } ?: Uri.parse(
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE).toString()
        )
        // The stored volume percent is passed through as is.
        val alarmVolume = this.getInt(this.getColumnIndexOrThrow("ringtone_volume"))
        val homeButtonDisabled = this.getInt(this.getColumnIndexOrThrow("is_home_button_disabled")) == 1
        val morningCall = this.getInt(this.getColumnIndexOrThrow("morning_call")) == 1

        // PersistedMission.entries.first throws NoSuchElementException when no entry has the
        // stored dismisstype value.
        return AlarmRecord(
            id = id,
            hour = hour,
            min = min,
            dayOfWeek = dayOfWeek,
            title = title,
            mission = PersistedMission.entries.first { it.value == dismissType },
            level = dismissDifficulty,
            on = isActive,
            alarmToneOn = isRing,
            vibrationOn = isVibe,
            alarmToneUri = ringtone,
            alarmToneVolumePercent = alarmVolume,
            homeButtonProtectOn = homeButtonDisabled,
            morningCall = morningCall,
        )
    }
}
