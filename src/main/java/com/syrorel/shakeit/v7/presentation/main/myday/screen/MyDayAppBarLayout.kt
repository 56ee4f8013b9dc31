/*
 * Draws the My Day top bar, a full-width row with the theme's app bar height and background that
 * holds one title label, centered vertically. It keeps no state and reads only theme values, a
 * string resource and the current density while composing.
 */
package com.syrorel.shakeit.v7.presentation.main.myday.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.syrorel.shakeit.R
import com.syrorel.shakeit.v7.compose.theme.Theme

@Composable
fun MyDayAppBar() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(Theme.dimensions.mainAppBarHeight)
            .background(Theme.colors.backgroundAppBar),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Horizontal padding is on the text, not the row, so the bar's background runs edge to
        // edge while the title is inset from the start edge.
        Text(
            text = stringResource(R.string.myday_label_myday),
            modifier = Modifier.padding(horizontal = Theme.dimensions.mainAppBarHorizontalPadding),
            color = Theme.colors.primary,
            // The title size is defined in dp and converted to sp
            fontSize = with(LocalDensity.current) { Theme.dimensions.myDayTitleTextSize.toSp() },
            fontWeight = FontWeight.SemiBold
        )
    }
}
