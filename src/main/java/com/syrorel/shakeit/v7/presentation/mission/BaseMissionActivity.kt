/*
 * Base for the full-screen mission screens. It hides the navigation bar, subscribes to
 * MissionEventBus and requests a consent-info update on create. Bus events drive a single
 * auto-dismiss timer: Waiting restarts it, SwipeUp stops it, and Dismiss ends the alarm through
 * MissionService and finishes. Companion state (the ad loader and the banner StateFlow) is shared
 * by every mission screen, and its ad is destroyed only while MissionService is not running.
 * Subclasses hook in through the open suspend tasks and onInnerSubscribeEvent.
 */
package com.syrorel.shakeit.v7.presentation.mission

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.widget.Toast
import androidx.annotation.CallSuper
import app.activity.BaseActivity
import app.callbacks.SystemBarCompat
import com.applovin.impl.sdk.ad.f_2
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.syrorel.shakeit.R
import com.syrorel.shakeit.core.consent.ConsentDependent
import com.syrorel.shakeit.core.consent.ump.GatherConsentFailureListener
import com.syrorel.shakeit.core.consent.ump.UmpConsentManager
import com.syrorel.shakeit.v7.presentation.dreamloading.BackPressedCallback
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import listeners.ConsentUpdateSuccessListener
import logging.AdErrorLogger
import notification.Notifier
import usecase.PromotionStateProvider
import repository.AdRepository

abstract class BaseMissionActivity : BaseActivity() {

    companion object {
        /**
         * One loader in the companion serves every mission screen and preloadMissionAd, so its ad
         * outlives any single activity.
         */
        val cleaner = MissionAdLoader()
        @JvmField
        val eventBusState: MutableStateFlow<AdViewInfo?> = MutableStateFlow(null)
        @JvmField
        val eventBusFlow = eventBusState.asStateFlow()

        /** How long the dismiss timer waits before it turns the alarm off. */
        const val DISMISS_TIMER_MILLIS = 10_000L

        /**
         * Loads the mission banner ahead of the alarm (PreAlarmReceiver calls it), so the mission
         * screen finds it in eventBusState; any banner still held is destroyed first.
         */
        @JvmStatic
        fun preloadMissionAd(
            context: Context,
            adRepository: AdRepository,
            useAdMob: Boolean,
            scope: CoroutineScope,
            dispatcher: CoroutineDispatcher,
            consentManager: ConsentDependent,
        ) = cleaner.loadAd(context, adRepository, useAdMob, scope, dispatcher, consentManager)
    }

    /**
     * Cancelled in every onResume.
     */
    abstract val notificationId: Int

    val dispatcher = MissionEventBus

    /**
     * Must be set before onResume, which calls cancel on it; otherwise access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var notificationPoster: Notifier
    lateinit var permissionHelper: PromotionStateProvider
    /**
     * Non-null means a timer is pending: startDismissTimer then does nothing, and onStop skips
     * onStopTask.
     */
    protected var dismissJob: Job? = null

    /**
     * Also clears shared mission state through the cleaner once the service has stopped, not just
     * the pending timer.
     */
    fun cancelDismiss() {
        dismissJob?.cancel()
        // Clearing it lets startDismissTimer launch a fresh timer afterwards.
        dismissJob = null
        if (!MissionService.isRunning) {
            cleaner.destroyAd()
        }
    }

