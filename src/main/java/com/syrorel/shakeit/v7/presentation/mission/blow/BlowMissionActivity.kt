/*
 * Listens to the microphone only between onStart and onStop: onStart launches listen() on the base
 * class's scope with the resultSent dispatcher, each loud window adds one to the view model's
 * countFlow, and the screen reads progressState and completionState back. Cancelling the job in
 * onStop releases the recorder through listen's finally block.
 */
package com.syrorel.shakeit.v7.presentation.mission.blow

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import app.di.ActivityComponentHolder
import com.syrorel.shakeit.v7.presentation.mission.blow.screen.BlowMissionScreen
import dagger.hilt.internal.GeneratedComponentManager
import viewmodel.ViewModelFactories
import androidx.compose.runtime.collectAsState
import androidx.core.content.ContextCompat
import com.syrorel.shakeit.common.analytics.ScreenName
import com.syrorel.shakeit.v7.presentation.mission.BaseMissionActivity
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.math.abs
import screen.dismissKeyguard
import screen.keepScreenOn
import screen.setScreenContent
import screen.showOverLockScreen
import screen.turnScreenOn
import app.promotion.state.VisibleState

/**
 * Turns the ringing alarm off by blowing into the microphone: each loud enough moment counts one
 * blow, and once the view model's count reaches the level's target the dismiss button shows.
 * MissionService runs the OneTouch mission instead when the microphone may not be used.
 */
class BlowMissionActivity : BaseMissionActivity(), GeneratedComponentManager<Any> {

    @JvmField
    var injected = false

    /** Where the microphone is read; set by BlowMissionContextListener. */
    @JvmField
    var resultSent: CoroutineDispatcher = Dispatchers.IO

    @JvmField
    var creativeWidth: Any? = null

    /**
     * Created through defaultViewModelProviderFactory below, so the ViewModelFactories wrapper
     * builds it.
     */
    private val viewModel: BlowMissionViewModel by viewModels()

    /** The activity's Hilt component, made on first use (BlowMissionContextListener reads it). */
    private val componentHolder by lazy { ActivityComponentHolder(this) }

    override fun generatedComponent(): Any = componentHolder.generatedComponent()!!

    /**
     * Wraps the platform's default factory; viewModels() above takes its factory from this
     * property.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactories.forActivity(this, super.defaultViewModelProviderFactory)

    /**
     * Null while stopped, so onStart always starts a fresh job.
     */
    private var listenJob: Job? = null

    init {
        // Registered in the constructor because ComponentActivity runs these listeners at the
        // start of onCreate, before onCreate's own body reads the view model.
        addOnContextAvailableListener(BlowMissionContextListener(this))
    }

    override val notificationId: Int
        get() = viewModel.alarm.id

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Together these show the mission over the lock screen and keep it lit until onDestroy.
        showOverLockScreen()
        turnScreenOn()
        dismissKeyguard()
        keepScreenOn(true)
        setScreenContent {
            // The dismiss button shows only for VisibleState.INSTANCE and starts hidden; an open
            // ad cancels the dismiss timer and a closed one starts it again.
            BlowMissionScreen(
                lifecycleOwner = this,
                alarmEntity = viewModel.alarm,
                progressState = viewModel.progressState.collectAsState(),
                showDismissButtonState = viewModel.completionState
                    .map { it == VisibleState.INSTANCE }
                    .collectAsState(initial = false),
                adViewInfoState = eventBusFlow.collectAsState(),
                onAdClick = { viewModel.performSaveAdClickTimestamp() },
                onAdOpened = { cancelDismiss() },
                onAdClosed = { startDismissTimer() },
                onDismissButtonClick = { dismiss(false) },
            )
        }
    }

    override fun onResume() {
        super.onResume()
        analyticsClient.logScreenView(ScreenName.MissionBlow.value)
    }

    override fun onStart() {
        super.onStart()
        // Blows only count while the screen is visible.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            // Without the permission no job starts and countFlow is never raised here.
            listenJob = scope.launch(resultSent) { listen() }
        }
    }

    override fun onStop() {
        // The reads block, so the loop ends at most one window, 100 ms of audio, after this call.
        listenJob?.cancel()
        listenJob = null
        super.onStop()
    }

    override fun onDestroy() {
        keepScreenOn(false)
        super.onDestroy()
    }

    /** Reads the microphone in windows of WINDOW_MILLIS; a window louder than BLOW_AMPLITUDE is one blow. */
    @SuppressLint("MissingPermission")
    private suspend fun listen() {
        // Zero or a negative error code means this format can't be recorded, and listen then
        // returns without counting.
        val bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)
        if (bufferSize <= 0) return
        // The buffer holds at least one window in bytes: 8000 × 100 / 1000 = 800 samples, × 2
        // bytes each = 1600.
        val record = AudioRecord(
            MediaRecorder.AudioSource.MIC,
            SAMPLE_RATE,
            AudioFormat.CHANNEL_IN_MONO,
            AudioFormat.ENCODING_PCM_16BIT,
            maxOf(bufferSize, SAMPLE_RATE * WINDOW_MILLIS / 1000 * 2),
        )
        // Released here because the finally block below does not cover it yet.
        if (record.state != AudioRecord.STATE_INITIALIZED) {
            record.release()
            return
        }
        val window = ShortArray(SAMPLE_RATE * WINDOW_MILLIS / 1000)
        try {
            record.startRecording()
            // Only cancellation ends the loop; the recorder's state is not checked.
            while (kotlin.coroutines.coroutineContext.isActive) {
                val read = record.read(window, 0, window.size)
                if (read <= 0) continue
                var peak = 0
                // Takes the peak over the samples actually read; toInt before abs turns -32768
                // into 32768 without overflow.
                for (i in 0 until read) peak = maxOf(peak, abs(window[i].toInt()))
                // Windows count separately: a blow lasting half a second spans five windows and
                // adds five.
                if (peak >= BLOW_AMPLITUDE) {
                    viewModel.countFlow.update { it + 1 }
                }
            }
        } finally {
            // stop throws when recording never started, and catching it lets release still run.
            runCatching { record.stop() }
            record.release()
        }
    }

    private companion object {
        const val SAMPLE_RATE = 8000
        const val WINDOW_MILLIS = 100
        /** Peak 16-bit amplitude of a blow on the microphone. */
        const val BLOW_AMPLITUDE = 20000
    }
}
