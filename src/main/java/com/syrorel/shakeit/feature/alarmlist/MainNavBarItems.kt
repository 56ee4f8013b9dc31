/*
 * Builds the main bottom bar from a fixed list of four tabs, each naming a navigation graph.
 * selectedNavTab matches the current route against those graphs. MainNavBarItems then draws every
 * tab, the matched one dark and the rest grey, and passes a clicked tab's graph to MainNavActions.
 */
package com.syrorel.shakeit.feature.alarmlist

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.syrorel.shakeit.R
import nav.MainNavActions

/** One tab of the main bottom bar: its graph's route, title and icon. */
class MainNavTab(val graph: String, @StringRes val title: Int, @DrawableRes val icon: Int)

/** The main screen's tabs, in the bar's order (the nav host's four tab graphs). */
val mainNavTabs = listOf(
    MainNavTab("alarm_list", R.string.main_nav_alarm, R.drawable.ic_navi_alarm),
    MainNavTab("my_day", R.string.main_nav_my_day, R.drawable.ic_myday),
    MainNavTab("diary_list", R.string.main_nav_diary, R.drawable.ic_navi_diary),
    MainNavTab("sleep_list", R.string.main_nav_sleep, R.drawable.ic_navi_sleep),
)

/** The tab whose graph holds [route], or null for a route outside the tabs. */
fun selectedNavTab(route: String): MainNavTab? =
    mainNavTabs.firstOrNull { route == it.graph || route.startsWith(it.graph + "/") }

/**
 * The bottom bar's tabs: each shows its icon and title, the one holding [currentRoute] in full
 * colour, and a click on a tab opens its graph through [actions].
 */
@Composable
fun RowScope.MainNavBarItems(currentRoute: String, actions: MainNavActions) {
    // A route selects a tab only when it equals the graph or begins with the graph and a slash. So
    // my_day/detail selects my_day, while my_daybook selects none, and the first match in bar
    // order wins.
    val selected = selectedNavTab(currentRoute)
    for (tab in mainNavTabs) {
        // MainNavTab has no equals, so this compares identity, which holds because selected is
        // taken from the same list.
        val tint = if (tab == selected) Color(0xFF212121) else Color(0xFF9E9E9E)
        // Equal weights give each tab a quarter of the bar; the tag follows the graph, e.g.
        // main_nav_sleep_list.
        Column(
            modifier = Modifier.weight(1f).testTag("main_nav_" + tab.graph).clickable { actions.onTabClick(tab.graph) },
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Icon(painterResource(tab.icon), contentDescription = null, tint = tint)
            Text(stringResource(tab.title), color = tint, fontSize = 11.sp)
        }
    }
}
