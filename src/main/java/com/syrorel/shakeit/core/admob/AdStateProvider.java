/*
 * Turns a load state plus the ad object held in a MutableState into a per-format result, with kind
 * picking the format: 0 is banner (AdView), 1 is native (NativeAd), and any other value is
 * rewarded (RewardedAd). Every format follows the same rules. AdIdSuccess yields a success wrapper
 * once the ad object is present, and a loading value while it is still null. AdMobConfig yields
 * loading, AdIdEmpty yields that format's none value, and a state of any other type throws
 * NoWhenBranchMatchedException.
 */
package com.syrorel.shakeit.core.admob;

import androidx.compose.runtime.MutableState;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import functions.UnitAction;

import kotlin.NoWhenBranchMatchedException;

public final class AdStateProvider implements UnitAction {
    public final int kind;
    public final AdLoadState state;
    public final MutableState adRef;

    public AdStateProvider(AdLoadState state, MutableState adRef, int kind) {
        this.kind = kind;
        this.state = state;
        this.adRef = adRef;
    }

    @Override
    public final Object invoke() {
        AdLoadState adState;
        switch (kind) {
            case 0:
                adState = state;
                // A success state alone is not enough; the banner also has to be stored in adRef
                // before a result wraps it.
                if (adState instanceof AdIdSuccess) {
                    AdView adView = (AdView) adRef.getValue();
                    return adView != null ? new BannerAdResult(adView) : AdLoading.INSTANCE;
                } else if (!(adState instanceof AdMobConfig)) {
                    if (adState instanceof AdIdEmpty) {
                        return BannerAdNone.INSTANCE;
                    }
                    // Reached only for a state that is none of the three handled types.
                    throw new NoWhenBranchMatchedException();
                } else {
                    return AdLoading.INSTANCE;
                }
            case 1:
                adState = state;
                if (adState instanceof AdIdSuccess) {
                    NativeAd nativeAd = (NativeAd) adRef.getValue();
                    return nativeAd != null ? new NativeAdSuccess(nativeAd) : NativeAdLoading.INSTANCE;
                } else if (!(adState instanceof AdMobConfig)) {
                    if (adState instanceof AdIdEmpty) {
                        return NativeAdNone.INSTANCE;
                    }
                    throw new NoWhenBranchMatchedException();
                } else {
                    return NativeAdLoading.INSTANCE;
                }
            // Every kind other than 0 and 1 lands here, negative values included.
            default:
                adState = state;
                if (adState instanceof AdIdSuccess) {
                    RewardedAd rewardedAd = (RewardedAd) adRef.getValue();
                    return rewardedAd != null ? new RewardedAdSuccess(rewardedAd) : RewardedAdLoading.INSTANCE;
                } else if (!(adState instanceof AdMobConfig)) {
                    if (adState instanceof AdIdEmpty) {
                        return RewardedAdNone.INSTANCE;
                    }
                    throw new NoWhenBranchMatchedException();
                } else {
                    return RewardedAdLoading.INSTANCE;
                }
        }
    }
}
