/*
 * Shows a section header followed by one of three things: a disabled message, a locale-formatted
 * number, or a dash when the number is missing. Trailing content sits at the end of the row.
 */
package com.syrorel.shakeit.feature.afteralarm.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.syrorel.shakeit.R
import com.syrorel.shakeit.feature.afteralarm.ui.IconLabel as SectionHeader
import com.torrovan.core.ui.StyledText as Text

import java.text.NumberFormat

/**
 * When enabled is false the value is ignored entirely, and the secondary text beside it is not
 * composed.
 */
@Composable
fun NumberText(
    enabled: Boolean,
    value: Int?,
) {
    Row(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().weight(1f),
        ) {
            SectionHeader(
                R.drawable.ic_number_text,
                stringResource(R.string.after_alarm_number_text_title) + " (" +
                    stringResource(R.string.after_alarm_number_text_title_detail) + ")",
            )
            Row(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .fillMaxWidth()
                    .wrapContentHeight(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = if (!enabled) {
                        stringResource(R.string.after_alarm_range_text_disabled)
                    } else {
                        // NumberFormat.getInstance() uses the default locale, so 12345 shows as
                        // 12,345 in an English locale; a null value shows a dash instead.
                        value?.let { NumberFormat.getInstance().format(it) } ?: "-"
                    },
                    modifier = Modifier.wrapContentWidth(),
                    style = MaterialTheme.typography.titleLarge,
                )
                if (enabled) {
                    // Dimmer body-style text placed after the value only while enabled, filling
                    // the rest of the row's width.
                    Text(
                        text = stringResource(R.string.after_alarm_number_text_number, ""),
                        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
            }
        }
        TrailingContent()
    }
}
