package com.syrorel.shakeit.v7.presentation.setting

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.Settings
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.activity.BaseActivity
import dispatchers.CoroutineDispatchers
import com.syrorel.shakeit.common.analytics.ScreenName
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import screen.setThemedContent

@AndroidEntryPoint
class SettingActivity : BaseActivity() {

    @Inject
    lateinit var ioDispatcher: CoroutineDispatchers

    private val settingViewModel: SettingViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setThemedContent {
            SettingScreenContent(
                this,
                loadOverlayPermissionLabel = {
                    withContext(ioDispatcher) {
                        packageManager.getPermissionInfo(
                            Manifest.permission.SYSTEM_ALERT_WINDOW,
                            PackageManager.GET_META_DATA,
                        ).loadLabel(packageManager)
                    }
                },
            )
        }
        // Launched once from `onCreate`; the lifecycle-bound flow handles later resumes, so
        // `onResume` needs no second subscription.
        subscribeHasOverlayPermission()
    }

    // Re-checks the overlay permission each time the screen reaches the resumed state.
    private fun subscribeHasOverlayPermission() {
        scope.launch {
            // The flow is cold and `flowWithLifecycle` restarts it on every resume, so each return
            // from the system settings screen reads `canDrawOverlays` afresh.
            flow { emit(Settings.canDrawOverlays(this@SettingActivity)) }
                .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
                .collectLatest { isGranted ->
                    settingViewModel.hasOverlayPermission.value = isGranted
                }
        }
    }

    override fun onResume() {
        super.onResume()
        settingViewModel.refreshEvents.tryEmit(Unit)
        analyticsClient.logScreenView(ScreenName.Setting.value)
    }
}
