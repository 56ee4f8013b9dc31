/*
 * Renders the bottom navigation bar as a row of icon items for Alarm, MyDay, an optional
 * EnterAlarmTalk and Shop. BottomTab reads the selected tab, the talk switch and the badge set
 * from State holders, marks each item as selected or badged from them, and turns each click into
 * onTabClick with that item's Tab. BottomTabItem draws one item: a tinted icon, an optional dot
 * and a rounded click area.
 */
package com.syrorel.shakeit.v7.presentation.main.screen

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import com.syrorel.shakeit.R
import com.syrorel.shakeit.v7.data.model.Tab
import com.syrorel.shakeit.v7.data.model.Tab.Alarm
import com.syrorel.shakeit.v7.data.model.Tab.EnterAlarmTalk
import com.syrorel.shakeit.v7.data.model.Tab.MyDay
import com.syrorel.shakeit.v7.data.model.Tab.Shop
import com.syrorel.shakeit.v7.compose.theme.Theme

@Composable
fun BottomTab(
    selectedTabState: State<Tab>,
    onTabClick: (Tab) -> Unit,
    switchAlarmTalkState: State<Boolean>,
    badgeState: State<Set<Tab>>
) {
    // Reading each State's value during composition makes the bar recompose whenever the selected
    // tab, the talk switch or the badge set changes.
    val selectedTab = selectedTabState.value
    val switchAlarmTalk = switchAlarmTalkState.value
    val badgeTabs = badgeState.value

    // Background and border use the same shape with only the top corners rounded, so the outline
    // follows the rounded top and the bottom stays square.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(Theme.dimensions.bottomTabHeight)
            .background(
                color = Theme.colors.surface,
                shape = RoundedCornerShape(
                    topStart = Theme.dimensions.bottomTabCornerRadius,
                    topEnd = Theme.dimensions.bottomTabCornerRadius
                )
            )
            .border(
                width = Theme.dimensions.dividerWidth,
                color = Theme.colors.line,
                shape = RoundedCornerShape(
                    topStart = Theme.dimensions.bottomTabCornerRadius,
                    topEnd = Theme.dimensions.bottomTabCornerRadius
                )
            )
    ) {
        // Each item's Box applies weight 1f, so the items split the width equally: a third each
        // with three items, a quarter each with four.
        BottomTabItem(
            modifier = Modifier.weight(1f),
            iconResourceId = R.drawable.ic_navi_alarm,
            isSelected = selectedTab == Alarm,
            badge = badgeTabs.contains(Alarm),
            onClick = { onTabClick(Alarm) }
        )
        BottomTabItem(
            modifier = Modifier.weight(1f),
            iconResourceId = R.drawable.ic_myday,
            isSelected = selectedTab == MyDay,
            badge = badgeTabs.contains(MyDay),
            onClick = { onTabClick(MyDay) }
        )
        // When the switch is off, the talk item is not composed at all, and if EnterAlarmTalk is
        // still selected, no item is shown as selected.
        if (switchAlarmTalk) {
            BottomTabItem(
                modifier = Modifier.weight(1f),
                iconResourceId = R.drawable.ic_navi_chat,
                isSelected = selectedTab == EnterAlarmTalk,
                badge = badgeTabs.contains(EnterAlarmTalk),
                onClick = { onTabClick(EnterAlarmTalk) }
            )
        }
        BottomTabItem(
            modifier = Modifier.weight(1f),
            iconResourceId = R.drawable.ic_market,
            isSelected = selectedTab == Shop,
            badge = badgeTabs.contains(Shop),
            onClick = { onTabClick(Shop) }
        )
    }
}

/**
 * Needs the RowScope receiver because its Box uses Modifier.weight.
 */
@Composable
fun RowScope.BottomTabItem(
    modifier: Modifier,
    @DrawableRes iconResourceId: Int,
    isSelected: Boolean,
    badge: Boolean,
    onClick: () -> Unit
) {
    // The clip comes before clickable, so the press ripple is drawn inside the rounded CircleShape
    // outline that fills the item's cell.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .weight(1f)
            .clip(CircleShape)
            .clickable(onClick = { onClick() }),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            painter = painterResource(id = iconResourceId),
            modifier = modifier.size(Theme.dimensions.icon24),
            tint = if (isSelected) {
                Theme.colors.selectedButton
            } else {
                Theme.colors.notSelectedButton
            },
            contentDescription = null
        )
        // The padded dot box is icon24 plus size6 on each side and is centered in the item, so the
        // dot's center lands exactly on the icon's top-right corner.
        if (badge) {
            // Badge dot, offset from the centered icon
            Box(
                modifier = Modifier
                    .padding(start = Theme.dimensions.icon24, bottom = Theme.dimensions.icon24)
                    .size(Theme.dimensions.size6)
                    .background(Theme.colors.yellow, CircleShape)
            )
        }
    }
}
