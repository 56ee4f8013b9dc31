/*
 * Renders a banner ad layout as a two-argument composable callback. invoke casts its first
 * argument to a Composer and forwards the stored lifecycle owner, ad view, refresh interval and
 * both content lambdas to AdLayoutKt, choosing AdaptiveBannerAdLayout or MaxAdLayout by kind.
 */
package app.ads.ui;

import android.view.ViewGroup;

import androidx.compose.runtime.Composer;
import androidx.lifecycle.LifecycleOwner;

import functions.BiCallback;
import functions.UnitAction;

import com.applovin.mediation.ads.MaxAdView;
import com.google.android.gms.ads.AdView;

import kotlin.Unit;

/**
 * AdMob 또는 AppLovin 배너 광고 레이아웃을 그리는 콘텐츠
 */
public final class AdBannerContent implements BiCallback {
    /**
     * Selects the layout in invoke: 0 means AdMob and any other value means AppLovin. It must
     * match the runtime type of container, or the cast in invoke throws ClassCastException.
     */
    public final int kind;
    public final LifecycleOwner lifecycleOwner;
    public final ViewGroup container; // AdView or MaxAdView
    public final long refreshInterval;
    public final UnitAction adContent;
    public final UnitAction fallbackContent;

    public AdBannerContent(
            LifecycleOwner lifecycleOwner,
            ViewGroup container,
            long refreshInterval,
            UnitAction adContent,
            UnitAction fallbackContent,
            int flags,
            int kind
    ) {
        this.kind = kind;
        this.lifecycleOwner = lifecycleOwner;
        this.container = container;
        this.refreshInterval = refreshInterval;
        this.adContent = adContent;
        this.fallbackContent = fallbackContent;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.kind) {
            case 0: {
                AdView adView = (AdView) this.container;
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                // The changed-flags value handed to the layout comes from a fixed constant, not
                // from changedObj. The preceding line only requires changedObj to be a non-null
                // Integer.
                int restartFlag = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(385);
                AdLayoutKt.AdaptiveBannerAdLayout(
                        lifecycleOwner,
                        adView,
                        refreshInterval,
                        adContent,
                        fallbackContent,
                        composer,
                        restartFlag
                );
                break;
            }

            default: {
                // Every non-zero kind lands here, so container must be a MaxAdView.
                MaxAdView maxAdView = (MaxAdView) this.container;
                Composer composer = (Composer) composerObj;
                ((Integer) changedObj).getClass();
                int restartFlag = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(385);
                AdLayoutKt.MaxAdLayout(
                        lifecycleOwner,
                        maxAdView,
                        refreshInterval,
                        adContent,
                        fallbackContent,
                        composer,
                        restartFlag
                );
                break;
            }
        }

        // The result is always Unit.INSTANCE, because the layout calls produce no value.
        return Unit.INSTANCE;
    }
}
