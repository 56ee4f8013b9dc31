/*
 * Draws the shared app bar at full width, on top of whatever modifier the caller passes, with the
 * localized my-day title and an empty action list.
 */
package com.syrorel.shakeit.v8.feature.myday

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.syrorel.shakeit.R
import com.torrovan.core.ui.AppTopBar

/** The my-day tab's top bar: the tab's title, as the alarm list's top bar shows its own. */
@Composable
fun MyDayTopBar(module: MyDayModule, modifier: Modifier = Modifier) {
    AppTopBar(
        modifier = modifier.fillMaxWidth(),
        title = stringResource(R.string.main_nav_my_day),
        actions = emptyList(),
    )
}
