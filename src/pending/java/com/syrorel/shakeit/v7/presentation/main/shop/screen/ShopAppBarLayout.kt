package com.syrorel.shakeit.v7.presentation.main.shop.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.syrorel.shakeit.R
import modifiers.withBackground
import com.syrorel.shakeit.v7.compose.theme.themeColors
import com.syrorel.shakeit.v7.compose.theme.themeDimens

/**
 * Bar height, background and title color all come from the current theme, so the bar changes with
 * the theme rather than using fixed values.
 */
@Composable
internal fun ShopAppBar() {
    // Vertical centering keeps the title in the middle of appBarHeight whatever the title text
    // size, and Start places it on the leading edge.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(themeDimens(currentComposer).appBarHeight())
            .withBackground(themeColors(currentComposer).appBarBackgroundColor()),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        content = {
            Text(
                text = stringResource(R.string.shop_label_shop),
                modifier = androidx.compose.animation.a_2.b(currentComposer, Modifier, 0.0f, 2),
                color = themeColors(currentComposer).titleTextColor(),
                fontSize = androidx.compose.foundation.layout.s0_2.z0(
                    themeDimens(currentComposer).titleTextSize(),
                    currentComposer,
                ),
                fontWeight = FontWeight.Bold,
            )
        },
    )
}
