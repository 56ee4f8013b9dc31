/*
 * Draws the sleep screen's top bar at a fixed appBarHeight on the surface color. It holds a back
 * icon that calls onBackButtonClick when tapped, a bold one-line sleep title, and a trailing
 * spacer. Sizes and colors come from the LocalDp and LocalColor composition locals, and the
 * composable keeps no state of its own.
 */
package com.syrorel.shakeit.v7.presentation.sleep.screen

import com.syrorel.shakeit.v7.compose.theme.LocalColor
import com.syrorel.shakeit.v7.compose.theme.dpToSp

import com.syrorel.shakeit.v7.compose.theme.LocalDp

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.syrorel.shakeit.R

@Composable
fun SleepAppBar(onBackButtonClick: () -> Unit) {
    // Unlike SettingAppBar, the Row centers every child vertically, so the back icon and the title
    // share one center line.
    Row(
        Modifier
            .fillMaxWidth()
            .height(LocalDp.current.appBarHeight)
            .background(LocalColor.current.surface),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The order size, clip, clickable bounds the press ripple to a circle of iconSize. If
        // clickable came before clip, the ripple would fill the square.
        Image(
            painter = painterResource(id = R.drawable.ic_back),
            contentDescription = null,
            modifier = Modifier
                .size(LocalDp.current.iconSize)
                .clip(CircleShape)
                .clickable(onClick = onBackButtonClick),
            alignment = Alignment.Center,
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(color = LocalColor.current.onSurface)
        )
        // weight(1f) hands the title whatever width the icon and spacer leave. For example, a 400
        // dp bar with a 24 dp icon leaves 352 dp before horizontal padding. maxLines = 1 with
        // Ellipsis truncates instead of wrapping.
        Text(
            text = stringResource(id = R.string.sleep_label_sleep),
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = LocalDp.current.paddingHorizontal)
                .align(alignment = Alignment.CenterVertically),
            color = LocalColor.current.onSurface,
            fontSize = dpToSp(LocalDp.current.titleTextSize),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // Balances the back icon so the title stays centered
        Spacer(modifier = Modifier.width(LocalDp.current.iconSize))
    }
}
