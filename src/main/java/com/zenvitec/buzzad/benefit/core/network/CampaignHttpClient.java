/*
 * Retrofit endpoints for campaign data: requestAds sends the given map as query parameters to
 * v3/ads, and getCpsCategories fetches shopping category names.
 */
package com.zenvitec.buzzad.benefit.core.network;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

import com.zenvitec.buzzad.benefit.core.ad.domain.model.AdResponse;

import java.util.List;
import java.util.Map;

import io.reactivex.Single;

public interface CampaignHttpClient {
    @GET("v3/ads")
    Single<AdResponse> requestAds(@QueryMap Map<String, String> map);

    @GET("shopping/categories/")
    Single<List<String>> getCpsCategories();
}
