/*
 * Fetches the cps category list over HTTP through a CampaignHttpClient created from the stored
 * Retrofit on each call, bounding the request with a timeout.
 */
package com.zenvitec.buzzad.benefit.core.ad.data.source;

import retrofit2.Retrofit;

import com.zenvitec.buzzad.benefit.core.network.CampaignHttpClient;

import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class CpsCategoryRemoteDataSourceRetrofit implements CpsCategoryDataSource {
    public final Retrofit serviceFactory;

    public CpsCategoryRemoteDataSourceRetrofit(Retrofit serviceFactory) {
        this.serviceFactory = serviceFactory;
    }

    @Override
    public Single<List<String>> fetchCpsCategories() {
        CampaignHttpClient campaignHttpClient = serviceFactory.create(CampaignHttpClient.class);
        // If no result arrives within 5000 ms the Single fails with a timeout error; the work is
        // subscribed on the io scheduler, and the result arrives on the main thread.
        return campaignHttpClient.getCpsCategories()
                .timeout(5000L, TimeUnit.MILLISECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
