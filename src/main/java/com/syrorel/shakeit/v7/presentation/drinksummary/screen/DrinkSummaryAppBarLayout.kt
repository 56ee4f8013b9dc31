/*
 * Draws the summary step's app bar as a row filled with the theme outline colour: a tinted back
 * icon at the start, the summary title in the middle, and a trailing spacer. The title takes
 * whatever width the two fixed-size ends leave, and the spacer balances the icon so centred text
 * lands in the middle of the bar. Tapping the icon only forwards to onBackButtonClick; nothing
 * here holds state.
 */
package com.syrorel.shakeit.v7.presentation.drinksummary.screen

import androidx.compose.ui.materialize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.DpToSp
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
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
import com.syrorel.shakeit.v7.compose.theme.ShakeItTheme

@Composable
fun DrinkSummaryAppBar(
    onBackButtonClick: () -> Unit
) {
    // No verticalAlignment is set, so children sit at the top unless they align themselves, as the
    // title does.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(ShakeItTheme.dimens.appBarHeight)
            .background(ShakeItTheme.colors.outlineColor)
    ) {
        // The icon has a fixed size, so its width is subtracted before the weighted title is
        // measured; the clip before clickable keeps the press ripple circular.
        Image(
            painter = painterResource(id = R.drawable.ic_back),
            contentDescription = null,
            modifier = Modifier
                .size(ShakeItTheme.dimens.appBarIconSize)
                .clip(CircleShape)
                .clickable(onClick = onBackButtonClick),
            alignment = Alignment.Center,
            contentScale = ContentScale.FillHeight,
            colorFilter = ColorFilter.tint(ShakeItTheme.colors.mainTextColor),
        )
        // With weight(1f), the title gets all remaining width: if the bar were 360dp wide and each
        // end 48dp, it would get 264dp. Since wrapContentHeight keeps it only as tall as its text,
        // align can centre it vertically. The chain is passed through materialize with the current
        // composer before align is appended. With one line and an ellipsis, a long title is cut
        // short instead of making the bar taller. The font size is whatever DpToSp.z0 returns for
        // the theme's title dimension.
        Text(
            text = stringResource(id = R.string.step_label_summary),
            modifier = currentComposer.materialize(
                Modifier
                    .weight(1f)
                    .fillMaxWidth()
                    .wrapContentHeight()
            ).align(Alignment.CenterVertically),
            color = ShakeItTheme.colors.mainTextColor,
            fontSize = DpToSp.z0(ShakeItTheme.dimens.appBarTitleTextSize, currentComposer),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // Same width as the back icon so the title stays centred
        Spacer(
            modifier = Modifier
                .width(ShakeItTheme.dimens.appBarIconSize)
        )
    }
}
