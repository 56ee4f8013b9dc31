/*
 * Draws a full-width app bar row whose only child is a tinted back icon, and tapping the icon
 * calls the caller's onBackClick lambda. The bar's height, the icon size and both colors are read
 * from ThemeDimens.current and ThemeColors.current each time it composes, so the bar follows
 * whatever theme values are in effect.
 */
package com.syrorel.shakeit.v7.presentation.alarmtalkshop.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import com.syrorel.shakeit.v7.compose.theme.ThemeColors
import com.syrorel.shakeit.v7.compose.theme.ThemeDimens

@Composable
internal fun AlarmTalkShopAppBar(
    onBackClick: () -> Unit
) {
    // The row reuses the alarm list app bar height. The icon sits at the row's start and is
    // aligned by the Row defaults.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(ThemeDimens.current.alarmListAppBarLayoutHeight())
            .background(ThemeColors.current.mainBackground())
    ) {
        // Clip comes before clickable, so the click indication is drawn inside a circle. With a
        // null contentDescription, accessibility services read no label for this button.
        Image(
            modifier = Modifier
                .size(ThemeDimens.current.alarmListAppBarIconSize())
                .clip(CircleShape)
                .clickable(onClick = onBackClick),
            painter = painterResource(R.drawable.ic_back),
            alignment = Alignment.Center,
            contentScale = ContentScale.FillHeight,
            colorFilter = ColorFilter.tint(ThemeColors.current.thirdContent()),
            contentDescription = null,
        )
    }
}