    @CallSuper
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered with this activity as lifecycle owner, so the callback goes away when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, BackPressedCallback(true, 1))

        // API 30 and up use WindowInsetsController; older versions fall back to the deprecated
        // sticky-immersive flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // The controller can be null, and then the bar is left visible.
            window.decorView.windowInsetsController?.let { controller ->
                SystemBarCompat.setTransientBarsBehavior(controller)
                controller.hide(WindowInsets.Type.navigationBars())
            }
        } else {
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    )
        }

        subscribeEventBus()

        // consentManager must be a UmpConsentManager, or this cast throws ClassCastException.
        val umpConsentManager = consentManager as UmpConsentManager
        // The same object goes to both the success and the failure listener, so either outcome
        // reaches it.
        val onConsentGathered = f_2(14)
        val params = ConsentRequestParameters.Builder().build()
        UserMessagingPlatform.getConsentInformation(umpConsentManager.context)
            .requestConsentInfoUpdate(
                this,
                params,
                ConsentUpdateSuccessListener(this, 3, umpConsentManager, onConsentGathered),
                GatherConsentFailureListener(umpConsentManager, onConsentGathered),
            )
    }

    /** Events other than waiting, swipe-up and dismiss; a screen that has none ignores them. */
    open fun onInnerSubscribeEvent(event: BusEvent) {}

    private fun subscribeEventBus() {
        dispatcher.events
            .onEach {
                // Items that are not BusEvent are skipped.
                if (it !is BusEvent) return@onEach

                when (it) {
                    is BusEvent.WaitingBusEvent -> {
                        // Cancelling first matters because startDismissTimer returns while
                        // dismissJob is set. A Waiting event 4 s into a timer makes the alarm turn
                        // off at 14 s, not 10 s.
                        cancelDismiss()
                        startDismissTimer()
                    }

                    is BusEvent.SwipeUpEvent -> {
                        // Stops the timer without starting another, so the alarm stays on until a
                        // later Waiting or Dismiss.
                        cancelDismiss()
                    }

                    is BusEvent.DismissEvent -> {
                        // The base dismissTask ignores immediate; overrides may use it.
                        dismiss(it.immediate)
                    }

                    else -> onInnerSubscribeEvent(it)
                }
            }
            .catch { it.printStackTrace() }
            .launchIn(scope)
    }

    @CallSuper
    public override fun onDestroy() {
        AdErrorLogger.debug("mission service running? ${MissionService.isRunning}")

        // Shared mission state is cleared only once the service has stopped.
        if (!MissionService.isRunning) {
            cleaner.destroyAd()
        }

        super.onDestroy()
    }

    @CallSuper
    public override fun onResume() {
        super.onResume()

        // Runs each time the screen returns to the front.
        notificationPoster.cancel(notificationId)

        // If the service stopped while the screen was away, it shows a toast and closes on return.
        // isFinishing stops this from repeating.
        if (!MissionService.isRunning && !isFinishing) {
            Toast.makeText(this, R.string.during_testing, Toast.LENGTH_SHORT).show()
            AdErrorLogger.warn("finish by service is not running")
            finish()
        }
    }

    @CallSuper
    public override fun onStart() {
        super.onStart()

        // onStartTask runs as a coroutine, so onStart returns before it completes.
        scope.launch {
            onStartTask()
        }
    }

    protected open suspend fun onStartTask() {}

    @CallSuper
    public override fun onStop() {
        // Only when the screen is left without finishing and no dismiss timer is pending.
        if (!isFinishing && dismissJob == null) {
            scope.launch {
                onStopTask()
            }
        }

        super.onStop()
    }

    protected open suspend fun onStopTask() {}

    fun dismiss(immediate: Boolean) {
        // Callers return before the screen finishes.
        scope.launch {
            dismissTask(immediate)
        }
    }

    /** Turns the ringing alarm off (the service stops its tone and vibration) and closes the screen. */
    protected open suspend fun dismissTask(immediate: Boolean) {
        // Cancels any pending timer, so it cannot run dismissTask a second time.
        cancelDismiss()
        MissionService.dismiss(this)
        finish()
    }

    fun startDismissTimer() {
        // At most one timer runs at a time.
        if (dismissJob != null) return

        dismissJob = scope.launch {
            startDismissTimerTask()
        }
    }

    /** Waits [DISMISS_TIMER_MILLIS], then turns the alarm off; cancelDismiss stops it. */
    protected open suspend fun startDismissTimerTask() {
        // Cancellable: cancelDismiss during this wait ends the coroutine, and dismissTask is
        // skipped.
        delay(DISMISS_TIMER_MILLIS)
        // Cleared before dismissTask, so the cancelDismiss inside it does not cancel this running
        // coroutine.
        dismissJob = null
        dismissTask(false)
    }
}
