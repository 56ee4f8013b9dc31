/*
 * Lays out the one-touch mission screen: Mission unpacks the state, action and event holders into
 * OneTouchMissionScreen's parameters, inside a Box that applies optional padding.
 */
package onetouchui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.syrorel.shakeit.v7.presentation.mission.onetouch.screen.OneTouchMissionScreen

/** The one-touch mission screen for a state, its actions and its events (see [OneTouchBody], [OneTouchContent]). */
internal object OneTouchScreens {
    @Composable
    fun Mission(uiState: OneTouchUiState, actions: OneTouchActions, events: OneTouchEvents, padding: PaddingValues?) {
        // This State's value follows the latest ad on each recomposition, so the screen sees a
        // banner loaded later through the same state object.
        val adState = rememberUpdatedState(uiState.ad)
        // Null padding means the caller has no scaffold, which is what OneTouchContent passes.
        Box(modifier = if (padding != null) Modifier.padding(padding) else Modifier) {
            OneTouchMissionScreen(
                lifecycleOwner = LocalLifecycleOwner.current,
                alarmEntity = uiState.alarm,
                adViewInfoState = adState,
                onDismissButtonClick = actions.onDismiss,
                onAdClick = actions.onAdClick,
                onAdOpened = events.onAdOpened,
                onAdClosed = events.onAdClosed,
            )
        }
    }
}
