/*
 * Shows the empty-alarm-list message as one row: an illustration icon followed by a localized
 * label, both vertically centered.
 */
package com.syrorel.shakeit.feature.alarmlist.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.syrorel.shakeit.R
import com.torrovan.core.ui.AppText
import com.torrovan.core.ui.NormalIcon

@Composable
fun EmptyAlarmListContent() {
    // spacedBy puts the 2.dp gap only between icon and text; the padding provides the edge
    // spacing.
    Row(
        modifier = Modifier
            // horizontal, vertical 구분 (unequal 사용)
            .padding(horizontal = 8.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The tint is Color.Unspecified rather than a theme color like AlarmListEmptyIcon's
        // primary.
        NormalIcon(
            painterResource(R.drawable.ic_ring_its_a_little_quiet),
            tint = Color.Unspecified,
        )
        // Text comes from string resources and so follows the device locale.
        AppText(
            text = stringResource(R.string.alarm_list_label_empty_view),
            style = MaterialTheme.typography.labelLarge,
        )
    }
}
