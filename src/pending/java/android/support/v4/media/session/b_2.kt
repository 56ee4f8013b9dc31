package android.support.v4.media.session

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.syrorel.shakeit.v7.work.DrinkReminderAlarmWorker

/**
 * App code that the optimizer merged into this library package. T is the drink reminder
 * receiver's work: its alarm went off, so DrinkReminderAlarmWorker shows the reminder and sets
 * the next one. Written in pending beside its worker, which waits on the drink repository and
 * AlarmScheduler.
 */
object b_2 {
    @JvmStatic
    fun T(context: Context) {
        WorkManager.getInstance(context).enqueueUniqueWork(
            "DRINK_REMINDER_ALARM",
            ExistingWorkPolicy.REPLACE,
            OneTimeWorkRequest.Builder(DrinkReminderAlarmWorker::class.java).build(),
        )
    }
}
