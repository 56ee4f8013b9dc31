package com.zenvitec.buzzad.benefit.core.ad.data.source;

import c0.a0_2;

import com.zenvitec.buzzad.benefit.core.network.CampaignHttpClient;

import java.util.List;
import java.util.concurrent.TimeUnit;

import v.c.p;
import v.c.s.a.a;

/**
 * Remote category source that goes through the campaign http client.
 */
public final class CpsCategoryRemoteDataSourceRetrofit implements CpsCategoryDataSource {
    public final a0_2 serviceFactory;

    public CpsCategoryRemoteDataSourceRetrofit(a0_2 serviceFactory) {
        this.serviceFactory = serviceFactory;
    }

    @Override
    public p<List<String>> fetchCpsCategories() {
        CampaignHttpClient campaignHttpClient = serviceFactory.b(CampaignHttpClient.class);
        // The call fails after 5000 ms (five seconds) with no response, runs on the io scheduler
        // and delivers through the scheduler from a.a().
        return campaignHttpClient.getCpsCategories()
                .r(5000L, TimeUnit.MILLISECONDS)
                .q(v.c.b0.a.b)
                .l(a.a());
    }
}
