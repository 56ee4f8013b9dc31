/*
 * Builds one setting row with 16 dp side and 8 dp vertical padding; the title takes all the width
 * left over, so the switch sits at the end.
 */
@file:JvmName("LabeledSwitch")

package com.torrovan.core.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A setting row: its title, and the app switch at the end showing [checked]. */
@Composable
fun LabeledSwitchRow(title: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit, modifier: Modifier) {
    // modifier has no default, so every caller must pass one; it is applied before fillMaxWidth
    // and the padding.
    Row(
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = title, modifier = Modifier.weight(1f))
        AppSwitch(checked = checked, onCheckedChange = onCheckedChange)
    }
}
