/*
 * Renders the shop's reward entry inside a lazy grid item as a full-width column that wraps its
 * height. The column opens with a spacer and then shows the reward button, which gets the
 * ad-loading state, reward-quantity state and click callback.
 */
package com.syrorel.shakeit.v7.presentation.main.shop.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier

import com.syrorel.shakeit.v7.compose.theme.LocalDimens

@Composable
internal fun LazyGridItemScope.ShopScreenRewardContent(
    adLoadingState: State<Boolean>,
    rewardQuantityState: State<Int>,
    onRewardClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
    ) {
        // The gap above the button comes from LocalDimens, so it follows the theme's x2 dimension
        // rather than a fixed size.
        Spacer(modifier = Modifier.height(LocalDimens.current.x2))

        // Reward item
        ShopRewardButton(false, adLoadingState, rewardQuantityState, onRewardClick)
    }
}
