/*
 * Contract for the drink data: flows that the screens collect, and suspend setters for the goal,
 * unit, cup size, cup count and reminder.
 */
package repositories

import com.syrorel.shakeit.domain.drink.model.LiquidVolumeUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.datetime.LocalDate
import model.LiquidVolume

/** The drink goal, cup size, the amounts drunk and the drink reminder settings. */
interface DrinkRepository {
    /**
     * The Flow<*> types leave the emitted values untyped, so collectors must cast them.
     */
    fun getCurrentDrinkGoalFlow(): Flow<*>
    fun getDrinkAmountFlow(date: LocalDate): Flow<*>
    fun getDrinkProgressFlow(date: LocalDate): Flow<*>
    fun getMonthRecordsFlow(date: LocalDate): Flow<*>
    fun getOneCupSizeFlow(): Flow<*>
    /** The drink reminder's window and interval (the drink reminder workers schedule by it). */
    fun getDrinkUnitState(): SharedFlow<reminder.ReminderSchedule>
    /** Whether the drink reminder notification is on. */
    fun getOneCupSizeState(): SharedFlow<Boolean>
    suspend fun minusOneCup()
    suspend fun plusOneCup()
    suspend fun saveDrinkGoal(volume: LiquidVolume)
    suspend fun saveDrinkUnit(unit: LiquidVolumeUnit)
    suspend fun saveOneCupSize(volume: LiquidVolume)
    /**
     * Start and end times take an hour of day and a minute, the same split that ReminderSchedule
     * stores.
     */
    suspend fun setDrinkReminderEndTime(hour: Int, minute: Int)
    /**
     * The interval is given in hours here, while ReminderSchedule holds it in minutes.
     */
    suspend fun setDrinkReminderInterval(hours: Int)
    suspend fun setDrinkReminderStartTime(hour: Int, minute: Int)
    suspend fun setShowDrinkReminderNotification(show: Boolean)
}
