// Stand-in for the BuzzAd SDK's ad repository interface (com.zenvitec.buzzad.benefit.core.ad.domain.repository.AdRepository),
// which the tree does not hold.
package com.zenvitec.buzzad.benefit.core.ad.domain.repository;

import com.zenvitec.buzzad.benefit.core.ad.domain.model.AdRequest;
import com.zenvitec.buzzad.benefit.core.ad.domain.model.AdResult;

import io.reactivex.Single;

public interface AdRepository {
    Single<AdResult> fetchAds(AdRequest adRequest);
}
