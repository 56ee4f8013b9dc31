/*
 * Enqueues one unique WorkManager job that runs DrinkReminderAlarmInitWorker once, with no
 * constraints or input data.
 */
package org.slf4j.helpers

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.syrorel.shakeit.v7.work.DrinkReminderAlarmInitWorker

/**
 * The alarm-init step of AlarmInitReceiver that the optimizer moved here: after the alarms' own
 * ALARM_INIT work, the drink reminder's alarm (also lost on boot or update) is set again from its
 * settings by DrinkReminderAlarmInitWorker, the one alarm worker nothing else enqueues. Written in
 * pending beside its worker, which waits on the drink repository and AlarmScheduler.
 */
object AlarmInitTasks {
    @JvmStatic
    fun onAlarmInit(context: Context) {
        // REPLACE cancels any still-pending or running job under this name, so repeated alarm-init
        // broadcasts leave just one job; the name must stay unique to this work.
        WorkManager.getInstance(context).enqueueUniqueWork(
            "DRINK_REMINDER_ALARM_INIT",
            ExistingWorkPolicy.REPLACE,
            OneTimeWorkRequest.Builder(DrinkReminderAlarmInitWorker::class.java).build(),
        )
    }
}
