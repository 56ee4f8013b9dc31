/*
 * Shows a section header and one line of text built from two optional numbers, with the first
 * formatted as hours and the second as minutes. Trailing content sits at the end of the row. A
 * disabled state or a missing number replaces the values with fixed text.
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.syrorel.shakeit.R
import com.syrorel.shakeit.v7.util.PluralFormat.format as quantityString
import com.syrorel.shakeit.feature.afteralarm.ui.IconLabel as SectionHeader
import com.torrovan.core.ui.StyledText as Text

@Composable
fun RangeText(
    enabled: Boolean,
    minValue: Int?,
    maxValue: Int?,
) {
    Row(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().weight(1f),
        ) {
            SectionHeader(R.drawable.ic_range_text, stringResource(R.string.after_alarm_range_text_title))
            // The disabled check comes first, so nothing is formatted while enabled is false,
            // whatever the values are.
            val text = when {
                !enabled -> {
                    stringResource(R.string.after_alarm_range_text_disabled)
                }
                minValue != null && maxValue != null -> {
                    val context = LocalContext.current
                    // With minValue 1 and maxValue 30, the else branch joins the hours text for 1
                    // and the minutes text for 30 with a space. A zero part is left out. Because
                    // maxValue == 0 is checked first, two zeros give the hours text for 0.
                    when {
                        maxValue == 0 -> {
                            quantityString(context, R.plurals.common_strings_time_unit_hours, minValue)
                        }
                        minValue == 0 -> {
                            quantityString(context, R.plurals.common_strings_time_unit_minutes, maxValue)
                        }
                        else -> {
                            quantityString(context, R.plurals.common_strings_time_unit_hours, minValue) + " " +
                                quantityString(context, R.plurals.common_strings_time_unit_minutes, maxValue)
                        }
                    }
                }
                else -> {
                    // If either number is null, both units are shown with a dash as the argument,
                    // using the plural form chosen for a count of 2.
                    pluralStringResource(R.plurals.common_strings_time_unit_hours, 2, "-") + " " +
                        pluralStringResource(R.plurals.common_strings_time_unit_minutes, 2, "-")
                }
            }

            Text(
                text = text,
                modifier = Modifier.padding(top = 8.dp).wrapContentWidth(),
                style = MaterialTheme.typography.titleLarge,
            )
        }
        // Sits after the weighted column, so it keeps its measured width at the row's end.
        TrailingContent()
    }
}
