/*
 * Draws the alarm list's top bar as one row: a bold title followed by two tinted icon buttons. It
 * holds no state. Each tap goes straight to the lambda the caller passed in, so the hosting screen
 * decides what happens. Bar height, icon size, text size and tint all come from appDimens() and
 * appColors(), so a theme change restyles the bar without edits here.
 */
package com.syrorel.shakeit.v7.presentation.main.alarmlist.screen

import androidx.compose.animation.a_2
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.DpToSp
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

import com.syrorel.shakeit.R

import com.syrorel.shakeit.v7.compose.theme.appColors
import com.syrorel.shakeit.v7.compose.theme.appDimens

/**
 * Neither icon has a disabled state, so both callbacks can fire on any tap.
 */
@Composable
fun AlarmListAppBar(onAddButtonClick: () -> Unit, onSettingButtonClick: () -> Unit) {
    // The row's height is fixed at appBarHeight, and its children are centred vertically, so icons
    // smaller than the bar sit in its middle.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(appDimens().appBarHeight),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The title takes weight(1f), so it fills whatever width the two fixed-size icons leave
        // and pushes them to the end of the row. The a_2.b and DpToSp.z0 calls are left as they
        // stand.
        Text(
            text = stringResource(R.string.alarmlist_label_alarm),
            modifier = a_2.b(currentComposer, Modifier, 0f, 2)
                .weight(1f),
            color = appColors().primaryContent,
            fontSize = DpToSp.z0(appDimens().titleTextSize, currentComposer),
            fontWeight = FontWeight.W800
        )

        // Clipping to CircleShape before clickable keeps the press ripple round inside the square
        // iconButtonSize. The SrcIn tint repaints the drawable's opaque pixels in primaryContent.
        Image(
            painter = painterResource(R.drawable.ic_add),
            contentDescription = null,
            modifier = Modifier
                .size(appDimens().iconButtonSize)
                .clip(CircleShape)
                .clickable { onAddButtonClick() },
            alignment = Alignment.Center,
            contentScale = ContentScale.FillHeight,
            colorFilter = ColorFilter.tint(appColors().primaryContent, BlendMode.SrcIn)
        )

        // This icon uses the same size, clip and tint as the add icon but calls
        // onSettingButtonClick, so keep the two in step when restyling.
        Image(
            painter = painterResource(R.drawable.ic_more_26),
            contentDescription = null,
            modifier = Modifier
                .size(appDimens().iconButtonSize)
                .clip(CircleShape)
                .clickable { onSettingButtonClick() },
            alignment = Alignment.Center,
            contentScale = ContentScale.FillHeight,
            colorFilter = ColorFilter.tint(appColors().primaryContent, BlendMode.SrcIn)
        )
    }
}
