/*
 * Formats the shown month and year for the title and lays the text out in a row with a rotated
 * arrow icon.
 */
package com.syrorel.shakeit.v8.feature.diarylist.main.ui

import android.os.Build
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.syrorel.shakeit.R
import com.syrorel.shakeit.v8.feature.diarylist.main.DiaryListActions
import com.syrorel.shakeit.v8.feature.diarylist.main.DiaryListTopAppBarState
import com.torrovan.core.ui.ExtraSmallIcon
import dateformat.IcuDateFormats
import java.text.SimpleDateFormat
import java.util.Locale
import util.toDate

/**
 * The diary list's app bar title: the shown month as the locale writes a month and year (ICU's
 * month-year pattern from API 24, "MMMM, yyyy" before), with a chevron beside it, 6 dp apart.
 */
@Composable
fun diaryListTitle(actions: DiaryListActions, state: DiaryListTopAppBarState) {
    // The month's last day stands for the whole month; any day in it would format to the same
    // month and year.
    val lastDay = state.yearMonth.lastDay.toDate()
    // android.icu exists from API 24 onward. Older devices use a fixed pattern, so there only the
    // month name is localized, not the order of the parts.
    val monthTitle = if (Build.VERSION.SDK_INT >= 24) {
        IcuDateFormats.format(IcuDateFormats.monthYearFormat(Locale.getDefault()), lastDay)
    } else {
        SimpleDateFormat("MMMM, yyyy", Locale.getDefault()).format(lastDay)
    }
    // spacedBy puts 6 dp between the text and the icon, and both are centered vertically.
    Row(
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = monthTitle, style = MaterialTheme.typography.titleLarge)
        // The arrow drawable is turned 90 degrees and then drawn at 16 dp.
        ExtraSmallIcon(painterResource(R.drawable.ic_arrow), Modifier.rotate(90f).size(16.dp))
    }
}
