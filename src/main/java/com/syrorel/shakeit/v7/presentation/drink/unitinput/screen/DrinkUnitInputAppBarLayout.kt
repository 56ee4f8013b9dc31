/*
 * Draws a full-width app bar of the theme's app-bar height holding only a tinted close icon at the
 * end edge. Tapping the icon calls the caller's onBackButtonClick; the bar keeps no state of its
 * own.
 */
package com.syrorel.shakeit.v7.presentation.drink.unitinput.screen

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
import com.syrorel.shakeit.v7.compose.theme.ShakeItTheme

@Composable
fun DrinkUnitInputAppBar(
    onBackButtonClick: () -> Unit,
) {
    // With Arrangement.End, the single icon is pushed to the trailing edge, and CenterVertically
    // centres it within the taller bar.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(ShakeItTheme.dimens.appBarHeight),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The clip comes before clickable so the press ripple that clickable draws is confined to
        // the circle rather than the square icon bounds.
        Image(
            painter = painterResource(id = R.drawable.ic_close),
            contentDescription = null,
            modifier = Modifier
                .size(ShakeItTheme.dimens.appBarIconSize)
                .clip(CircleShape)
                .clickable(onClick = onBackButtonClick),
            alignment = Alignment.Center,
            contentScale = ContentScale.FillHeight,
            colorFilter = ColorFilter.tint(ShakeItTheme.colors.mainTextColor),
        )
    }
}
