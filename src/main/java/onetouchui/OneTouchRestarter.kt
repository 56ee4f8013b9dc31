/*
 * Captures every argument of AppUiHelpers.OneTouchMissionScreen so that the composition can call
 * it again when its scope restarts.
 */
package onetouchui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.y_2
import androidx.databinding.AppUiHelpers
import com.syrorel.shakeit.v7.presentation.mission.AdViewInfo
import com.syrorel.shakeit.v7.presentation.mission.onetouch.OneTouchMissionViewModel

/** Runs the one-touch mission screen (kind 0) again when its scope recomposes, with the same arguments. */
class OneTouchRestarter(
    private val viewModel: OneTouchMissionViewModel?,
    private val ad: AdViewInfo,
    private val primaryAction: () -> Unit,
    private val secondaryAction: () -> Unit,
    private val onEvent: (Any?) -> Unit,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        // The restart's own flags are ignored; the captured ones, with their lowest bit set, are
        // passed through y_2.K instead.
        AppUiHelpers.OneTouchMissionScreen(viewModel, ad, primaryAction, secondaryAction, onEvent, composer, y_2.K(changed or 1))
    }
}
