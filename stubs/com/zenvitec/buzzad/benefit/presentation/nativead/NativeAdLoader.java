// Stand-in for the BuzzAd SDK's ad loader (com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdLoader),
// which the tree does not hold: it asks the ad server through the SDK's FetchAdUseCase and hands on
// the ads it answers (each good for an hour), or no fill for an empty answer, on the main thread.
package com.zenvitec.buzzad.benefit.presentation.nativead;

import com.zenvitec.buzzad.benefit.BuzzAdBenefit;
import com.zenvitec.buzzad.benefit.core.ad.AdError;
import com.zenvitec.buzzad.benefit.core.ad.AdRequestParams;
import com.zenvitec.buzzad.benefit.core.models.Ad;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class NativeAdLoader {
    public interface OnAdsLoadedListener {
        void onAdsLoaded(Collection<NativeAd> nativeAds);

        void onLoadError(AdError adError);
    }

    public interface OnAdLoadedListener {
        void onAdLoaded(NativeAd nativeAd);

        void onLoadError(AdError adError);
    }

    private static final long AD_LIFETIME_MS = 60 * 60 * 1000L;
    private final String unitId;

    public NativeAdLoader(String unitId) {
        this.unitId = unitId;
    }

    /** One ad: the first the server answers. */
    public void loadAd(OnAdLoadedListener listener) {
        loadAds(new OnAdsLoadedListener() {
            @Override
            public void onAdsLoaded(Collection<NativeAd> nativeAds) {
                listener.onAdLoaded(nativeAds.iterator().next());
            }

            @Override
            public void onLoadError(AdError adError) {
                listener.onLoadError(adError);
            }
        }, new NativeAdLoaderParams.Builder().count(1).imageTypesEnabled(true).build());
    }

    public void loadAds(OnAdsLoadedListener listener, NativeAdLoaderParams params) {
        String types = "{\"NATIVE\":[]" + (params.imageTypesEnabled ? ",\"IMAGE\":[]" : "")
                + (params.sdkTypeEnabled ? ",\"SDK\":[]" : "") + "}";
        AdRequestParams requestParams = new AdRequestParams(unitId, types, params.count, null, false,
                params.revenueTypes, params.cpsCategory);
        BuzzAdBenefit.getInstance().getBenefitComponent().fetchAdUseCase().fetchAds(requestParams).subscribe(result -> {
            if (result.getAds().isEmpty()) {
                listener.onLoadError(new AdError(AdError.AdErrorType.NO_FILL));
                return;
            }
            List<NativeAd> ads = new ArrayList<>();
            for (Ad ad : result.getAds()) {
                ads.add(new NativeAd(ad, System.currentTimeMillis() + AD_LIFETIME_MS));
            }
            listener.onAdsLoaded(ads);
        }, error -> listener.onLoadError(new AdError(error)));
    }
}
