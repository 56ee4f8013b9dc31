/*
 * Shows the settings screen and keeps the view model's showConsentForm value in step with whether
 * the app may draw overlays. On creation it sets themed Compose content, then starts a
 * lifecycle-bound check of the permission; on every resume it emits a refresh event and logs a
 * screen view. The view model is built through the overridden factory, which wraps the default
 * one.
 */
package com.syrorel.shakeit.v7.presentation.setting

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.Settings
import androidx.activity.viewModels
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import app.activity.BaseActivity
import app.di.ActivityComponentHolder
import core.producer.ValueProducer
import dispatchers.CoroutineDispatchers
import com.syrorel.shakeit.common.analytics.ScreenName
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import screen.setThemedContent
import viewmodel.ViewModelFactories

@AndroidEntryPoint
class SettingActivity : BaseActivity(), ValueProducer {

    @JvmField
    var injected = false

    init {
        // Registered in init so the callback is in place before onCreate first makes the context
        // available.
        addOnContextAvailableListener(SettingInitCallback(this))
    }

    @Inject
    lateinit var ioDispatcher: CoroutineDispatchers

    val settingViewModel: SettingViewModel by viewModels()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactories.forActivity(this, super.defaultViewModelProviderFactory)

    val componentManager by lazy {
        ActivityComponentHolder(this)
    }

    /**
     * The first call creates the holder through the lazy delegate; later calls reuse it.
     */
    override fun produce(): Any? = componentManager.generatedComponent()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setThemedContent {
            // The content's SettingActivity$onCreate$1$1$1 loads the overlay permission's label.
            SettingScreenContent(
                this,
            )(currentComposer, 0)
        }
        subscribeHasOverlayPermission()
    }

    // Re-checks the overlay permission each time the screen reaches the resumed state.
    private fun subscribeHasOverlayPermission() {
        scope.launch {
            // The flow emits once per collection; flowWithLifecycle cancels it below RESUMED and
            // collects again on return, so canDrawOverlays is queried anew each time.
            flow { emit(Settings.canDrawOverlays(this@SettingActivity)) }
                .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
                .collectLatest { isGranted ->
                    settingViewModel.showConsentForm.value = isGranted
                }
        }
    }

    override fun onResume() {
        super.onResume()
        // tryEmit never suspends, so whether this event is kept depends on the flow's buffer.
        settingViewModel.refreshEvents.tryEmit(Unit)
        analyticsClient.logScreenView(ScreenName.Setting.value)
    }
}
