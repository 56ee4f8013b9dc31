/*
 * Draws the drink screen's app bar from left to right: a back icon, a bold single-line title from
 * a string resource, and a trailing spacer as wide as the icon. Tapping the icon calls
 * onBackButtonClick. Bar height, icon size, text size and colour are read from the theme
 * composition locals each time it composes.
 */
package com.syrorel.shakeit.v7.presentation.drink.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.z0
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
import androidx.compose.ui.unit.dp
import com.syrorel.shakeit.R
import com.syrorel.shakeit.v7.compose.theme.LocalShakeItColors
import com.syrorel.shakeit.v7.compose.theme.LocalShakeItDimensions

/**
 * Holds no state of its own, so where the back tap leads is up to the caller.
 */
@Composable
fun DrinkAppBar(
    onBackButtonClick: () -> Unit
) {
    // Arrangement.Start lays the children out in order, and the weighted title takes whatever
    // width the fixed-size icon and spacer leave over.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(LocalShakeItDimensions.current.appBarHeight),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // clip comes before clickable so the touch feedback stays inside a circle of iconSize.
        Image(
            modifier = Modifier
                .size(LocalShakeItDimensions.current.iconSize)
                .clip(CircleShape)
                .clickable(onClick = onBackButtonClick),
            painter = painterResource(id = R.drawable.ic_back),
            contentDescription = null,
            alignment = Alignment.Center,
            contentScale = ContentScale.FillHeight,
            colorFilter = ColorFilter.tint(LocalShakeItColors.current.contentColor),
        )

        // weight(1f) sizes the title to the leftover width. For example, a 360dp bar with 24dp
        // icons leaves 312dp, and after 16dp of padding on each side 280dp remains for text.
        // Titles longer than that are cut to one line ending in an ellipsis.
        Text(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 16.dp)
                .align(Alignment.CenterVertically),
            text = stringResource(id = R.string.drink_label_water),
            color = LocalShakeItColors.current.contentColor,
            fontSize = z0(LocalShakeItDimensions.current.regularTextStyle),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )

        // Balances the back icon so the title stays centered
        Spacer(modifier = Modifier.width(LocalShakeItDimensions.current.iconSize))
    }
}
