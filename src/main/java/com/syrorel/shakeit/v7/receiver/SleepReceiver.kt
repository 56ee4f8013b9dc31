/*
 * Stores sleep segments delivered by the Google Play services sleep API. onReceive fills its
 * injected fields if they are unset and ignores intents without sleep segment events. It extracts
 * the events and, in the application scope, maps each one to a SleepSegment with its start time,
 * end time and a type chosen from its status. It saves the resulting list through
 * SleepLogRepository and then releases the broadcast.
 */
package com.syrorel.shakeit.v7.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.location.SleepSegmentEvent
import com.syrorel.shakeit.frontend.ApplicationComponent
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import sleep.SleepSegmentType.Awake
import sleep.SleepSegmentType.CustomSleep
import sleep.SleepSegmentType.DeepSleep
import sleep.SleepSegmentType.LightSleep
import sleep.SleepSegment
import sleep.SleepLogRepository
import javax.inject.Inject

@AndroidEntryPoint
class SleepReceiver : BroadcastReceiver() {

    @Inject
    lateinit var sleepRepository: SleepLogRepository

    @Inject
    lateinit var applicationScope: CoroutineScope

    override fun onReceive(context: Context?, intent: Intent?) {
        // What Hilt's generated base does for an @AndroidEntryPoint receiver: the application
        // graph fills the injected fields, once.
        if (!::applicationScope.isInitialized && context != null) {
            val component = BroadcastReceiverComponentManager.generatedComponent(context) as ApplicationComponent
            sleepRepository = component.sleepLogRepositoryProvider.get() as SleepLogRepository
            applicationScope = component.coroutineScope.get() as CoroutineScope
        }
        // A null intent returns through the elvis, and so does an intent that carries no sleep
        // segment events.
        if (!SleepSegmentEvent.hasEvents(intent ?: return)) {
            return
        }

        val sleepSegmentEvents = SleepSegmentEvent.extractEvents(intent)
        // goAsync lets the coroutine finish the save after onReceive has returned.
        val pendingResult = goAsync()
        applicationScope.launch {
            sleepSegmentEvents.map {
                SleepSegment(
                    it.startTimeMillis,
                    it.endTimeMillis,
                    when (it.status) {
                        SleepSegmentEvent.STATUS_SUCCESSFUL -> Awake
                        SleepSegmentEvent.STATUS_MISSING_DATA -> LightSleep
                        SleepSegmentEvent.STATUS_NOT_DETECTED -> DeepSleep
                        else -> CustomSleep(it.status)
                    },
                )
            }.also { sleepRepository.saveSleepSegments(ArrayList(it)) }

            // This line is reached only when the mapping and the save complete without throwing.
            pendingResult.finish()
        }
    }
}
