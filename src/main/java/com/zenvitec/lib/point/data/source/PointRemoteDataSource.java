/*
 * Remote data source that calls the point service API on an RxJava io thread, mapping the config
 * response through AppConfigMapper and parsing the balance string into an integer. The constructor
 * adds default headers to the API's client, so every later request sent through that client
 * carries them, including the bearer token. Each Single does its work only when subscribed.
 */
package com.zenvitec.lib.point.data.source;

import com.zenvitec.lib.point.data.mapper.AppConfigMapper;
import com.zenvitec.lib.point.domain.model.PointAppConfig;
import com.zenvitec.point.api.PointServiceApi;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.schedulers.Schedulers;

public final class PointRemoteDataSource implements PointDataSource {

    public final PointServiceApi pointServiceApi;

    public PointRemoteDataSource(PointServiceApi pointServiceApi, String accessToken) {
        this.pointServiceApi = pointServiceApi;
        // Asks the server for an unencoded, uncompressed response body.
        pointServiceApi.getApiClient().addDefaultHeader("accept-encoding", "identity");
        // The token is set once here, at construction.
        this.pointServiceApi.getApiClient().addDefaultHeader("Authorization", "Bearer " + accessToken);
    }

    @Override
    public Single<PointAppConfig> getAppConfig() {
        // The API call blocks, so it is subscribed on the io scheduler
        return Single.create((SingleOnSubscribe<PointAppConfig>) emitter -> {
            try {
                emitter.onSuccess(
                    new AppConfigMapper().transformFrom(pointServiceApi.getAppConfig())
                );
            } catch (Throwable throwable) {
                // Once the subscriber has disposed, the Single has no consumer, so the error is
                // not emitted.
                if (!emitter.isDisposed()) {
                    emitter.onError(throwable);
                }
            }
        }).subscribeOn(Schedulers.io());
    }

    @Override
    public Single<Integer> getBalance() {
        return Single.create((SingleOnSubscribe<Integer>) emitter -> {
            try {
                // A null or non-numeric amount throws NumberFormatException, which the catch below
                // delivers as an error.
                emitter.onSuccess(Integer.parseInt(pointServiceApi.getBalance().getAmount()));
            } catch (Exception e) {
                if (!emitter.isDisposed()) {
                    emitter.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io());

    }
}
