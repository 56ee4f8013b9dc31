/*
 * Provides the external-auth account id by handing the service API's Single straight through, with
 * no caching, mapping or error handling.
 */
package com.zenvitec.buzzad.benefit.extauth.data.source.remote;

import com.zenvitec.buzzad.benefit.extauth.data.ExternalAuthAccountIdDatasource;

import io.reactivex.Single;

public final class ExternalAuthAccountIdRemoteDatasource implements ExternalAuthAccountIdDatasource {

    public ExternalAuthAccountIdRemoteDatasource(ExternalAuthServiceApi serviceApi) {
        this.serviceApi = serviceApi;
    }

    public final ExternalAuthServiceApi serviceApi;

    @Override
    public Single<String> getAccountId() {
        return this.serviceApi.getAccountId();
    }
}
