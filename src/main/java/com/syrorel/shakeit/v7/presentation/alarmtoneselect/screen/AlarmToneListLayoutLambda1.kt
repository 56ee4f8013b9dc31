/*
 * Provides one divider composable for lazy list items, stored as a value on an object so every
 * list can share the same instance.
 */
package com.syrorel.shakeit.v7.presentation.alarmtoneselect.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.syrorel.shakeit.v7.compose.theme.currentColors
import com.syrorel.shakeit.v7.compose.theme.currentDimens

/**
 * Modifier order sets the look: the first background spans the full width, padding then narrows
 * the area for the modifiers after it, so the divider color leaves listHorizontalPadding of plain
 * background at each end.
 */
internal object AlarmToneListLayoutLambda1 {
    // Full-width list divider: a background strip with an inset line drawn over it
    val divider: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(currentDimens().listDividerHeight)
                .background(currentColors().background)
                .padding(horizontal = currentDimens().listHorizontalPadding)
                .background(currentColors().divider)
        )
    }
}
