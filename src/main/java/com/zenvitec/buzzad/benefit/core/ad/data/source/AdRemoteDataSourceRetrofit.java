/*
 * Fetches ads over HTTP. fetchAds turns an AdRequest, plus the stored context and app id, into a
 * flat parameter map and sends it through a CampaignHttpClient created from the Retrofit instance.
 * Each AdResponse is then flat-mapped into the Single built from an AdResponseResult. The three
 * fields are fixed at construction and shared by every call, and nothing else is kept between
 * requests.
 */
package com.zenvitec.buzzad.benefit.core.ad.data.source;

import android.content.Context;

import retrofit2.Retrofit;
import com.zenvitec.buzzad.benefit.core.ad.domain.model.AdRequest;
import com.zenvitec.buzzad.benefit.core.ad.domain.model.AdResponse;
import com.zenvitec.buzzad.benefit.core.ad.domain.model.AdResult;
import com.zenvitec.buzzad.benefit.core.network.CampaignHttpClient;
import com.zenvitec.buzzad.benefit.core.network.ParamsBuilder;
import com.zenvitec.lib.BuzzLog;

import java.util.Map;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import sdk.benefit.core.internal.common.ad.data.model.AdResponseResult;

/**
 * Remote data source implementation that uses campaign http client.
 */
public final class AdRemoteDataSourceRetrofit implements AdDataSource {
    /**
     * Holds no state, because the nested Companion class is empty.
     */
    public static final Companion Companion = new Companion();
    public final Context context;
    public final String appId;
    public final Retrofit serviceFactory;

    /**
     * Raw, stateless Function used through one shared instance; it casts its input to AdResponse,
     * so it only fits a stream of AdResponse values.
     */
    private static final class ResponseMapper<T, R> implements Function {
        private static final ResponseMapper INSTANCE = new ResponseMapper();

        @Override
        public Object apply(Object o) {
            AdResponse adResponse = (AdResponse) o;
            // What the returned Single emits or fails with is decided by AdResponseResult, which
            // Single.create invokes for each subscriber.
            return Single.create(new AdResponseResult<>(adResponse));
        }
    }

    public AdRemoteDataSourceRetrofit(
            Context context,
            String appId,
            Retrofit serviceFactory) {
        this.context = context;
        this.appId = appId;
        this.serviceFactory = serviceFactory;
    }

    @Override
    public Single<AdResult> fetchAds(AdRequest adRequest) {
        // A fresh client proxy is created from Retrofit on every fetch.
        CampaignHttpClient campaignHttpClient = serviceFactory.create(CampaignHttpClient.class);
        Map<String, String> requestParams = buildRequestParams(context, appId, adRequest);
        // Network work is subscribed on the io scheduler and results are delivered on the main
        // thread; the mapping step comes after these so its output arrives on the delivery side.
        return campaignHttpClient.requestAds(requestParams)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(ResponseMapper.INSTANCE);
    }

    private static Map<String, String> buildRequestParams(Context context, String appId, AdRequest adRequest) {
        ParamsBuilder builder = new ParamsBuilder(context);
        // The anonymous flag is added only when it is set, so a non-anonymous request carries no
        // Anonymous key at all.
        if (adRequest.isAnonymous()) {
            builder.add(ParamsBuilder.Key.Anonymous, "true");
            BuzzLog.Companion.d("AdRequest", "Request ads anonymously");
        }
        // A null size leaves the key out entirely; a size of 10 is sent as "10".
        if (adRequest.getSize() != null) {
            builder.add(ParamsBuilder.Key.Size, String.valueOf(adRequest.getSize()));
        }

        // Keys passed without a value get their values from ParamsBuilder itself. userProfile and
        // pagingKey are folded in by the builder's own methods before compact and build produce
        // the map.
        return builder
                .add(ParamsBuilder.Key.OsVersion)
                .add(ParamsBuilder.Key.UserAgent)
                .add(ParamsBuilder.Key.AppId, appId)
                .add(ParamsBuilder.Key.UnitId, adRequest.getUnitId())
                .add(ParamsBuilder.Key.SdkVersion)
                .add(ParamsBuilder.Key.Locale)
                .add(ParamsBuilder.Key.TimeZone)
                .add(ParamsBuilder.Key.DeviceName)
                .add(ParamsBuilder.Key.Types, adRequest.getSupportedTypes())
                .add(ParamsBuilder.Key.MccMnc)
                .add(ParamsBuilder.Key.NetworkType)
                .userProfile(adRequest.getUserProfile())
                .pagingKey(adRequest.getPagingKey())
                .add(ParamsBuilder.Key.RevenueTypes, adRequest.getRevenueTypes())
                .add(ParamsBuilder.Key.CpsCategory, adRequest.getCpsCategory())
                .compact()
                .build();
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
