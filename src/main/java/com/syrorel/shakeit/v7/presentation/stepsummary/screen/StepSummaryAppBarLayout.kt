/*
 * Draws the summary screen's top bar on the app bar background color. It holds a back icon that
 * invokes the given callback, a bold one-line title centered in the remaining width, and a
 * trailing spacer as wide as the icon. Sizes and colors come from AppTheme, and no state is kept.
 */
package com.syrorel.shakeit.v7.presentation.stepsummary.screen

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
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

import com.syrorel.shakeit.R

import com.syrorel.shakeit.v7.compose.theme.AppTheme

@Composable
fun StepSummaryAppBar(onBackButtonClick: () -> Unit) {
    // The row aligns its children to the top, so the back icon sits at the top edge whenever
    // appBarHeight is larger than appBarIconSize. The title below overrides this with its own
    // align. The background fills the full width and the fixed height.
    Row(
        Modifier
            .fillMaxWidth()
            .height(AppTheme.dimensions.appBarHeight)
            .background(AppTheme.colors.appBarBackground),
        verticalAlignment = Alignment.Top
    ) {
        // Clip comes before clickable so the press ripple is drawn inside the circle rather than
        // the square bounds.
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

        // align(CenterVertically) centers only the title in the bar, despite the row's top
        // alignment. Converting the dp size with toSp divides by the font scale, so the text does
        // not follow the user's font setting: at scale 2.0, 18dp becomes 9sp and still renders
        // 18dp tall.
        Text(
            text = stringResource(R.string.step_label_summary),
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
