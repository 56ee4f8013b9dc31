/*
 * Shows a single full-width notice line on the sleep screen only while the given tracking state is
 * off, and composes nothing at all otherwise.
 */
package com.facebook.imagepipeline.nativecode

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.syrorel.shakeit.R
import com.syrorel.shakeit.v8.feature.sleep.main.BooleanSleepState

/** The sleep screen's tracking line under the name the optimizer moved it to: while tracking is off, the prompt to turn it on. */
@Composable
fun d(state: BooleanSleepState) {
    // While tracking is on nothing is emitted, so the line takes no space in the parent layout.
    if (!state.on) {
        // The horizontal padding keeps the text away from the screen edges, while the full width
        // lets it wrap across the whole row.
        Text(
            text = stringResource(R.string.common_label_tracking_off),
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}
