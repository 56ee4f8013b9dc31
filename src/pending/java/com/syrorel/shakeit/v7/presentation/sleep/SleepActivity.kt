/*
 * Shows the sleep tracking screen and ties its switch to Activity Recognition sleep segment
 * updates, which are delivered to SleepReceiver. Both the UI toggle and the first creation of the
 * screen call the view model's performSetSleepOn. The view model's sleepSegmentFlow then drives
 * whether updates are registered or removed through one broadcast PendingIntent. A date-change
 * flow keeps the view model's date current, and both subscriptions run in activityScope.
 */
package com.syrorel.shakeit.v7.presentation.sleep

import android.app.PendingIntent
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.collectAsState
import base.BaseActivity
import com.google.android.gms.location.ActivityRecognition
import com.google.android.gms.location.SleepSegmentRequest
import com.syrorel.shakeit.v7.analytics.ScreenName
import com.syrorel.shakeit.v7.receiver.SleepReceiver
import com.syrorel.shakeit.v7.system.receiver.dateChangedFlow
import com.syrorel.shakeit.v7.ump.ConsentManager
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SleepActivity : BaseActivity() {
    private val viewModel: SleepViewModel by viewModels()

    @Inject
    lateinit var consentManager: ConsentManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            SleepContent(
                onBackClicked = { onBackPressedDispatcher.onBackPressed() },
                onToggled = {
                    viewModel.performSetSleepOn(
                        turnOn = it,
                        activity = this@SleepActivity
                    )
                },
                isConsentFormShowing = viewModel.consentFormShowingFlow.collectAsState().value,
                onDismissed = { viewModel.dismissConsentForm() }
            )
        }

        subscribeDateChanged()

        subscribeSleepOn()

        // The switch is requested on when the screen is first created, not on recreation after a
        // configuration change.
        if (savedInstanceState == null) viewModel.performSetSleepOn(
            turnOn = true,
            activity = this
        )
    }

    override fun onResume() {
        super.onResume()

        analyticsTracker.trackScreen(ScreenName.Sleep)
    }

    /**
     * On each system date change, the view model's date is reset to today, so an open screen
     * follows the rollover at midnight.
     */
    private fun subscribeDateChanged() {
        dateChangedFlow(this)
            .onEach { viewModel.date.value = LocalDate.now() }
            .launchIn(activityScope)
    }

    private fun subscribeSleepOn() {
        activityScope.launch {
            val client = ActivityRecognition.getClient(this@SleepActivity)
            // Requesting and removing use the same request code and receiver intent, so a removal
            // matches the PendingIntent that was registered. FLAG_CANCEL_CURRENT replaces any
            // earlier PendingIntent each time the screen subscribes. FLAG_MUTABLE lets Play
            // services attach the sleep data to the delivered intent.
            val pendingIntent = PendingIntent.getBroadcast(
                this@SleepActivity,
                -2147483639,
                Intent(this@SleepActivity, SleepReceiver::class.java),
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_MUTABLE
            )
            val request = SleepSegmentRequest(1)
            // Registers or removes sleep segment updates whenever the sleep switch changes
            viewModel.sleepSegmentFlow
                .collect { isOn ->
                    if (isOn) {
                        // The collection runs until activityScope ends, and every emitted value
                        // either re-requests updates or removes them.
                        client.requestSleepSegmentUpdates(pendingIntent, request)
                    } else {
                        client.removeSleepSegmentUpdates(pendingIntent)
                    }
                }
        }
    }
}
