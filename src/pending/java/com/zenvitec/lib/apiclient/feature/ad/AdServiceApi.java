/*
 * Declares two request methods, each returning p of z_2 of a response type: requestAds targets the
 * "v3/ads" path with a string map, and requestVideoAdMetadata takes a url.
 */
package com.zenvitec.lib.apiclient.feature.ad;

import c0.h0.e;
import c0.h0.r_2;
import c0.h0.u_2;
import c0.z_2;

import com.zenvitec.lib.apiclient.model.ResponseRaw;

import java.util.Map;

import v.c.p;

public interface AdServiceApi {
    @e("v3/ads")
    p<z_2<ResponseRaw<AdsResponse>>> requestAds(@r_2 Map<String, String> params);

    @e
    p<z_2<VideoAdMetadataEntity>> requestVideoAdMetadata(@u_2 String url);
}
