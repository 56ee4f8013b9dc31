/*
 * Draws a fixed-height app bar: a tinted back icon at the start, a centered bold single-line title
 * from a string resource, and an empty spacer at the end. Height, icon size, title size and colors
 * are read from the LocalShakeItDimensions and LocalShakeItColors composition locals, so the bar
 * follows whatever theme values are provided. Tapping the icon only invokes the caller's
 * onBackButtonClick, so any navigation is up to the caller.
 */
package com.syrorel.shakeit.v7.presentation.notificationsetting.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.syrorel.shakeit.R
import com.syrorel.shakeit.v7.compose.theme.LocalShakeItColors
import com.syrorel.shakeit.v7.compose.theme.LocalShakeItDimensions
import com.syrorel.shakeit.v7.compose.theme.dpToSp

/**
 * Holds no state of its own and reports back presses only through onBackButtonClick.
 */
@Composable
fun NotificationSettingAppBar(
    onBackButtonClick: () -> Unit
) {
    // The background and height apply to the whole row, and vertical centering keeps the icon and
    // the title on the same midline.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(LocalShakeItDimensions.current.appBarHeight)
            .background(
                color = LocalShakeItColors.current.appBarBackground
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // clip comes before clickable so the press ripple is drawn as a circle rather than a
        // square. The SrcIn tint recolors the drawable's opaque pixels to the app-bar content
        // color.
        Image(
            modifier = Modifier
                .size(LocalShakeItDimensions.current.appBarIconSize)
                .clip(CircleShape)
                .clickable(onClick = onBackButtonClick),
            alignment = Alignment.Center,
            contentScale = ContentScale.Fit,
            painter = painterResource(id = R.drawable.ic_back),
            contentDescription = null,
            colorFilter = ColorFilter.tint(
                color = LocalShakeItColors.current.appBarContent,
                blendMode = BlendMode.SrcIn
            )
        )
        // weight(1f) gives the title all the width left after the icon and the spacer. With
        // softWrap off and maxLines 1, a long title is cut with an ellipsis instead of making the
        // bar taller.
        Text(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .wrapContentHeight()
                .align(Alignment.CenterVertically),
            text = stringResource(id = R.string.notificationsetting_label_notification),
            fontWeight = FontWeight.Bold,
            color = LocalShakeItColors.current.appBarContent,
            fontSize = dpToSp(LocalShakeItDimensions.current.appBarTitleSize),
            textAlign = TextAlign.Center,
            softWrap = false,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        // Reserves the same width as the icon on the far side so the centered title lines up with
        // the bar's center. For example, if appBarIconSize were 48dp, each side would take 48dp
        // and the title area would be symmetric.
        Spacer(
            modifier = Modifier
                .width(LocalShakeItDimensions.current.appBarIconSize)
        )
    }
}
