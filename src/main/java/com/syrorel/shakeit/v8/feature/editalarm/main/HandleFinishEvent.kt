/*
 * Handles a finish event by optionally showing a long toast that says how far away the event's
 * target time is, then popping back a screen and resetting the view model's pending message. The
 * toast text is chosen from a string array. The entry index encodes which of days, hours and
 * minutes are non-zero. The entry is then filled with a plural phrase for each unit.
 */
package com.syrorel.shakeit.v8.feature.editalarm.main

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.State
import app.ui.DialogResultHandler as AppNavigator
import com.syrorel.shakeit.R
import com.syrorel.shakeit.v7.util.PluralFormat as PluralStrings
import app.trigger.FinishEvent
import app.ui.DialogResultHandler as Navigator

suspend fun handleFinishEvent(
    finishTrigger: State<FinishEvent?>,
    navigator: Navigator,
    viewModel: EditAlarmViewModel,
    context: Context,
) {
    finishTrigger.value?.let {
        // With no target time there is no toast, but the navigation and reset below still run.
        it.timeMillis?.let { timeMillis ->
            val applicationContext = context.applicationContext
            val timeDiff = timeMillis - System.currentTimeMillis()
            // The array needs at least eight entries: index 0 for under a minute and indices 1 to
            // 7 chosen by the unit bits below.
            val formats = applicationContext.resources.getStringArray(R.array.toast)
            val timeDiffToast =
                when {
                    // Any difference under one minute, including a time already passed, uses the
                    // first entry.
                    timeDiff < 60 * 1000 -> formats[0]
                    else -> {
                        // Round up to the next whole minute
                        val remainder = timeDiff % (60 * 1000)
                        // For example, 90,000 ms has remainder 30,000 and becomes 120,000 ms: 0
                        // days, 0 hours and 2 minutes, giving index 4. Exactly 90,000,000 ms stays
                        // as is: 25 hours gives 1 day and 1 hour, giving index 3. The rounded
                        // value is at least one minute, so index 0 is never picked here.
                        val fillUpTimeDiff =
                            (timeDiff + if (remainder != 0L) 60 * 1000 - remainder else 0L).toInt()
                        val totalHours = fillUpTimeDiff / (60 * 60 * 1000)
                        val minutes = fillUpTimeDiff / (60 * 1000) % 60
                        val days = totalHours / 24
                        val hours = totalHours % 24
                        // Plural resources for days, minutes and hours
                        val dayPostFix = PluralStrings.format(applicationContext, 2131820544, days)
                        val minutePostFix = PluralStrings.format(applicationContext, 2131820548, minutes)
                        val hourPostFix = PluralStrings.format(applicationContext, 2131820547, hours)
                        // Format index bits: 1 = days, 2 = hours, 4 = minutes
                        String.format(
                            formats[
                                (if (minutes > 0) 4 else 0) or
                                    (if (hours > 0) 2 else 0) or
                                    (if (days > 0) 1 else 0),
                            ],
                            dayPostFix,
                            hourPostFix,
                            minutePostFix,
                        )
                    }
                }
            // The application context is used so the toast does not hold on to the screen's
            // context after the pop below.
            Toast.makeText(applicationContext, timeDiffToast, Toast.LENGTH_LONG).show()
        }
        // Pops only if a previous entry exists, whether or not a toast was shown.
        val backStack = (navigator as AppNavigator).navigator
        if (backStack.previousBackStackEntry != null) {
            backStack.popBackStack()
        }
        viewModel.pendingMessage.emit(null)
    }
}
