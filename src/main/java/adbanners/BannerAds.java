/*
 * Java entry points, one per ad network, that hand the lifecycle owner, ad view, packed size and
 * callbacks to BannerAdLayouts along with the composer.
 */
package adbanners;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.LifecycleOwner;
import com.applovin.mediation.ads.MaxAdView;
import com.google.android.gms.ads.AdView;
import kotlin.jvm.functions.Function0;

/**
 * The mission banner for a loaded AdMob or AppLovin MAX view, sized for the screen (width and height
 * in dp packed in 64 bits), reporting when the ad opens and closes.
 */
public final class BannerAds {
    private BannerAds() {
    }

    public static void AdMobBanner(LifecycleOwner lifecycleOwner, AdView adView, long size, Function0 onAdOpened,
            Function0 onAdClosed, Composer composer, int changed) {
        // The caller's changed mask is replaced by 0, so Compose compares each argument with its
        // last value instead of trusting the caller.
        BannerAdLayouts.adMob(lifecycleOwner, adView, size, onAdOpened, onAdClosed, composer, 0);
    }

    public static void MaxBanner(LifecycleOwner lifecycleOwner, MaxAdView adView, long size, Function0 onAdOpened,
            Function0 onAdClosed, Composer composer, int changed) {
        BannerAdLayouts.max(lifecycleOwner, adView, size, onAdOpened, onAdClosed, composer, 0);
    }
}
