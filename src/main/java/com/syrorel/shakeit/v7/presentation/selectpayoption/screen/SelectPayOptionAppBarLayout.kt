/*
 * Draws a full-width, fixed-height app bar that has no background of its own and holds only a
 * tinted close icon, which Arrangement.End pushes to the end edge. The icon size and tint come
 * from the theme composition locals. Tapping the icon calls onBackButtonClick and does nothing
 * else.
 */
package com.syrorel.shakeit.v7.presentation.selectpayoption.screen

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
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.syrorel.shakeit.R
import com.syrorel.shakeit.v7.compose.theme.LocalShakeItColors
import com.syrorel.shakeit.v7.compose.theme.LocalShakeItDimensions

@Composable
fun SelectPayOptionAppBar(
    onBackButtonClick: () -> Unit
) {
    // No background modifier is set, so whatever lies behind the row shows through.
    // Arrangement.End places the single icon at the trailing edge.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(LocalShakeItDimensions.current.appBarHeight),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.End
    ) {
        // clip comes before clickable so the press ripple is drawn as a circle. The SrcIn tint
        // recolors the close drawable to the app-bar content color.
        Image(
            modifier = Modifier
                .size(LocalShakeItDimensions.current.appBarIconSize)
                .clip(CircleShape)
                .clickable(onClick = onBackButtonClick),
            alignment = Alignment.Center,
            contentScale = ContentScale.Fit,
            painter = painterResource(id = R.drawable.ic_close),
            contentDescription = null,
            colorFilter = ColorFilter.tint(
                color = LocalShakeItColors.current.appBarContent,
                blendMode = BlendMode.SrcIn
            )
        )
    }
}
