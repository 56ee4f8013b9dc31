/*
 * Renders the sleep screen's dream card on the shared icon card. A prompt line forms the body, and
 * a tap opens the dream input.
 */
package coil3.network

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import android.app.Activity
import card.IconCard
import com.syrorel.shakeit.R
import com.syrorel.shakeit.v8.feature.sleep.main.ValueHolder
import launch.DreamInputIntentFactory

/** The sleep screen's dream card under the name the optimizer moved it to: a tap opens the dream input in the activity [holder] keeps. */
@Composable
fun b(holder: ValueHolder) {
    // The holder's value is read when the tap happens and cast to a nullable Activity. A null
    // value makes the tap do nothing, and a value of any other type fails the cast.
    IconCard(
        iconRes = R.drawable.ic_navi_sleep,
        title = stringResource(R.string.dream_label_today_dream),
        content = { Text(stringResource(R.string.dream_input_button), style = MaterialTheme.typography.bodyMedium) },
        onClick = { (holder.value as Activity?)?.let(DreamInputIntentFactory::start) },
    )
}
