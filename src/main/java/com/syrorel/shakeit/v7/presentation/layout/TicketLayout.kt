/*
 * Shows the user's ticket balance as one padded strip: a ticket icon, a localised label from
 * string resources, then the count in the primary colour. The count is read from State.value
 * during composition. When the owner of that State changes it, this row recomposes with the new
 * number. Nothing here writes state.
 */
package com.syrorel.shakeit.v7.presentation.layout

import com.syrorel.shakeit.v7.compose.theme.ShakeItTheme
import com.syrorel.shakeit.v7.compose.theme.dpToSp

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.syrorel.shakeit.R
import java.text.NumberFormat

@Composable
fun CurrentTicketLayout(currentTicketQuantityState: State<Int>) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(color = ShakeItTheme.colors.border)
            .padding(
                horizontal = ShakeItTheme.sizes.ticketPadding,
                vertical = ShakeItTheme.sizes.ticketPadding,
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon is a fixed 24dp rather than a theme size. ContentScale.Fit keeps the drawable's
        // aspect ratio inside that square.
        Image(
            modifier = Modifier.size(24.dp),
            painter = painterResource(id = R.drawable.ic_ticket),
            contentDescription = null,
            alignment = Alignment.Center,
            contentScale = ContentScale.Fit,
        )
        // Padding is applied before wrapContentSize, so the gap from the icon comes from the theme
        // and the label takes only the width its text needs.
        Text(
            modifier = Modifier
                .padding(start = ShakeItTheme.sizes.ticketLabelStartPadding)
                .wrapContentSize(),
            text = stringResource(id = R.string.shop_label_my_ticket),
            color = ShakeItTheme.colors.ticketLabel,
            fontSize = dpToSp(ShakeItTheme.sizes.ticketTextSize),
            fontWeight = FontWeight.Bold,
        )
        // NumberFormat.getInstance() formats for the default locale, so 12345 shows as "12,345"
        // under US English but with a different separator elsewhere. Reading .value here is what
        // ties recomposition to changes in the count.
        Text(
            modifier = Modifier
                .padding(start = ShakeItTheme.sizes.ticketCountStartPadding)
                .wrapContentSize(),
            text = NumberFormat.getInstance().format(currentTicketQuantityState.value),
            color = ShakeItTheme.colors.primary,
            fontSize = dpToSp(ShakeItTheme.sizes.ticketTextSize),
            fontWeight = FontWeight.Bold,
        )
    }
}
