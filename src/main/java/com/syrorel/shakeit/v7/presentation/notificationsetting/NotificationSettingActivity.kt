/*
 * Hosts the notification settings screen in Compose and, on Android 13 and later, asks for the
 * notification permission. The view model's reminder switch, time range and interval options are
 * collected as lifecycle-aware state and passed to NotificationSettingScreen. Each callback builds
 * a new NotificationSettingAction or NotificationSettingValueHandler from this activity and an
 * index, then invokes it. A screen view is logged when the content first enters composition.
 */
package com.syrorel.shakeit.v7.presentation.notificationsetting

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import screen.setThemedContent
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.State
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.activity.BaseActivity
import app.di.ActivityComponentHolder
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberPermissionState
import com.syrorel.shakeit.common.analytics.ScreenName
import com.syrorel.shakeit.v7.presentation.notificationsetting.screen.NotificationSettingScreen
import com.taltevia.chat.ActivityInjector
import core.producer.ValueProducer
import dagger.hilt.android.AndroidEntryPoint
import reminder.ReminderSchedule
import viewmodel.ViewModelFactories

@AndroidEntryPoint
class NotificationSettingActivity : app.di.InjectedActivity(13) {

    /**
     * Public JVM field holding the lazy view model. The private viewModel property below delegates
     * to it, so both resolve to the same instance.
     */
    @JvmField
    val viewModelLazy = viewModels<NotificationSettingViewModel>()

    private val viewModel by viewModelLazy

    @OptIn(ExperimentalPermissionsApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setThemedContent {
            val viewState = viewModel.drinkReminderEnabled.collectAsStateWithLifecycle() as State<Boolean>

            // Only API 33 (TIRAMISU) and later have the POST_NOTIFICATIONS runtime permission, so
            // below that the state stays null. The SDK check cannot change while the app runs, so
            // rememberPermissionState is called on every composition or on none.
            val permissionState = when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                    rememberPermissionState(Manifest.permission.POST_NOTIFICATIONS)
                }

                else -> null
            }

            NotificationSettingScreen(
                onState = viewState,
                reminderInfoState = viewModel.reminderTimeRange.collectAsStateWithLifecycle() as State<ReminderSchedule?>,
                intervalListState = viewModel.intervalOptions.collectAsStateWithLifecycle() as State<List<Int>>,
                onBackButtonClick = { NotificationSettingAction(this, 0).invoke() },
                onOnChanged = { NotificationSettingValueHandler(this, 0).invoke(it) },
                onStartTimeClick = { NotificationSettingAction(this, 1).invoke() },
                onEndTimeClick = { NotificationSettingAction(this, 2).invoke() },
                onIntervalItemClick = { NotificationSettingValueHandler(this, 1).invoke(it) },
            )
            LaunchedEffect(Unit) {
                // The request is made once the screen has launched. On older releases the null
                // state makes this do nothing.
                permissionState?.launchPermissionRequest()
            }

            val screenName = ScreenName.NotificationSetting
            val analyticsLogger = analyticsClient
            // Both keys stay the same across recompositions, so the log runs once each time this
            // content is created, including after the activity is recreated.
            LaunchedEffect(screenName, analyticsLogger) {
                analyticsLogger.logScreenView(screenName.value)
            }
        }
    }
}
