/*
 * Runs a tap-counting alarm mission shown over the lock screen. onCreate first runs initInjection,
 * which calls the base onCreate and builds the view-model component from a lazily created,
 * lock-guarded holder. It then wakes the screen, renders TouchMissionScreen and collects the view
 * model's progress. Each tap adds one to the view model's count. Each progress emission triggers
 * haptic feedback, and reaching 1f dismisses the mission. onDestroy clears keep-screen-on before
 * releaseResources runs the base teardown.
 */
package com.syrorel.shakeit.v7.presentation.mission.touch

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import com.android.billingclient.api.SavedStateHandleHolder
import com.taltevia.chat.ActivityInjector
import com.syrorel.shakeit.common.analytics.ScreenName
import com.syrorel.shakeit.v7.presentation.mission.BaseMissionActivity
import core.producer.ValueProducer
import app.di.ActivityComponentHolder
import viewmodel.ViewModelFactories
import androidx.compose.runtime.collectAsState
import com.syrorel.shakeit.v7.presentation.mission.touch.screen.TouchMissionScreen
import kotlinx.coroutines.flow.update
import haptic.HapticFeedback
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import logging.AdErrorLogger
import screen.dismissKeyguard
import screen.setKeepScreenOn
import screen.setThemedContent
import screen.showOverLockScreen
import screen.turnScreenOn

class TouchMissionActivity :
    BaseMissionActivity(),
    ValueProducer {

    /**
     * Returns the component from the lazily created holder, and the !! throws if the holder yields
     * null.
     */
    override fun produce(): Any = componentHolder().generatedComponent()!!

    private val viewModel: TouchMissionViewModel by viewModels()

    companion object {

        const val DEFAULT_INDEX = 0
    }

    /**
     * Volatile so a holder written inside the synchronized block is visible to threads taking the
     * unlocked fast path in componentHolder.
     */
    @Volatile
    private var componentHolder: ActivityComponentHolder? = null
    private val componentContractor = Any()
    var injector = false

    @Inject
    lateinit var hapticFeedback: HapticFeedback

    private var vmComHandler: SavedStateHandleHolder? = null

    /**
     * Makes `by viewModels()` resolve TouchMissionViewModel through the factory that
     * ViewModelFactories.forActivity returns, falling back on the base factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
            return ViewModelFactories.forActivity(this, super.defaultViewModelProviderFactory)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run first because it performs the base onCreate before any content, window flag or
        // flow is set up.
        initInjection(savedInstanceState)

        turnScreenOn()
        showOverLockScreen()
        dismissKeyguard()
        setKeepScreenOn(true)

        setThemedContent {
            // Taps increment progressInput directly. Ad open and close calls go to the base
            // class's cancelDismiss and startDismissTimer.
            TouchMissionScreen(
                lifecycleOwner = this,
                alarmEntity = viewModel.alarm,
                progressState = viewModel.progress.collectAsState(),
                adViewInfoState = eventBusFlow.collectAsState(),
                onClick = { viewModel.progressInput.update { it + 1 } },
                onAdClick = { viewModel.performSaveAdClickTimestamp() },
                onAdOpened = { cancelDismiss() },
                onAdClosed = { startDismissTimer() },
            )
        }

        // Collected in scope, and every emitted value vibrates, so feedback follows each counted
        // tap.
        viewModel.progress.onEach { progress ->
            hapticFeedback.perform()
            // Exact equality holds because the view model caps the fraction at 1f once the count
            // reaches the target.
            if (progress == 1f) {
                dismiss(false)
            }
        }.catch { e ->
            AdErrorLogger.errorThrowable(e)
        }.launchIn(scope)
    }

    override fun onDestroy() {
        setKeepScreenOn(false)
        // The base onDestroy is reached through releaseResources rather than called here.
        releaseResources()
    }

    override fun onResume() {
        super.onResume()
        analyticsClient.logScreenView(ScreenName.MissionTouch.value)
    }

    override val notificationId: Int get() {
        return viewModel.alarm.id
    }

    // Creates the component holder once, guarded by double-checked locking.
    fun componentHolder(): ActivityComponentHolder {
        if (componentHolder == null) {
            synchronized(componentContractor) {
                if (componentHolder == null) {
                    componentHolder = ActivityComponentHolder(this)
                }
            }
        }
        return componentHolder!!
    }

    /**
     * Called from onCreate in place of a direct super call, so the holder exists before the
     * view-model component is created from it.
     */
    fun initInjection(bundle: Bundle?) {
        super.onCreate(bundle)
        val handler = componentHolder().createViewModelComponent()
        vmComHandler = handler
        if (handler.a()) {
            handler.b(defaultViewModelCreationExtras)
        }
    }

    fun releaseResources() {
        super.onDestroy()
        vmComHandler?.b = null
    }

    init {
        // Listener that performs injection once a context is available.
        addOnContextAvailableListener(ActivityInjector(this, 12))
    }
}
