package com.zenvitec.buzzad.benefit.core.network;

import c0.h0.e;
import c0.h0.r_2;

import com.zenvitec.buzzad.benefit.core.ad.domain.model.AdResponse;

import java.util.List;
import java.util.Map;

import io.reactivex.Single;

public interface CampaignHttpClient {
    @e("v3/ads")
    Single<AdResponse> requestAds(@r_2 Map<String, String> map);

    @e("shopping/categories/")
    Single<List<String>> getCpsCategories();
}
