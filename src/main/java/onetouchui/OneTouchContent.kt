/*
 * Builds the one-touch mission's screen inputs from the view model at composition time and hands
 * them to OneTouchScreens.Mission with no scaffold padding.
 */
package onetouchui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.syrorel.shakeit.v7.presentation.mission.AdViewInfo
import com.syrorel.shakeit.v7.presentation.mission.onetouch.OneTouchMissionViewModel

/**
 * The one-touch mission's content for its view model: the ringing alarm with the banner [ad];
 * turning the alarm off reports to [onEvent], a banner tap saves the ad-click time, and the
 * banner's ad opening and closing run [onAdOpened] and [onAdClosed].
 */
class OneTouchContent(
    private val viewModel: OneTouchMissionViewModel?,
    private val ad: AdViewInfo?,
    private val onAdOpened: () -> Unit,
    private val onEvent: (Any?) -> Unit,
    private val onAdClosed: () -> Unit,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The view model is dereferenced only when this content composes, so a null one throws
        // here rather than at construction, and the alarm is read from it again on every run.
        val content: @Composable () -> Unit = {
            val viewModel = viewModel!!
            OneTouchScreens.Mission(
                OneTouchUiState(viewModel.alarm, ad),
                OneTouchActions({ onEvent(Unit) }, { viewModel.performSaveAdClickTimestamp() }),
                OneTouchEvents(onAdOpened, onAdClosed),
                null,
            )
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
