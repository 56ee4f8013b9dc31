/*
 * Draws the exit dialog's ad card. It reads the view model's ad loader state and hands it, with
 * the medium-rectangle size, to the consent-dependent banner loader taken from the composition.
 * The banner's own view is shown inside a fixed-size Surface once the loader reports a banner.
 */
package com.syrorel.shakeit.v8.feature.appexit

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.android.gms.ads.AdSize
import com.syrorel.shakeit.core.admob.AdLoadState
import com.syrorel.shakeit.core.admob.BannerAdResult
import com.syrorel.shakeit.core.admob.loadBannerAd
import consent.LocalConsentDependent

/**
 * The exit dialog's ad (the dialog's content below its title): a medium-rectangle banner for the
 * exit dialog's ad unit, on a card of 300 by 250 plus 16 of padding on each side; the card stays
 * empty until a banner has loaded.
 */
object AppExitAdContent {
    @JvmStatic
    @Composable
    fun AppExitAd(viewModel: AppExitViewModel) {
        // The state is cast to AdLoadState; any other value throws ClassCastException.
        val loader = viewModel.appExitState.collectAsStateWithLifecycle().value as AdLoadState
        val ad = LocalConsentDependent.current.loadBannerAd(loader, AdSize.MEDIUM_RECTANGLE).value
        Surface(
            modifier = Modifier.width((300 + 16 * 2).dp).height((250 + 16 * 2).dp),
            shape = MaterialTheme.shapes.large,
            color = MaterialTheme.colorScheme.surfaceContainer,
            contentColor = MaterialTheme.colorScheme.onSurface,
        ) {
            // Any other result draws nothing, but the Surface keeps its size.
            if (ad is BannerAdResult) {
                // factory runs when the AndroidView enters composition; the ad's existing view is
                // placed, not created.
                AndroidView(factory = { ad.adView }, modifier = Modifier.padding(16.dp))
            }
        }
    }
}
