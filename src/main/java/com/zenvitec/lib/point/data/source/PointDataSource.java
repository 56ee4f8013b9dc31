/*
 * Contract for fetching the point app configuration and the point balance as single-value reactive
 * results.
 */
package com.zenvitec.lib.point.data.source;

import com.zenvitec.lib.point.domain.model.PointAppConfig;

import io.reactivex.Single;

public interface PointDataSource {

    Single<PointAppConfig> getAppConfig();

    Single<Integer> getBalance();
}
