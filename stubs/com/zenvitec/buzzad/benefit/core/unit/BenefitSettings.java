// Stand-in for the BuzzAd SDK's per-unit feed settings (not in the tree): how many ads the feed
// shows before each article.
package com.zenvitec.buzzad.benefit.core.unit;

public final class BenefitSettings {
    private final int adsPerArticle;

    public BenefitSettings(int adsPerArticle) {
        this.adsPerArticle = adsPerArticle;
    }

    public int getAdsPerArticle() {
        return adsPerArticle;
    }
}
