/*
 * Holds the search label composable, which shows a localized string sized from the theme's
 * dimensions.
 */
package com.syrorel.shakeit.v7.presentation.alarmtoneselect.screen

import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.syrorel.shakeit.R
import com.syrorel.shakeit.v7.compose.theme.ShakeItLocalTheme

import com.syrorel.shakeit.v7.compose.theme.dpToSp

internal object AlarmToneListLayoutLambda2 {
    /**
     * wrapContentSize keeps the label at its measured size; the font size is the theme's
     * searchLabelTextSize passed through dpToSp.
     */
    val searchLabel: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.musicselect_label_search),
            modifier = Modifier.wrapContentSize(),
            fontSize = dpToSp(ShakeItLocalTheme.localDimens.current.searchLabelTextSize)
        )
    }
}
