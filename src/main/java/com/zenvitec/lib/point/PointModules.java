/*
 * Builds the point stack from a base URL and an auth token. The use case wraps a
 * PointRepositoryImpl, which wraps a PointRemoteDataSource given the service API and the token,
 * and the API's client gets baseUrl as its base path. Each provider call builds a new chain, so
 * repeated calls never share instances.
 */
package com.zenvitec.lib.point;

import com.zenvitec.lib.point.data.repository.PointRepositoryImpl;
import com.zenvitec.lib.point.data.source.PointDataSource;
import com.zenvitec.lib.point.data.source.PointRemoteDataSource;
import com.zenvitec.lib.point.domain.PointUseCase;
import com.zenvitec.lib.point.domain.repository.PointRepository;
import com.zenvitec.point.api.PointServiceApi;

public class PointModules {
    public final String baseUrl;
    public final String authToken;


    public PointModules(String baseUrl, String authToken) {
        this.baseUrl = baseUrl;
        this.authToken = authToken;
    }

    public final PointUseCase providesPointUseCase() {
        return new PointUseCase(providesPointRepository());
    }

    public final PointRepository providesPointRepository() {
        return new PointRepositoryImpl(providesPointDataSource());
    }

    public final PointDataSource providesPointDataSource() {
        return new PointRemoteDataSource(providesPointServiceApi(), authToken);
    }

    public final PointServiceApi providesPointServiceApi() {
        PointServiceApi api = new PointServiceApi();
        api.getApiClient().setBasePath(baseUrl);
        return api;
    }
}
