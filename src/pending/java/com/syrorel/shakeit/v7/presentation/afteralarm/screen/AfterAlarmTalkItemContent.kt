/*
 * Renders a full-width, tappable banner on the secondary colour with one bold, centred label. A
 * tap runs the caller's onClick through an AfterAlarmTalkItemClick wrapper.
 */
package com.syrorel.shakeit.v7.presentation.afteralarm.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.syrorel.shakeit.R
import com.syrorel.shakeit.v7.compose.theme.AppTheme
import com.syrorel.shakeit.v7.compose.theme.textSize

/**
 * remember(onClick) inside keeps the same wrapper while onClick is unchanged, so clickable gets a
 * stable lambda across recompositions.
 */
@Composable
internal fun AlarmTalkItem(onClick: () -> Unit) {
    // The background is applied first so it fills the whole item, and clickable comes before
    // padding so the padded area is part of the tap target.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = AppTheme.colors.secondary)
            .clickable(onClick = remember(onClick) { AfterAlarmTalkItemClick(onClick) })
            .padding(AppTheme.dimens.medium),
        verticalArrangement = Arrangement.Top,
    ) {
        // The onSecondary text colour pairs with the secondary background set above.
        Text(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .wrapContentHeight(),
            text = stringResource(R.string.label_alarmtalk),
            color = AppTheme.colors.onSecondary,
            fontSize = textSize(AppTheme.typography.s1()),
            fontWeight = FontWeight.Bold,
        )
    }
}
