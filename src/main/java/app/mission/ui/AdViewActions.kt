/*
 * Forwards the touch mission screen's input to its view model; the two ad callbacks are stored for
 * the screen to run and are not called from this class.
 */
package app.mission.ui

import com.syrorel.shakeit.v7.presentation.mission.touch.TouchMissionViewModel
import kotlinx.coroutines.flow.update

/**
 * The touch mission screen's actions (ScreenContent kind 0), wired as TouchMissionActivity wires
 * them: a tap counts one touch, an ad click is saved, and the ad's opening and closing run
 * [onAdOpened] and [onAdClosed] (the activity pauses and restarts its dismiss timer there).
 */
class AdViewActions(
    val viewModel: TouchMissionViewModel,
    val onAdOpened: () -> Any?,
    val onAdClosed: () -> Any?,
) {
    fun onTouch() {
        // update applies the increment atomically, so two taps landing together are both counted.
        viewModel.progressInput.update { it + 1 }
    }

    fun onAdClick() {
        viewModel.performSaveAdClickTimestamp()
    }
}
