/*
 * Draws a fixed-height top bar that holds only a back icon, tinted with the theme's app bar
 * colour. Taps on the icon go straight to onBackClick, and it keeps no state.
 */
package com.syrorel.shakeit.v7.presentation.dreaminput.screen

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
import com.syrorel.shakeit.v7.compose.theme.LocalShakeItColors
import com.syrorel.shakeit.v7.compose.theme.LocalShakeItDimensions

@Composable
fun DreamInputAppBarLayout(onBackClick: () -> Unit) {
    val dimens = LocalShakeItDimensions.current

    // No verticalAlignment is given, so the icon sits at the top of the bar whenever iconSize is
    // smaller than appBarHeight.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(dimens.appBarHeight)
    ) {
        val colors = LocalShakeItColors.current
        // The contentDescription is null, so accessibility services get no label for this button.
        // The clip comes before clickable, so the ripple is bounded by the circle.
        Image(
            painter = painterResource(id = R.drawable.ic_back),
            contentDescription = null,
            modifier = Modifier
                .size(dimens.iconSize)
                .clip(CircleShape)
                .clickable(onClick = onBackClick),
            alignment = Alignment.Center,
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(colors.appBarIcon)
        )
    }
}
