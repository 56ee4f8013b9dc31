/*
 * Connects the touch mission's state holders to the touch mission screen. The alarm and progress
 * come from the actions' view model, the ad info comes from the ad state, and every user event
 * goes back to the actions object.
 */
package coil3.network

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.mission.ui.AdViewActions
import app.mission.ui.AdViewState
import app.mission.ui.Success
import app.mission.ui.TitleState
import app.promotion.state.RemainCount
import com.syrorel.shakeit.v7.presentation.mission.touch.screen.TouchMissionScreen

/**
 * The touch mission's screen as ScreenContent's kind 0 reaches it (through g_2.p): the built
 * TouchMissionScreen over the actions' view model, whose header shows the alarm's title and the
 * touch progress that [title] and [remaining] are read from; the ad slot shows the ad of a
 * Success [adView] and nothing for Empty.
 */
@Composable
fun TouchMissionContent(title: TitleState, remaining: RemainCount, adView: AdViewState, actions: AdViewActions) {
    val viewModel = actions.viewModel
    // Progress is collected as Compose state, so the screen recomposes on each emission. The ad
    // info is wrapped in rememberUpdatedState, so a new Success value replaces it inside the same
    // State object, and any state that is not Success gives null. The lifecycle owner is whichever
    // one the composition currently provides.
    TouchMissionScreen(
        lifecycleOwner = LocalLifecycleOwner.current,
        alarmEntity = viewModel.alarm,
        progressState = viewModel.progress.collectAsState(),
        adViewInfoState = rememberUpdatedState((adView as? Success)?.adViewInfo),
        onClick = actions::onTouch,
        onAdClick = actions::onAdClick,
        onAdOpened = { actions.onAdOpened() },
        onAdClosed = { actions.onAdClosed() },
    )
}
