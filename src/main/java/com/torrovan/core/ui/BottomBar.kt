/*
 * Draws a full-width, 64 dp row on the theme's surface colour and centres the caller's items
 * vertically; the items run in RowScope, so they can use weight.
 */
package com.torrovan.core.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import theme.LocalAppColors

/** The app's bottom bar: its items side by side, evenly spaced, on the theme's surface colour. */
@Composable
fun BottomBar(modifier: Modifier = Modifier, content: @Composable RowScope.() -> Unit) {
    // SpaceAround gives each item equal room, with half a gap before the first item and after the
    // last.
    Row(
        modifier = modifier.fillMaxWidth().background(Color(LocalAppColors.current.surfaceColor.toULong())).height(64.dp),
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.CenterVertically,
        content = content,
    )
}
