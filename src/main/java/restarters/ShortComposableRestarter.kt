package restarters

import androidx.compose.runtime.Composer
import androidx.compose.runtime.y_2
import androidx.compose.ui.Modifier
import androidx.databinding.g_2

/**
 * Runs one of g_2's two-argument composables again when its scope recomposes, with the same
 * arguments: kind 21 the AdMob banner view, 3 the sleep card.
 */
class ShortComposableRestarter(
    private val first: Any?,
    private val second: Any?,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        val flags = y_2.K(changed or 1)
        when (kind) {
            21 -> g_2.AdMobBannerView(first as com.google.android.gms.ads.AdView, second as Modifier, composer, flags)
            else -> g_2.SleepCard(
                first as com.syrorel.shakeit.v8.feature.sleep.main.SleepTimeUiState, second as Modifier?, composer, flags,
            )
        }
    }
}
