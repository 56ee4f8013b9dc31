/*
 * Resets the external-auth session by calling the service API's resetSession directly. Nothing is
 * returned and nothing is stored in this class.
 */
package com.zenvitec.buzzad.benefit.extauth.data.source.remote;

import com.zenvitec.buzzad.benefit.extauth.data.ExternalAuthSessionDatasource;

public final class ExternalAuthSessionRemoteDatasource implements ExternalAuthSessionDatasource {

    public ExternalAuthSessionRemoteDatasource(ExternalAuthServiceApi serviceApi) {
        this.serviceApi = serviceApi;
    }

    public final ExternalAuthServiceApi serviceApi;

    @Override
    public void resetSession() {
        this.serviceApi.resetSession();
    }
}
