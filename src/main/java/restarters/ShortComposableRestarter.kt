/*
 * The two-argument counterpart: invoke casts the stored arguments to the chosen composable's types
 * and calls it.
 */
package restarters

import androidx.compose.runtime.Composer
import androidx.compose.runtime.y_2
import androidx.compose.ui.Modifier
import androidx.databinding.AppUiHelpers

/**
 * Runs one of AppUiHelpers's two-argument composables again when its scope recomposes, with the same
 * arguments: kind 21 the AdMob banner view, 3 the sleep card.
 */
class ShortComposableRestarter(
    private val first: Any?,
    private val second: Any?,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        // The saved flags get their lowest bit set; the incoming Int is ignored.
        val flags = y_2.K(changed or 1)
        // Only 21 is tested; every other kind draws SleepCard, whose modifier may be null.
        when (kind) {
            21 -> AppUiHelpers.AdMobBannerView(first as com.google.android.gms.ads.AdView, second as Modifier, composer, flags)
            else -> AppUiHelpers.SleepCard(
                first as com.syrorel.shakeit.v8.feature.sleep.main.SleepTimeUiState, second as Modifier?, composer, flags,
            )
        }
    }
}
