package com.syrorel.shakeit.v7.data.repository

import alarm.AlarmScheduler
import android.app.PendingIntent
import android.content.Intent
import com.syrorel.shakeit.v7.data.model.ReminderInfo
import com.syrorel.shakeit.v7.presentation.drink.DrinkReminderReceiver

/**
 * Apply the reminder alarm state: schedule the alarm when info exists,
 * or cancel the pending reminder broadcast when it doesn't.
 */
internal fun updateAlarm(alarmScheduler: AlarmScheduler, info: ReminderInfo?) {
    if (info == null) {
        // Rebuild the reminder broadcast with the same request code so it can be cancelled.
        val context = alarmScheduler.context
        // The request code and receiver intent must match the scheduled reminder's, or this
        // cancels nothing.
        val broadcast = PendingIntent.getBroadcast(
            context,
            -2147483638,
            Intent(context, DrinkReminderReceiver::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // Cancel the alarm first, then the PendingIntent itself, so the same broadcast cannot be
        // fired or reused later.
        alarmScheduler.alarmManager.cancel(broadcast)
        broadcast.cancel()
    } else {
        alarmScheduler.schedule(info)
    }
}
