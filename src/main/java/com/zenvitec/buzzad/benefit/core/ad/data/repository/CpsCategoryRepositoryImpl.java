/*
 * Repository that hands cps category requests straight to its data source, adding no caching,
 * mapping or scheduling of its own.
 */
package com.zenvitec.buzzad.benefit.core.ad.data.repository;

import com.zenvitec.buzzad.benefit.core.ad.data.source.CpsCategoryDataSource;
import com.zenvitec.buzzad.benefit.core.ad.domain.repository.CpsCategoryRepository;

import java.util.List;

import io.reactivex.Single;

public final class CpsCategoryRepositoryImpl implements CpsCategoryRepository {
    public final CpsCategoryDataSource dataSource;

    public CpsCategoryRepositoryImpl(CpsCategoryDataSource dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public Single<List<String>> fetchCpsCategories() {
        // Threading and the timeout are whatever the data source has already applied.
        return dataSource.fetchCpsCategories();
    }
}
