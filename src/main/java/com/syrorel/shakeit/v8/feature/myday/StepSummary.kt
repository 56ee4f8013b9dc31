/*
 * Shows the count through the default locale's number format, so 12345 appears as 12,345 in an
 * English locale, colored with the app theme's primary content color.
 */
package com.syrorel.shakeit.v8.feature.myday

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import java.text.NumberFormat
import theme.LocalAppColors

/** The day's step count as the my-day card shows it; nothing while no count has been read. */
@Composable
fun StepSummary(stepState: StepState) {
    if (stepState is StepSuccess) {
        Text(
            text = NumberFormat.getInstance().format(stepState.count),
            color = Color(LocalAppColors.current.contentPrimary().toULong()),
        )
    }
}
