/*
 * Banner ad callbacks: a failure with an error code, a load or click with the AdContainer, and
 * impressions.
 */
package io.adrop.ads.banner;

import app.ads3.AdContainer;

import io.adrop.ads.model.AdropErrorCode;

public interface AdropBannerListener {
    public void onAdFailed(AdropErrorCode adropErrorCode);
    public void onAdLoaded(AdContainer adContainer);
    public void onAdClicked(AdContainer adContainer);
    public void onAdImpression();
}
