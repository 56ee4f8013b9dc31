package ads

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.ads.compose.AdBannerContent
import com.syrorel.shakeit.core.admob.BannerAdSome

/** A loaded banner in a screen's column: the banner area's content (AdBannerContent). */
@Composable
fun BannerAd(ad: BannerAdSome) = AdBannerContent(ad, 0).invoke(currentComposer, 0)
