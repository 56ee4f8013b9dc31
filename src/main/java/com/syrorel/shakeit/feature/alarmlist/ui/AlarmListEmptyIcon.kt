/*
 * Draws one bell-plus icon tinted with the theme's primary color, centered inside a Box.
 */
package com.syrorel.shakeit.feature.alarmlist.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.syrorel.shakeit.R
import com.torrovan.core.ui.NormalIcon

@Composable
fun AlarmListEmptyIcon() {
    // The Box adds no size or padding, so it wraps the icon and the centering applies within those
    // bounds.
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.Center,
    ) {
        NormalIcon(
            painterResource(R.drawable.ic_bell_plus),
            tint = MaterialTheme.colorScheme.primary,
        )
    }
}
