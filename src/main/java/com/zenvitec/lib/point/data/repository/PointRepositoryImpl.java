/*
 * Repository that forwards both point queries straight to one data source given at construction,
 * adding no caching, mapping or scheduling of its own.
 */
package com.zenvitec.lib.point.data.repository;

import com.zenvitec.lib.point.data.source.PointDataSource;
import com.zenvitec.lib.point.domain.model.PointAppConfig;
import com.zenvitec.lib.point.domain.repository.PointRepository;

import io.reactivex.Single;

public final class PointRepositoryImpl implements PointRepository {

    /**
     * Sole backend for every call, so its threading and errors reach callers unchanged.
     */
    public final PointDataSource pointDataSource;

    public PointRepositoryImpl(PointDataSource pointDataSource) { this.pointDataSource = pointDataSource; }

    @Override
    public Single<PointAppConfig> getAppConfig() { return pointDataSource.getAppConfig(); }

    @Override
    public Single<Integer> getBalance() { return pointDataSource.getBalance(); }
}
