/*
 * Runs the touch mission from two view-model flows. progress is collected as state, handed to
 * TouchMissionScreen, and completes the mission once it reaches 1 or more. Each tap raises
 * progressInput by one. The tap reads progressInput before raising it, so only a tap that finds 0
 * calls onStartMissionClick.
 */
@file:JvmName("TouchMissionHostContent")

package touchmission

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.syrorel.shakeit.v7.presentation.mission.AdViewInfo
import com.syrorel.shakeit.v7.presentation.mission.touch.TouchMissionViewModel
import com.syrorel.shakeit.v7.presentation.mission.touch.screen.TouchMissionScreen
import kotlinx.coroutines.flow.update

/**
 * The touch mission over its view model: each tap counts toward the goal (the first one starts
 * the mission), and reaching the goal completes it. No ad is shown here.
 */
@Composable
fun TouchMissionHostScreen(viewModel: TouchMissionViewModel, onStartMissionClick: () -> Unit, onMissionComplete: () -> Unit) {
    val progress = viewModel.progress.collectAsState()
    if (progress.value >= 1f) {
        // Keyed on Unit, the effect launches once while progress stays at or above 1. It runs
        // again only if progress drops below 1 and then comes back.
        LaunchedEffect(Unit) { onMissionComplete() }
    }
    TouchMissionScreen(
        lifecycleOwner = LocalLifecycleOwner.current,
        alarmEntity = viewModel.alarm,
        progressState = progress,
        adViewInfoState = remember { mutableStateOf<AdViewInfo?>(null) },
        onClick = {
            if (viewModel.progressInput.value == 0) onStartMissionClick()
            viewModel.progressInput.update { it + 1 }
        },
        onAdClick = {},
        onAdOpened = {},
        onAdClosed = {},
    )
}
