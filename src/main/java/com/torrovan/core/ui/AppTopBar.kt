/*
 * Lays out a 56 dp row with the title in the theme's primary content colour, filling the free
 * width, followed by one icon button per action in list order.
 */
package com.torrovan.core.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import theme.LocalAppColors

/** The app's top bar: the title at the start and an icon button for each action at the end. */
@Composable
fun AppTopBar(modifier: Modifier = Modifier, title: String, actions: List<TopAppBarIconInfo>) {
    Row(modifier = modifier.height(56.dp), verticalAlignment = Alignment.CenterVertically) {
        // The theme's colour value goes through toULong because Color's constructor takes the
        // packed ULong form. Weight 1 lets the title take all leftover width, which pushes the
        // buttons to the end.
        Text(
            text = title,
            color = Color(LocalAppColors.current.contentPrimary().toULong()),
            modifier = Modifier.weight(1f).padding(horizontal = 16.dp),
        )
        // An empty action list leaves the title alone in the row.
        for (action in actions) {
            IconButton(onClick = action.onClick) {
                Icon(painter = painterResource(action.icon), contentDescription = null)
            }
        }
    }
}
