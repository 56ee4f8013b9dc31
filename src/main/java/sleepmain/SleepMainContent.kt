/*
 * Holds one composable body, a padded full-width row showing the sleep record label, and exposes
 * it as a plain Function2.
 */
package sleepmain

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.syrorel.shakeit.R

/** The body of the sleep screen's record section: its label, on the section's surface. */
object SleepMainContent {
    /**
     * The label comes from string resources, so it follows the device language, and it is centred
     * vertically in the row.
     */
    private val body: @Composable () -> Unit = {
        Row(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(text = stringResource(R.string.sleep_label_sleep_record))
        }
    }

    /**
     * The cast holds because a composable lambda is invoked with a Composer and an Int change
     * mask; nothing is checked here.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val content: Function2<Composer, Int, Unit> = body as Function2<Composer, Int, Unit>
}
