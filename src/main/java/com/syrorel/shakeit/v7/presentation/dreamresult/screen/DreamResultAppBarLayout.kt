/*
 * Builds a top bar: a full-width row of height x16 holding one circular back icon tinted with the
 * theme's primaryIcon color. Tapping the icon calls the caller's onBackClick, and the bar holds no
 * state of its own.
 */
package com.syrorel.shakeit.v7.presentation.dreamresult.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import com.syrorel.shakeit.R
import com.syrorel.shakeit.v7.compose.theme.ProvideShakeItTheme

@Composable
fun DreamResultAppBarLayout(
    onBackClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(ProvideShakeItTheme.dimens.x16)
    ) {
        // clip comes before clickable so the press ripple stays inside the circle, and the null
        // contentDescription gives screen readers no label for it.
        Image(
            modifier = Modifier
                .size(ProvideShakeItTheme.dimens.iconSize)
                .clip(CircleShape)
                .clickable(onClick = onBackClick),
            painter = painterResource(id = R.drawable.ic_back),
            contentDescription = null,
            colorFilter = ColorFilter.tint(color = ProvideShakeItTheme.colors.primaryIcon),
        )
    }
}
