/*
 * Shows the one-touch mission over the lock screen and wires its own injection: a lazily built
 * component holder supplies the generated component, which injects this activity once when a
 * context becomes available. onCreate routes through inject, which calls super.onCreate, before
 * setting lock-screen window behaviour and the Compose content; onDestroy likewise reaches
 * super.onDestroy only through releaseComponent. The screen's callbacks forward dismissal to the
 * base activity, ad clicks to the view model, and ad open and close to cancelling and restarting
 * the dismiss timer.
 */
package com.syrorel.shakeit.v7.presentation.mission.onetouch

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import com.android.billingclient.api.SavedStateHandleHolder
import com.syrorel.shakeit.common.analytics.ScreenName
import com.syrorel.shakeit.v7.presentation.mission.BaseMissionActivity
import dagger.hilt.internal.GeneratedComponentManager as ComponentProvider
import app.di.ActivityComponentHolder
import androidx.compose.runtime.collectAsState
import com.syrorel.shakeit.v7.presentation.mission.onetouch.screen.OneTouchMissionScreen
import viewmodel.ViewModelFactories
import screen.dismissKeyguard
import screen.keepScreenOn
import screen.setThemedContent
import screen.showOnLockScreen
import screen.turnScreenOn

class OneTouchMissionActivity : BaseMissionActivity(), ComponentProvider<Any> {
    private var _componentHolder: SavedStateHandleHolder? = null
    @Volatile
    private var _componentManager: ActivityComponentHolder? = null
    private val lock = Any()
    var injected = false
    private val viewModel: OneTouchMissionViewModel by viewModels()

    init {
        addOnContextAvailableListener {
            // The flag limits injection to the first time a context becomes available, even if the
            // listener fires again.
            if (!injected) {
                injected = true
                (generatedComponent() as OneTouchMissionListener)
                    .injectOneTouchMissionActivity(this)
            }
        }
    }

    override fun generatedComponent(): Any = componentManager().generatedComponent()!!

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactories.forActivity(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come first, since it is where super.onCreate runs.
        inject(savedInstanceState)
        showOnLockScreen()
        turnScreenOn()
        dismissKeyguard()
        keepScreenOn(true)
        setThemedContent {
            OneTouchMissionScreen(
                lifecycleOwner = this,
                alarmEntity = viewModel.alarm,
                adViewInfoState = eventBusFlow.collectAsState(),
                onDismissButtonClick = { dismiss(false) },
                onAdClick = { viewModel.performSaveAdClickTimestamp() },
                onAdOpened = { cancelDismiss() },
                onAdClosed = { startDismissTimer() },
            )
        }
    }

    override val notificationId: Int
        get() = viewModel.alarm.id

    override fun onDestroy() {
        // Runs before releaseComponent, which is where super.onDestroy runs.
        keepScreenOn(false)
        releaseComponent()
    }

    override fun onResume() {
        super.onResume()
        analyticsClient.logScreenView(ScreenName.MissionOneTouch.value)
    }

    fun componentManager(): ActivityComponentHolder {
        // Double-checked locking on the volatile field, so concurrent first calls create one
        // holder.
        if (_componentManager == null) {
            synchronized(lock) {
                if (_componentManager == null) {
                    _componentManager = ActivityComponentHolder(this)
                }
            }
        }
        return _componentManager!!
    }

    fun inject(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _componentHolder = componentManager().createViewModelComponent()
        if (_componentHolder!!.a()) {
            _componentHolder!!.b(defaultViewModelCreationExtras)
        }
    }

    fun releaseComponent() {
        super.onDestroy()
        // Null-safe, so destroying before inject ran leaves nothing to clear.
        _componentHolder?.b = null
    }
}
