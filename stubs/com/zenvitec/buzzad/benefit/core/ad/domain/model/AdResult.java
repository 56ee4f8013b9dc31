// Stand-in for the BuzzAd SDK's ad answer (com.zenvitec.buzzad.benefit.core.ad.domain.model.AdResult),
// which the tree does not hold: the ads an ad request got.
package com.zenvitec.buzzad.benefit.core.ad.domain.model;

import com.zenvitec.buzzad.benefit.core.models.Ad;

import java.util.Collections;
import java.util.List;

public final class AdResult {
    private final List<Ad> ads;

    public AdResult(List<Ad> ads) {
        this.ads = ads == null ? Collections.<Ad>emptyList() : ads;
    }

    public List<Ad> getAds() {
        return ads;
    }
}
