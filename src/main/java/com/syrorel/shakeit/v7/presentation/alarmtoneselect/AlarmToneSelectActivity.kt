/*
 * Hosts a screen for picking an alarm tone and volume and hands the choice back to the caller as
 * an activity result. A caller suspends in start until the screen finishes, then reads a
 * parcelable Result from the returned intent. While the activity is resumed, the view model's
 * playing flag and selected tone are combined, and the preview restarts on every change. A volume
 * change clears the playing flag, which stops the preview through that same pipeline.
 */
package com.syrorel.shakeit.v7.presentation.alarmtoneselect

import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.activity.BaseActivity
import androidx.core.content.IntentCompat
import com.github.skgmn.startactivityx.startActivityForResult
import com.syrorel.shakeit.common.analytics.ScreenName
import com.syrorel.shakeit.v7.data.model.AlarmToneInfo
import com.syrorel.shakeit.v7.media.AlarmKlaxon
import com.syrorel.shakeit.util.PermissionUtil
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import screen.setThemedContent

@AndroidEntryPoint
class AlarmToneSelectActivity : app.di.InjectedActivity(2) {

    @Inject
    lateinit var alarmKlaxon: AlarmKlaxon

    @Inject
    lateinit var permissionUtil: PermissionUtil

    private val viewModel: AlarmToneSelectViewModel by viewModels()

    companion object {

        data class Result(
            val selectedAlarmToneInfo: AlarmToneInfo,
            val volumePercent: Int,
        ) : Parcelable {
            override fun describeContents(): Int = 0

            // Written as the parcelize plugin lays it out: the tone, then the volume.
            override fun writeToParcel(dest: Parcel, flags: Int) {
                selectedAlarmToneInfo.writeToParcel(dest, flags)
                dest.writeInt(volumePercent)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Result> = object : Parcelable.Creator<Result> {
                    // Reads must follow the order writeToParcel uses: the tone first, then the
                    // volume int. Reordering either side would misread the parcel.
                    override fun createFromParcel(parcel: Parcel): Result =
                        Result(AlarmToneInfo.CREATOR.createFromParcel(parcel), parcel.readInt())

                    override fun newArray(size: Int): Array<Result?> = arrayOfNulls(size)
                }
            }
        }

        // Launches with a null tone and volume 0, then suspends until the activity returns. Yields
        // null when the result carries no data intent or no EXTRA_RESULT.
        suspend fun start(activity: ComponentActivity): Result? {
            return activity.startActivityForResult(
                Intent(activity, AlarmToneSelectActivity::class.java)
                    .putExtra("EXTRA_ALARM_TONE", null as Parcelable?)
                    .putExtra("EXTRA_VOLUME_PERCENT", 0)
            ).data?.let { IntentCompat.getParcelableExtra(it, "EXTRA_RESULT", Result::class.java) as Result? }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setThemedContent {
            AlarmToneSelectScreen(this)
        }
        // Runs in its own coroutine, so waiting on the permission prompt does not hold up the
        // playback collector below.
        scope.launch {
            permissionUtil.requestPermission(this@AlarmToneSelectActivity, AlarmToneSelectViewModel.audioPermission)
        }
        scope.launch {
            // The block is cancelled when the activity leaves RESUMED and restarted when it comes
            // back. That cancellation reaches the catch, which stops the preview while paused.
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                try {
                    // Nothing plays until both flows have emitted and a non-null tone exists. For
                    // example, playing with tone A starts A; switching to B stops A and plays B;
                    // clearing the flag only stops.
                    combine(
                        viewModel.isPlaying,
                        viewModel.selectedTone.filterNotNull()
                    ) { isPlaying, selectedTone ->
                        PlayInfo(
                            isPlaying = isPlaying,
                            uri = selectedTone.contentUri,
                        )
                    }.collectLatest { (isPlaying, uri) ->
                        alarmKlaxon.stop()
                        if (isPlaying) {
                            // Volume is read once at play time rather than collected.
                            alarmKlaxon.play(uri, viewModel.volumePercent.value, true, false)
                        }
                    }
                } catch (e: Throwable) {
                    // Playback is stopped whenever collection ends abnormally, including cancellation
                    alarmKlaxon.stop()
                }
            }
        }
        scope.launch {
            // Each emission, including the first one on collection, resets playback.
            viewModel.volumePercent.collectLatest {
                viewModel.isPlaying.value = false
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, so returning to this screen counts again.
        analyticsClient.logScreenView(ScreenName.AlarmToneSelect.value)
    }
}
