/*
 * Connects the picker screen to its view model. Each flow is collected as Compose state, and each
 * callback writes straight into the view model's values. The result is read from those values only
 * when the button is pressed.
 */
package com.syrorel.shakeit.v7.presentation.alarmtoneselect

import android.app.Activity
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.viewmodel.compose.viewModel
import com.syrorel.shakeit.v7.presentation.alarmtoneselect.screen.AlarmToneSelectScreen

/**
 * The alarm tone picker's content as its activity sets it, on the activity's view model: the tones,
 * the pick, the playing flag, the volume (at least 1) and the search word. Back closes without a
 * result; the button returns the picked tone and volume as they are at that moment.
 */
@Composable
internal fun AlarmToneSelectScreen(activity: AlarmToneSelectActivity) {
    // Tying the view model to the activity keeps one instance across recompositions and
    // configuration changes.
    val viewModel: AlarmToneSelectViewModel = viewModel(viewModelStoreOwner = activity)
    // Volumes below 1 are stored as 1: a slider at 0 gives 1, while 50 stays 50. The result goes
    // under the EXTRA_RESULT key with RESULT_OK.
    AlarmToneSelectScreen(
        alarmToneInfoListState = viewModel.filteredTones.collectAsState(),
        selectedAlarmToneInfoState = viewModel.selectedTone.collectAsState(),
        isPlayingState = viewModel.isPlaying.collectAsState(),
        volumePercentState = viewModel.volumePercent.collectAsState(),
        keywordState = viewModel.searchQuery.collectAsState(),
        onBackClick = { activity.finish() },
        onAlarmToneItemClick = { viewModel.selectedTone.value = it },
        onPlayClick = { viewModel.isPlaying.value = it },
        onVolumeChanged = { viewModel.volumePercent.value = if (it < 1) 1 else it },
        onCtaClick = {
            val result = AlarmToneSelectActivity.Companion.Result(viewModel.selectedTone.value, viewModel.volumePercent.value)
            activity.setResult(Activity.RESULT_OK, Intent().putExtra("EXTRA_RESULT", result))
            activity.finish()
        },
        onKeywordChanged = { viewModel.searchQuery.value = it },
    )
}
