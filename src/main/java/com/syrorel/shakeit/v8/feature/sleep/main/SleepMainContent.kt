/*
 * Renders one row: the sleep label fills the free width and the switch sits at the end. The
 * switch's checked value comes from sleepOnFlow, collected as Compose state, so a new value
 * redraws the row. A toggle is handed to the switch handler instead of changing local state, so
 * the switch only moves once the flow reports the stored value.
 */
package com.syrorel.shakeit.v8.feature.sleep.main

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.syrorel.shakeit.R

/**
 * The sleep card's body (ComposeHelpers.SleepMainCard): the sleep label and the switch that turns
 * sleep tracking on or off through the screen's switch handler; the switch shows the view model's
 * switch state (sleepOnFlow) and waits (disabled) while [state] is still the unmapped SleepTimeUiUnit.
 */
@Composable
fun SleepMainContent(state: Any?, actions: SleepScreenActions) {
    // sleepOnFlow must hold a BooleanSleepState; any other value, or null, fails this cast.
    val sleepOn = (actions.onSwitchChanged.viewModel.sleepOnFlow.collectAsState().value as BooleanSleepState).on
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(R.string.sleep_label_sleep),
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.titleMedium,
        )
        // The switch is disabled only while the state is SleepTimeUiUnit; any other value,
        // including null, leaves it usable.
        Switch(
            checked = sleepOn,
            onCheckedChange = { actions.onSwitchChanged.setSleepOn(it) },
            enabled = state !is SleepTimeUiUnit,
        )
    }
}
