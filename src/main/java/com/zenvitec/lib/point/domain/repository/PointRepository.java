/*
 * Domain-layer contract for point app configuration and balance lookups, each returned as a
 * Single.
 */
package com.zenvitec.lib.point.domain.repository;

import com.zenvitec.lib.point.domain.model.PointAppConfig;

import io.reactivex.Single;

public interface PointRepository {

    Single<PointAppConfig> getAppConfig();

    Single<Integer> getBalance();
}
