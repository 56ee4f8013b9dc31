/*
 * Draws the fixed-height top bar of the alarm tone picker, with a back icon on the left, a
 * one-line bold title in the middle and an empty slot on the right. The back icon and the
 * right-hand Spacer both use appBarButtonSize, so the weighted title gets the same space on either
 * side and its centered text lines up with the bar's middle.
 */
package com.syrorel.shakeit.v7.presentation.alarmtoneselect.screen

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
import com.syrorel.shakeit.v7.compose.theme.appColors
import com.syrorel.shakeit.v7.compose.theme.appDimens
import com.syrorel.shakeit.v7.compose.theme.dpToSp

@Composable
fun AlarmToneSelectAppBar(
    onBackClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(appDimens().appBarHeight)
            .background(appColors().appBarBackground),
    ) {
        // Clipping comes before clickable, so the press ripple is drawn inside the circle instead
        // of the square bounds; FillHeight scales the icon to the button's height.
        Image(
            modifier = Modifier
                .size(appDimens().appBarButtonSize)
                .clip(CircleShape)
                .clickable(onClick = onBackClick),
            painter = painterResource(id = R.drawable.ic_back),
            contentDescription = null,
            colorFilter = ColorFilter.tint(appColors().appBarContent),
            alignment = Alignment.Center,
            contentScale = ContentScale.FillHeight,
        )
        // weight(1f) gives the title all the width the two fixed-size side slots leave. A long
        // label is cut to one line with an ellipsis, so it never pushes the Spacer out or makes
        // the bar taller.
        Text(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = appDimens().appBarTitleHorizontalPadding)
                .align(Alignment.CenterVertically),
            text = stringResource(id = R.string.alarmedit_label_alarm_music),
            color = appColors().appBarContent,
            fontSize = appDimens().appBarTitleTextSize.dpToSp(),
            textAlign = TextAlign.Center,
            fontWeight = FontWeight.Bold,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        // Balances the back button so the title stays centered
        Spacer(
            modifier = Modifier
                .width(appDimens().appBarButtonSize),
        )
    }
}
