/*
 * Draws the top bar of the after-alarm screen. It is a full-width row at the theme's app-bar
 * height that holds one tinted close icon, and the icon passes taps to the caller's onCloseClick.
 */
package com.syrorel.shakeit.v7.presentation.afteralarm.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.syrorel.shakeit.R
import com.syrorel.shakeit.v7.compose.theme.AppTheme

/**
 * Keeps no state of its own, and each tap calls onCloseClick directly, so the caller decides what
 * closing does.
 */
@Composable
fun AfterAlarmAppBar(onCloseClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(AppTheme.dimens.appBarHeight)
    ) {
        // The clip comes before clickable, so the tap ripple is drawn inside the circle, and the
        // tint recolours the drawable with onSurface.
        Image(
            painter = painterResource(id = R.drawable.ic_close),
            contentDescription = null,
            modifier = Modifier
                .size(AppTheme.dimens.xLarge)
                .clip(CircleShape)
                .clickable(
                    onClick = onCloseClick,
                ),
            alignment = Alignment.Center,
            contentScale = ContentScale.FillHeight,
            colorFilter = ColorFilter.tint(color = AppTheme.colors.onSurface)
        )
    }
}
