/*
 * Holds four composable lambdas stored as top-level values, each usable as an item body in a
 * LazyGridItemScope. Two emit bare spacers, and two wrap AdRemoveTitleLayout or TosLayout in a
 * full-width column with spacing. All spacing reads LocalShakeItDimensions.current during
 * composition, so the gaps follow the nearest provided dimensions.
 */
package com.syrorel.shakeit.v7.presentation.main.shop.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.syrorel.shakeit.v7.compose.theme.LocalShakeItDimensions

// Item contents placed into the shop screen's lazy grid.
internal val emptySpacerLambda: @Composable LazyGridItemScope.() -> Unit = {
    Spacer(modifier = Modifier)
}

/**
 * Gives only a vertical gap of sectionSpacing; with no width modifier the spacer has zero width.
 */
internal val themeSpacerLambda: @Composable LazyGridItemScope.() -> Unit = {
    val dimens = LocalShakeItDimensions.current
    Spacer(
        modifier = Modifier.height(dimens.sectionSpacing()),
    )
}

/**
 * Adds sectionSpacing below the ad-remove title only, so the gap separates it from whatever grid
 * item follows.
 */
internal val shopColumnLambda: @Composable LazyGridItemScope.() -> Unit = {
    val dimens = LocalShakeItDimensions.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        content = {
            AdRemoveTitleLayout()
            Spacer(
                modifier = Modifier.height(dimens.sectionSpacing()),
            )
        },
    )
}

/**
 * Places itemSpacing both above and below TosLayout, giving it equal gaps from its neighbours in
 * the grid.
 */
internal val shopColumnSpacerLambda: @Composable LazyGridItemScope.() -> Unit = {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        content = {
            val dimens = LocalShakeItDimensions.current
            Spacer(modifier = Modifier.height(dimens.itemSpacing()))
            TosLayout()
            Spacer(
                modifier = Modifier.height(dimens.itemSpacing()),
            )
        },
    )
}
