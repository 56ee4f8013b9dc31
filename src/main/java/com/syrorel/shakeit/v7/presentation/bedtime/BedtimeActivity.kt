/*
 * Runs a dark-themed bedtime screen over the lock screen, turning the screen on and dismissing the
 * keyguard. It reacts to the view model's bedtime request flow: the active state shows a toast and
 * closes the task, and the inactive state posts a notification when gold remains. onStop clears
 * the in-progress flag right away when the activity is finishing. Otherwise, when the alarm is
 * enabled and the screen is interactive, it clears the flag after five seconds, and onStart
 * cancels that pending job. onCreate must call _initializeViewModelComponent first, since that is
 * where super.onCreate runs.
 */
package com.syrorel.shakeit.v7.presentation.bedtime

import app.activity.BaseActivity
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import com.android.billingclient.api.SavedStateHandleHolder
import com.taltevia.chat.ActivityInjector
import com.syrorel.shakeit.R
import com.syrorel.shakeit.common.analytics.ScreenName
import com.syrorel.shakeit.v7.compose.theme.ThemeColor
import com.syrorel.shakeit.v7.system.power.PowerMonitor
import app.di.ActivityComponentHolder
import java.text.NumberFormat
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import notification.GeneralNotification
import core.producer.ValueProducer
import screen.dismissKeyguard
import screen.setThemedContent
import screen.showOverLockScreen
import screen.turnScreenOn
import viewmodel.ViewModelFactories

class BedtimeActivity : BaseActivity(), ValueProducer {

    val viewModel: BedtimeViewModel by viewModels()

    /**
     * Volatile together with mComponentLock makes the double-checked creation in component publish
     * a fully built holder to other threads.
     */
    @Volatile
    var mGeneratedComponentHolder: ActivityComponentHolder? = null
    val mComponentLock = Any()
    var mInjected = false
    var _component: SavedStateHandleHolder? = null
    /**
     * Holds the delayed job launched in onStop, so that onStart can cancel it if the user returns
     * within five seconds.
     */
    var _stopJob: Job? = null

    @Inject
    lateinit var powerManager: PowerMonitor

    @Inject
    lateinit var generalNotification: GeneralNotification

    init {
        addOnContextAvailableListener(ActivityInjector(this, 3))
    }

    val component: ActivityComponentHolder
        get() {
            // The outer check skips locking once the holder exists, and the inner check stops two
            // threads that both saw null from creating two holders.
            if (mGeneratedComponentHolder == null) {
                synchronized(mComponentLock) {
                    if (mGeneratedComponentHolder == null) {
                        mGeneratedComponentHolder = ActivityComponentHolder(this)
                    }
                }
            }
            return mGeneratedComponentHolder!!
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Has to run before anything else, because it performs super.onCreate and assigns
        // _component before the view model is used.
        _initializeViewModelComponent(savedInstanceState)
        this.turnScreenOn()
        this.showOverLockScreen()
        this.dismissKeyguard()
        setThemedContent(themeColor = ThemeColor.DARK) {
            BedtimeScreen(
                viewModel = this@BedtimeActivity.viewModel,
                onClickCancel = this@BedtimeActivity::finish,
                consentModalState = LocalConsentModalState.current
            )
        }

        // Start observing the BedtimeRequest flow
        viewModel.bedtimeRequestsFlow
            .onEach { state ->
                when (state) {
                    BedtimeState.activeState -> {
                        // Show a message and finish the activity
                        Toast.makeText(
                            applicationContext,
                            R.string.bedtime_achievement_msg,
                            Toast.LENGTH_SHORT
                        ).show()
                        finishAndRemoveTask()
                    }

                    BedtimeState.inactiveState -> {
                        // A null reward state counts as 0, so no notification is posted.
                        val remainingGold = viewModel.rewardState.value?.quantity ?: 0
                        // The amount is formatted for the default locale, so 1200 appears as
                        // "1,200" under a US locale.
                        if (remainingGold > 0) {
                            generalNotification
                                .show(
                                    getString(R.string.shake_it),
                                    getString(
                                        R.string.bedtime_remaining_gold,
                                        NumberFormat
                                            .getInstance()
                                            .format(remainingGold)
                                    ),
                                    R.drawable.ic_stat_shakeit
                                )
                        }
                    }
                }
            }
            .launchIn(scope)
    }

    /**
     * Creates the component holder on first use, through the component getter.
     */
    override fun produce() = component.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        // Wraps the superclass's default factory instead of replacing it.
        return ViewModelFactories.forActivity(this, super.defaultViewModelProviderFactory)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Runs after super.onDestroy, and the null-safe call skips the assignment when _component
        // was never set.
        _component?.b = null
    }

    override fun onResume() {
        super.onResume()
        analyticsClient.logScreenView(ScreenName.Bedtime.value)
    }

    override fun onStart() {
        super.onStart()

        // Cancelling a null or already-completed job has no effect, so a plain restart is
        // unaffected.
        _stopJob?.cancel()
    }

    override fun onStop() {
        // When the activity is finishing, bedtime is marked as no longer in progress at once.
        if (this.isFinishing) {// 현재 액티비티가 종료되는 중이면인 경우
            viewModel.setBedtimeInProgress(false)
        } else {
            // When not finishing, the flag is reset only if the alarm is enabled and the screen is
            // on, and then only after a 5000 ms delay; in every other case bedtime stays in
            // progress.
            if (viewModel.alarmEnabled.value// 화면 꺼짐 알람이 킨 경우
                && powerManager.powerManager.isInteractive// screen on
            ) {
                _stopJob = scope.launch {
                    delay(5000)
                    viewModel.setBedtimeInProgress(false)
                }
            }
        }

        super.onStop()
    }

    fun _initializeViewModelComponent(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _component = this.component.createViewModelComponent()
        // The non-null assertions rely on _component having just been assigned on the line above.
        if (_component!!.a()) {
            _component!!.b(this.defaultViewModelCreationExtras)
        }
    }
}
