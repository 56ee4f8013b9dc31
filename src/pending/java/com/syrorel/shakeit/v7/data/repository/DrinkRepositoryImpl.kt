/*
 * Stores drink-tracking settings in a preferences DataStore and drink history in Room, and exposes
 * both as flows. Setting writers and the cup add and remove operations switch to the injected
 * scope's context. The methods that read and then write hold a single mutex, so their steps do not
 * interleave. Read flows run on a one-thread view of the IO dispatcher, and several are combined
 * with the drink goal state so they emit again when the goal changes. Construction starts three
 * eager state flows and schedules a repeating alarm.
 */
package com.syrorel.shakeit.v7.data.repository

import alarm.AlarmScheduler
import androidx.datastore.preferences.core.edit
import com.syrorel.shakeit.v7.data.room.AppDatabase
import com.syrorel.shakeit.v7.localization.LiquidVolume
import com.syrorel.shakeit.v7.localization.LiquidVolumeUnit
import entity.DailyRecord
import entity.DrinkRecord
import prefs.PreferenceKeys
import java.time.LocalDate
import java.time.LocalDateTime
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class DrinkRepositoryImpl(
    private val database: AppDatabase,
    private val settings: PreferenceKeys,
    private val scope: CoroutineScope,
    ioDispatcher: CoroutineDispatcher,
    alarmScheduler: AlarmScheduler,
) : DrinkRepository {

    // 모든 읽기 흐름을 한 번에 하나씩 처리하는 디스패처
    private val dispatcher: CoroutineDispatcher = ioDispatcher.limitedParallelism(1)

    /**
     * Held by saveDrinkGoal, saveOneCupSize, plusOneCup and minusOneCup, so a cup change cannot
     * read settings or today's records while another of these is mid-write; the unit and reminder
     * setters do not take it.
     */
    private val mutex = Mutex()

    /**
     * Eagerly starts collecting as soon as the repository is built, so the value is
     * LiquidVolume.ZERO only until DataStore delivers its first preferences.
     */
    private val drinkGoalState: StateFlow<LiquidVolume> = settings.dataStore.data
        .map { it.toLiquidVolume() }
        .flowOn(dispatcher)
        .stateIn(scope, SharingStarted.Eagerly, LiquidVolume.ZERO)

    /**
     * Uses the same eager pattern, but converts using the ONE_CUP_SIZE key.
     */
    private val oneCupSizeState: StateFlow<LiquidVolume> = settings.dataStore.data
        .map { it.toLiquidVolume(ONE_CUP_SIZE) }
        .flowOn(dispatcher)
        .stateIn(scope, SharingStarted.Eagerly, LiquidVolume.ZERO)

    private val reminderSettingsState: StateFlow<LiquidVolume> = settings.dataStore.data
        .map { it.toLiquidVolume() }
        .flowOn(dispatcher)
        .stateIn(scope, SharingStarted.Eagerly, LiquidVolume.ZERO)

    /**
     * Runs once per instance; the alarm setup runs in the background in the injected scope, so the
     * constructor returns before it finishes.
     */
    init {
        scope.launch {
            // 알람 설정
            alarmScheduler.setRepeatAlarm()
        }
    }

    /**
     * Stores the volume's string form under DRINK_GOAL; drinkGoalState picks up the change through
     * the DataStore data flow.
     */
    override suspend fun saveDrinkGoal(volume: LiquidVolume) {
        withContext(scope.coroutineContext) {
            mutex.withLock {
                settings.dataStore.edit { it[DRINK_GOAL] = volume.toString() }
            }
        }
    }


    override suspend fun saveOneCupSize(volume: LiquidVolume) {
        withContext(scope.coroutineContext) {
            mutex.withLock {
                settings.dataStore.edit { it[ONE_CUP_SIZE] = volume.toString() }
            }
        }
    }

    override fun getDrinkGoalState(): StateFlow<LiquidVolume> = drinkGoalState

    override fun getOneCupSizeState(): StateFlow<LiquidVolume> = oneCupSizeState

    override fun getCurrentDrinkGoalFlow(): Flow<LiquidVolume> {
        val dataStore = settings.dataStore.data
            .map { it.toLiquidVolume() }
            .flowOn(dispatcher)

        // Emits the latest goal state value each time either the DataStore conversion or the goal
        // state emits; the lambda's first argument does not reach the result.
        return dataStore.combine(getDrinkGoalState()) { currentGoal, goalVolume ->
            goalVolume
        }
            .flowOn(dispatcher)
    }

    override fun getOneCupSizeFlow(): Flow<LiquidVolume> {
        val settingFlow = settings.dataStore.data
            .map { it.toLiquidVolume(ONE_CUP_SIZE) }
            .flowOn(dispatcher)
        // Combining with the goal state adds emissions when the goal changes, while the emitted
        // value is always the cup size from settings.
        return settingFlow.combine(getDrinkGoalState()) { volume, _ ->
            volume
        }
            .flowOn(dispatcher)
    }

    /**
     * Records one cup at the current time, then writes a DailyRecord for today carrying the
     * current goal amount; both settings reads happen under the mutex.
     */
    override suspend fun plusOneCup() {
        withContext(scope.coroutineContext) {
            mutex.withLock {
                val oneCupSize = settings.dataStore.data.first().toAmount()
                val now = LocalDateTime.now()
                database.drinkRecordDao().insert(DrinkRecord(now, oneCupSize))

                val drinkGoal = settings.dataStore.data.first().toGoalAmount()
                database.dailyRecordDao().insert(
                    DailyRecord(now.toLocalDate(), drinkGoal)
                )
            }
        }
    }

    /**
     * The window runs from midnight of the date to midnight of the next day; the combine with the
     * goal state only triggers re-emission, and the value stays the drink volume.
     */
    override fun getDrinkAmountFlow(date: LocalDate): Flow<LiquidVolume> {
        val start = date.atStartOfDay()
        val end = start.plusDays(1)
        return database.drinkRecordDao().between(start, end)
            .map { LiquidVolume.of(it) }
            .combine(getDrinkGoalState()) { volume, _ -> volume }
            .flowOn(dispatcher)
    }

    override fun getDrinkProgressFlow(date: LocalDate): Flow<Float> {
        val start = date.atStartOfDay()
        val end = start.plusDays(1)
        val goal = settings.dataStore.data
            .map { it.toGoalAmount() }
        val drink = database.drinkRecordDao().between(start, end)

        // Recomputes progress whenever the goal preference or that day's drink records change;
        // both inputs come straight from DataStore and Room rather than from the cached state.
        return goal.combine(drink) { g, d -> d.toProgress(g) }
            .flowOn(dispatcher)
    }

    override fun getMonthRecordsFlow(date: LocalDate): Flow<Map<LocalDate, DailyVolume>> {
        // Moves back to the first of the month: for day 17, 16 days are subtracted, giving day 1
        // at midnight, and end is day 1 of the next month.
        val start = date.minusDays((date.dayOfMonth - 1).toLong()).atStartOfDay()
        val end = start.plusMonths(1)

        val drinkFlow = database.drinkRecordDao().between(start, end).flowOn(dispatcher)
        val recordFlow = database.dailyRecordDao().between(start, end).flowOn(dispatcher)
        // goal is not passed to buildMonth; including the goal state means the month map is
        // rebuilt when the goal changes, as well as when drink or daily records change.
        return combine(drinkFlow, recordFlow, getDrinkGoalState()) { drinks, records, goal ->
            buildMonth(drinks, records, start, end)
        }
            .flowOn(dispatcher)
    }

    /**
     * Writes directly without the mutex, as do the unit and reminder setters below.
     */
    override suspend fun setShowDrinkReminderNotification(show: Boolean) {
        withContext(scope.coroutineContext) {
            settings.dataStore.edit { it[SHOW_REMINDER] = show }
        }
    }

    override fun getReminderSettingsState(): StateFlow<LiquidVolume> = reminderSettingsState

    /**
     * Removes a cup by inserting a negative DrinkRecord rather than deleting rows, after writing
     * today's DailyRecord with the current goal.
     */
    override suspend fun minusOneCup() {
        withContext(scope.coroutineContext) {
            mutex.withLock {
                val start = LocalDate.now().atStartOfDay()
                val end = start.plusDays(1)

                // 오늘 기록 중 적게 마신 산만큼 줄이기
                val amount = database.drinkRecordDao().between(start, end).first().toAmount()
                val oneCup = settings.dataStore.data.first().toAmount()

                val drinkGoal = settings.dataStore.data.first().toGoalAmount()

                val now = LocalDateTime.now()
                database.dailyRecordDao().insert(
                    DailyRecord(now.toLocalDate(), drinkGoal)
                )

                // Caps the removal at the amount computed from today's records: with 150 recorded
                // and a 250 cup, -150 is inserted instead of -250.
                if (amount < oneCup) {
                    database.drinkRecordDao().insert(DrinkRecord(now, -amount))
                } else {
                    database.drinkRecordDao().insert(DrinkRecord(now, -oneCup))
                }
            }
        }
    }

    /**
     * Stores the enum constant's name, so renaming a LiquidVolumeUnit constant changes what is
     * saved and looked up.
     */
    override suspend fun saveDrinkUnit(unit: LiquidVolumeUnit) {
        withContext(scope.coroutineContext) {
            settings.dataStore.edit { it[DRINK_UNIT] = unit.name}
        }
    }

    /**
     * Saves the interval in minutes as given, with no range check here.
     */
    override suspend fun setDrinkReminderInterval(minutes: Int) {
        withContext(scope.coroutineContext) {
            settings.dataStore.edit { it[REMINDER_INTERVAL] = minutes }
        }
    }

    /**
     * Writes hour and minute in one edit block, so readers see both values change together.
     */
    override suspend fun setDrinkReminderStartTime(hourOfDay: Int, minute: Int) {
        withContext(scope.coroutineContext) {
            settings.dataStore.edit {
                it[REMINDER_START_HOUR] = hourOfDay
                it[REMINDER_START_MINUTE] = minute
            }
        }
    }

    override suspend fun setDrinkReminderEndTime(hourOfDay: Int, minute: Int) {
        withContext(scope.coroutineContext) {
            settings.dataStore.edit {
                it[REMINDER_END_HOUR] = hourOfDay
                it[REMINDER_END_MINUTE] = minute
            }
        }
    }
}
