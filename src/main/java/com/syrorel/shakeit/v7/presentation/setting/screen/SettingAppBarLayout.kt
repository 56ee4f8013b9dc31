/*
 * Draws the settings screen's top bar at a fixed appBarHeight. It holds a back icon tinted with
 * onSurface that calls onBackButtonClick when tapped, a bold one-line title from a string
 * resource, and a trailing spacer. Sizes and colors are read from the LocalDp and LocalColor
 * composition locals, so the bar follows whatever values those provide. It keeps no state, and
 * what back does is left to the caller.
 */
package com.syrorel.shakeit.v7.presentation.setting.screen

import com.syrorel.shakeit.v7.compose.theme.LocalColor

import com.syrorel.shakeit.v7.compose.theme.LocalDp
import com.syrorel.shakeit.v7.compose.theme.dpToSp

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
fun SettingAppBar(onBackButtonClick: () -> Unit) {
    // With Alignment.Top the back icon sits against the top edge of the bar. Only the title opts
    // out, through its own align(CenterVertically).
    Row(
        Modifier
            .fillMaxWidth()
            .height(LocalDp.current.appBarHeight)
            .background(LocalColor.current.background),
        verticalAlignment = Alignment.Top
    ) {
        // The circular clip comes before clickable, so the press ripple is drawn inside a circle
        // of iconSize rather than a square.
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
        // weight(1f) gives the title all the width left after the icon and spacer. For example, a
        // 360 dp bar with a 24 dp icon leaves 312 dp, minus paddingHorizontal on each side. Longer
        // text is cut to one line with an ellipsis.
        Text(
            text = stringResource(id = R.string.setting_label_setting),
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
