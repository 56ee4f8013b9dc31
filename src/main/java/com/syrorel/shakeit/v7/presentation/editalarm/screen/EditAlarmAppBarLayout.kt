/*
 * Draws the edit-alarm screen's top bar as one full-width themed row: a tinted back icon at the
 * start, a bold one-line title filling the middle, and at the end either a delete icon or a blank
 * of the same width. It keeps no state of its own. Both taps go straight to the caller's lambdas,
 * and the layout is rebuilt from showDeleteButton and title on each recomposition.
 */
package com.syrorel.shakeit.v7.presentation.editalarm.screen

import com.syrorel.shakeit.v7.compose.theme.ShakeItTheme
import com.syrorel.shakeit.v7.compose.theme.dpToSp

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.syrorel.shakeit.R

@Composable
fun EditAlarmAppBar(
    showDeleteButton: Boolean,
    title: String,
    onBackButtonClick: () -> Unit,
    onDeleteButtonClick: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(ShakeItTheme.sizes.appBarHeight)
            .background(color = ShakeItTheme.colors.appbar),
    ) {
        // The modifiers run size, then clip, then clickable, so the touch area and its press
        // ripple are cut to a circle the size of the icon. A null contentDescription means
        // accessibility services get no label for this button.
        Image(
            painter = painterResource(id = R.drawable.ic_back),
            contentDescription = null,
            colorFilter = ColorFilter.tint(ShakeItTheme.colors.foregroundLowTint),
            modifier = Modifier
                .size(ShakeItTheme.sizes.appBarIconSize)
                .clip(CircleShape)
                .clickable(onClick = onBackButtonClick),
            alignment = Alignment.Center,
            contentScale = ContentScale.FillHeight,
        )
        // weight(1f) gives the title all the width left after the two fixed icon slots. The 16dp
        // start padding sits inside that slot, so the centred text is shifted slightly toward the
        // end. A long title is cut to one line with an ellipsis.
        Text(
            text = title,
            color = ShakeItTheme.colors.foregroundLowTint,
            fontSize = dpToSp(ShakeItTheme.sizes.appBarTitleTextSize),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = 16.dp)
                .align(Alignment.CenterVertically),
        )
        // This icon only appears when the caller asks for it. Its tap is wrapped in a lambda, but
        // it acts the same as passing onDeleteButtonClick directly.
        if (showDeleteButton) {
            Image(
                painter = painterResource(id = R.drawable.ic_delete),
                contentDescription = null,
                colorFilter = ColorFilter.tint(ShakeItTheme.colors.foregroundLowTint),
                modifier = Modifier
                    .size(ShakeItTheme.sizes.appBarIconSize)
                    .clip(CircleShape)
                    .clickable { onDeleteButtonClick() },
                alignment = Alignment.Center,
                contentScale = ContentScale.FillHeight,
            )
        } else {
            // A spacer the same width as the icon keeps the title's slot equally wide whether or
            // not the delete button shows, so the title does not jump sideways when
            // showDeleteButton changes.
            Spacer(modifier = Modifier.width(ShakeItTheme.sizes.appBarIconSize))
        }
    }
}
