/*
 * Draws the step screen's top bar: a back icon on the left that calls the given callback, a bold
 * one-line title filling the middle, and a spacer on the right. All sizes and colors are read from
 * AppTheme, and the composable keeps no state of its own.
 */
package com.syrorel.shakeit.v7.presentation.step.screen

import androidx.compose.foundation.Image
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
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

import com.syrorel.shakeit.R

import com.syrorel.shakeit.v7.compose.theme.AppTheme

@Composable
fun StepAppBar(onBackButtonClick: () -> Unit) {
    // Every child is centered vertically in the fixed-height row, so the icon and the title line
    // up whatever the icon size.
    Row(
        Modifier
            .fillMaxWidth()
            .height(AppTheme.dimensions.appBarHeight),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Clipping to a circle before clickable keeps the press ripple inside the circle, and
        // swapping the two would draw a square ripple. The tint recolors the drawable with the
        // bar's content color.
        Image(
            painter = painterResource(id = R.drawable.ic_back),
            contentDescription = null,
            modifier = Modifier
                .size(AppTheme.dimensions.appBarIconSize)
                .clip(CircleShape)
                .clickable(onClick = onBackButtonClick),
            alignment = Alignment.Center,
            contentScale = ContentScale.FillHeight,
            colorFilter = ColorFilter.tint(AppTheme.colors.appBarContent)
        )

        // Weight 1 gives the title all the width left between the icon and the spacer. One line
        // with ellipsis cuts long text off instead of making the bar taller. The dp size is turned
        // into sp by dividing by the font scale, so the text keeps its physical size: at scale
        // 1.3, 20dp gives about 15.4sp, which renders back at 20dp.
        Text(
            text = stringResource(R.string.step_label_step),
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = AppTheme.dimensions.appBarTitleSize)
                .align(Alignment.CenterVertically),
            color = AppTheme.colors.appBarContent,
            fontSize = with(LocalDensity.current) { AppTheme.dimensions.appBarTitleSize.toSp() },
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // Same width as the back button so the title stays centered.
        Spacer(Modifier.width(AppTheme.dimensions.appBarIconSize))
    }
}
