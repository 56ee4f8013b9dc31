// Stand-in for the BuzzAd SDK's ad data source interface (com.zenvitec.buzzad.benefit.core.ad.data.source.AdDataSource),
// which the tree does not hold.
package com.zenvitec.buzzad.benefit.core.ad.data.source;

import com.zenvitec.buzzad.benefit.core.ad.domain.model.AdRequest;
import com.zenvitec.buzzad.benefit.core.ad.domain.model.AdResult;

import io.reactivex.Single;

public interface AdDataSource {
    Single<AdResult> fetchAds(AdRequest adRequest);
}
