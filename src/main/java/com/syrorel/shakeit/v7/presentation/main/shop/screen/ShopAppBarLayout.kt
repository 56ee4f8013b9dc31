/*
 * Draws the shop screen's top bar as a full-width row whose height and background come from
 * themeDimens and themeColors, holding one bold title read from the shop label string resource.
 * Because every color and size is read from the theme objects, the bar changes with the theme
 * rather than with values in this file.
 */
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
import androidx.compose.foundation.background
import com.syrorel.shakeit.v7.compose.theme.themeColors
import com.syrorel.shakeit.v7.compose.theme.themeDimens

@Composable
internal fun ShopAppBar() {
    // Vertical centering keeps the title in the middle of the fixed bar height; since the Text
    // fills the full width, the horizontal arrangement has no free space to distribute.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(themeDimens.appBarHeight)
            .background(themeColors.appBarBackground),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        content = {
            Text(
                text = stringResource(R.string.shop_label_shop),
                modifier = Modifier.fillMaxWidth(),
                color = themeColors.titleText,
                fontSize = androidx.compose.foundation.layout.DpToSp.z0(
                    themeDimens.titleTextSize,
                    currentComposer,
                ),
                fontWeight = FontWeight.Bold,
            )
        },
    )
}
