/*
 * Puts a locale's name into a function object that takes the composer and change mask directly. It
 * builds the label content and runs it with that composer.
 */
package components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.util.Locale

/**
 * The language button's label (CommonUtils.LocaleToggleButton, kind 12): the locale's name in its
 * own language, centred in the button; no locale gives no text.
 */
class LocaleButtonLabel(
    private val kind: Int,
    private val modifier: Modifier,
    private val locale: Locale?,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            Box(modifier.fillMaxHeight().padding(horizontal = 12.dp), contentAlignment = Alignment.Center) {
                // Each locale's name is shown in its own language: Locale.GERMANY gives "Deutsch
                // (Deutschland)". A null locale gives an empty text.
                Text(locale?.getDisplayName(locale).orEmpty())
            }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
