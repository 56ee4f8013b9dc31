/*
 * Draws a full-width app bar for the drink input screen with one tinted close icon placed at its
 * right end. Tapping the icon calls the caller's onBackButtonClick. Bar height, icon size and tint
 * are read from the ShakeIt theme composition locals each time it composes.
 */
package com.syrorel.shakeit.v7.presentation.drink.input.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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

/**
 * Holds no state of its own, so what the close tap does is decided entirely by the caller.
 */
@Composable
fun DrinkInputAppBar(
    onBackButtonClick: () -> Unit
) {
    // With a single child, Arrangement.End puts the icon at the right edge, and vertical centering
    // keeps it in the middle of appBarHeight.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(LocalShakeItDimensions.current.appBarHeight),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.End,
    ) {
        // clip is applied before clickable, so touch feedback is drawn inside the circle rather
        // than the square icon bounds.
        Image(
            modifier = Modifier
                .size(LocalShakeItDimensions.current.iconSize)
                .clip(CircleShape)
                .clickable(onClick = onBackButtonClick),
            painter = painterResource(id = R.drawable.ic_close),
            contentDescription = null,
            alignment = Alignment.Center,
            contentScale = ContentScale.FillHeight,
            colorFilter = ColorFilter.tint(LocalShakeItColors.current.contentColor),
        )
    }
}
