/*
 * A composable body object that holds the edit-alarm sound states and actions; invoke either skips
 * its group or draws EditAlarmSectionCalls.soundSettings with them.
 */
package settings

import androidx.compose.runtime.Composer
import com.syrorel.shakeit.v8.feature.editalarm.main.EditAlarmEffect
import com.syrorel.shakeit.v8.feature.editalarm.main.EditAlarmUiActions
import com.syrorel.shakeit.v8.feature.editalarm.main.HomeButtonProtectSwitchUiState
import com.syrorel.shakeit.v8.feature.editalarm.main.ToneSwitchUiState
import com.syrorel.shakeit.v8.feature.editalarm.main.VibrationSwitchUiState
import com.syrorel.shakeit.v8.feature.editalarm.main.ui.EditAlarmSectionCalls

/** The edit-alarm sound card's content (a composable lambda body): tone, vibration, home-button protection. */
class SoundSettingsContent(
    private val toneSwitch: ToneSwitchUiState,
    private val actions: EditAlarmUiActions,
    private val tone: EditAlarmEffect,
    private val vibration: VibrationSwitchUiState,
    private val homeButtonProtect: HomeButtonProtectSwitchUiState,
    kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Skipping happens only when the low two bits of changed are 2 and the composer is
        // skipping, e.g. changed 6 may skip while changed 3 always draws.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Flags 0 are passed instead of forwarding changed.
            EditAlarmSectionCalls.soundSettings(toneSwitch, actions, tone, vibration, homeButtonProtect, composer, 0)
        }
    }
}
