// Stand-in for the BuzzAd SDK's ad server answer (com.zenvitec.buzzad.benefit.core.ad.domain.model.AdResponse),
// which the tree does not hold: the ads the server gave.
package com.zenvitec.buzzad.benefit.core.ad.domain.model;

import com.zenvitec.buzzad.benefit.core.models.Ad;

import java.util.List;

public class AdResponse {
    public List<Ad> ads;

    public List<Ad> getAds() {
        return ads;
    }
}
