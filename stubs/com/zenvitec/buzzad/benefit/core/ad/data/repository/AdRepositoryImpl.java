// Stand-in for the BuzzAd SDK's ad repository (not in the tree): ads come from its one data source.
package com.zenvitec.buzzad.benefit.core.ad.data.repository;

import com.zenvitec.buzzad.benefit.core.ad.data.source.AdDataSource;
import com.zenvitec.buzzad.benefit.core.ad.domain.model.AdRequest;
import com.zenvitec.buzzad.benefit.core.ad.domain.model.AdResult;
import com.zenvitec.buzzad.benefit.core.ad.domain.repository.AdRepository;

import io.reactivex.Single;

public final class AdRepositoryImpl implements AdRepository {
    private final AdDataSource dataSource;

    public AdRepositoryImpl(AdDataSource dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public Single<AdResult> fetchAds(AdRequest adRequest) {
        return dataSource.fetchAds(adRequest);
    }
}
