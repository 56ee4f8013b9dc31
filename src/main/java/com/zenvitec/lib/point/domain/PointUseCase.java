/*
 * Domain entry point that exposes the app configuration and the balance as Singles, passing each
 * call unchanged to the repository it is built with.
 */
package com.zenvitec.lib.point.domain;

import com.zenvitec.lib.point.domain.model.PointAppConfig;
import com.zenvitec.lib.point.domain.repository.PointRepository;

import io.reactivex.Single;

public final class PointUseCase {

    public final PointRepository repository;

    public PointUseCase(PointRepository repository) { this.repository = repository; }

    public final Single<PointAppConfig> getAppConfig() { return repository.getAppConfig(); }

    public final Single<Integer> getBalance() { return repository.getBalance(); }
}
