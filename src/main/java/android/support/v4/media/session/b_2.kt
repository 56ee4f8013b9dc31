/*
 * Static helpers for the drink, settings and sleep screens. T schedules the drink-reminder worker
 * as unique work, and E builds the Intent that opens DrinkInputActivity with an amount and a unit.
 * j and b pass Compose calls, composer included, on to a labeled switch row and to the sleep
 * calendar bar. The methods share no state, and each call stands alone.
 */
package android.support.v4.media.session

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import android.content.Intent
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.syrorel.shakeit.v8.feature.sleep.main.CalendarUiState
import com.syrorel.shakeit.v8.feature.sleep.main.SleepSections
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.datetime.LocalDate
import com.syrorel.shakeit.domain.drink.model.LiquidVolumeUnit
import com.syrorel.shakeit.v7.presentation.drink.input.DrinkInputActivity
import com.syrorel.shakeit.v7.work.DrinkReminderAlarmWorker
import model.EmptyState
import model.ErrorState
import model.LiquidVolume

/**
 * App code that the optimizer merged into this library package. T is the drink reminder
 * receiver's work: its alarm went off, so DrinkReminderAlarmWorker shows the reminder and sets
 * the next one. E is the drink screen's way into the amount input: the one-cup size (oneCup) or
 * the day's goal, as its amount and unit, which DrinkInputViewModel reads back. Written in pending
 * beside its worker and activity, which wait on the drink repository and AlarmScheduler.
 */
object b_2 {
    @JvmStatic
    fun T(context: Context) {
        // Unique work under one name with REPLACE: a reminder job still queued or running under
        // that name is cancelled and replaced by the new one, so repeated calls leave a single
        // job.
        WorkManager.getInstance(context).enqueueUniqueWork(
            "DRINK_REMINDER_ALARM",
            ExistingWorkPolicy.REPLACE,
            OneTimeWorkRequest.Builder(DrinkReminderAlarmWorker::class.java).build(),
        )
    }

    @JvmStatic
    fun E(context: Context, volume: LiquidVolume, oneCup: Boolean): Intent {
        // The unit follows the volume's concrete type: an ErrorState gives US fluid ounces, an
        // EmptyState gives UK fluid ounces, and any other volume gives millilitres.
        val unit = when (volume) {
            is ErrorState -> LiquidVolumeUnit.USFLOZ
            is EmptyState -> LiquidVolumeUnit.UKFLOZ
            else -> LiquidVolumeUnit.ML
        }
        // The three extras carry the flag, amount() and the unit's value under fixed key strings,
        // and the activity that reads them must use the same keys.
        return Intent(context, DrinkInputActivity::class.java)
            .putExtra("EXTRA_ONE_CUP", oneCup)
            .putExtra("EXTRA_VALUE", volume.amount())
            .putExtra("EXTRA_UNIT", unit.value)
    }

    /** A setting row with its title and a switch showing [checked] (LabeledSwitchRow). */
    @JvmStatic
    fun j(
        title: String,
        checked: Boolean,
        onCheckedChange: (Boolean) -> Unit,
        modifier: androidx.compose.ui.Modifier,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) = com.torrovan.core.ui.LabeledSwitchCalls.row(title, checked, onCheckedChange, modifier, composer, changed)

    /** The sleep screen's calendar bar, for a caller that passes the composer (ScreenContent kind 3). */
    @JvmStatic
    fun b(state: CalendarUiState, calendar: MutableStateFlow<LocalDate?>, modifier: Modifier?, composer: Composer, changed: Int) {
        SleepSections.calendar(state, calendar, modifier, composer, changed)
    }
}
