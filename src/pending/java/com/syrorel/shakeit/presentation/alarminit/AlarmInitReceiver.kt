/*
 * Handles a broadcast by logging its action and calling resetAlarms on the injected repository,
 * then hands further work to AlarmInitService through JobIntentService.
 */
package com.syrorel.shakeit.presentation.alarminit

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService
import app.shake.core.data.alarm.AlarmDataSource
import org.koin.standalone.KoinComponent
import org.koin.standalone.inject
import timber.log.Timber

class AlarmInitReceiver : BroadcastReceiver(), KoinComponent {

    private val alarmRepository: AlarmDataSource by inject()

    @SuppressLint("CheckResult")
    override fun onReceive(context: Context, intent: Intent?) {
        Timber.d("AlarmInitReceiver action : ${intent?.action}")

        alarmRepository.resetAlarms()

        val applicationContext = context.applicationContext
        val work = Intent()
        // The application context keeps the enqueue independent of the receiver's short-lived
        // context. Job id 500 must stay the same for every enqueue to AlarmInitService.
        JobIntentService.enqueueWork(
            applicationContext,
            ComponentName(applicationContext, AlarmInitService::class.java),
            500,
            work
        )
    }
}
