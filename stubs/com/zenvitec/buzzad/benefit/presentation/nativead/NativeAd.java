// Stand-in for the BuzzAd SDK's loaded ad (com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd),
// which the tree does not hold: an ad with what the user may still earn from it.
package com.zenvitec.buzzad.benefit.presentation.nativead;

import com.zenvitec.buzzad.benefit.core.models.Ad;

public class NativeAd {
    private final Ad ad;
    private final long expiresAt;
    private boolean participated;

    public NativeAd(Ad ad, long expiresAt) {
        this.ad = ad;
        this.expiresAt = expiresAt;
    }

    public Ad getAd() {
        return ad;
    }

    public boolean isExpired() {
        return System.currentTimeMillis() >= expiresAt;
    }

    public boolean isParticipated() {
        return participated;
    }

    public void setParticipated(boolean participated) {
        this.participated = participated;
    }

    public int getAvailableReward() {
        return participated ? 0 : ad.getReward();
    }
}
