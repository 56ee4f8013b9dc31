/*
 * Wraps Material 3's Switch and passes the state, the callback and the modifier through unchanged,
 * so the app's switches share one place to restyle.
 */
package com.torrovan.core.ui

import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The app's on/off switch: shows [checked] and reports each flip to [onCheckedChange]. */
@Composable
fun AppSwitch(checked: Boolean, onCheckedChange: (Boolean) -> Unit, modifier: Modifier = Modifier) {
    Switch(checked = checked, onCheckedChange = onCheckedChange, modifier = modifier)
}
