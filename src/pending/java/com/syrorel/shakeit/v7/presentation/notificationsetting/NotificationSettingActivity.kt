package com.syrorel.shakeit.v7.presentation.notificationsetting

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.activity.BaseActivity
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberPermissionState
import com.syrorel.shakeit.common.analytics.ScreenName
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NotificationSettingActivity : app.di.InjectedActivity(13) {

    private val viewModel by viewModels<NotificationSettingViewModel>()

    @OptIn(ExperimentalPermissionsApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            val viewState by viewModel.viewState.collectAsStateWithLifecycle()

            // POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU). Below
            // that there is nothing to ask for, so the state stays null.
            val permissionState = when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                    rememberPermissionState(Manifest.permission.POST_NOTIFICATIONS)
                }

                else -> null
            }

            NotificationSettingScreen(
                viewState = viewState,
                onAction = { action ->
                    when (action) {
                        NotificationSettingAction.OnLaunched -> {
                            // The request is made only when the screen reports it has launched. On
                            // older releases the null state makes this do nothing.
                            permissionState?.launchPermissionRequest()
                        }

                        is NotificationSettingAction.OnNotifyOnShakeChanged,
                        is NotificationSettingAction.OnNotifyOnWifiConnectedChanged -> {
                            viewModel.onAction(action)
                        }

                        NotificationSettingAction.OnGoSettingClick -> {
                            // EXTRA_APP_PACKAGE selects this app's own page in the system
                            // notification settings rather than the global list.
                            val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                                .putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                            startActivity(intent)
                        }

                        NotificationSettingAction.OnBackClick -> {
                            finish()
                        }
                    }
                }
            )

            val screenName = ScreenName.NotificationSetting
            val analyticsLogger = analyticsClient
            // Keyed on the screen name and logger, so the view is logged once when it enters
            // composition, not on every recomposition.
            LaunchedEffect(screenName, analyticsLogger) {
                analyticsLogger.logScreenView(screenName.value)
            }
        }
    }
}
