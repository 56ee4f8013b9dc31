// Stand-in for the privito SDK's ad answer parser (com.privito.sdk.network.parser.AdResponseParser), which the tree lacks: a native ad answer's
// JSON becomes the ad's data.
package com.privito.sdk.network.parser;

import com.privito.sdk.mediation.NativeAdData;

import org.json.JSONException;
import org.json.JSONObject;

public class AdResponseParser {
    public NativeAdData parseNativeAd(String json) throws JSONException {
        return new NativeAdData.Builder(new JSONObject(json)).build();
    }
}
