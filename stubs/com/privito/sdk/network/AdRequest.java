// Stand-in for the privito SDK's ad request (com.privito.sdk.network.AdRequest), which the tree lacks. The ad server is not rebuilt: a request
// is answered with no fill, which also pauses the ad unit's requests for its empty-answer delay.
package com.privito.sdk.network;

import com.privito.sdk.banner.AdUnitStorage;
import com.privito.sdk.consts.AdType;
import com.privito.sdk.mediation.NativeAdData;
import com.privito.sdk.network.parser.AdResponseParser;

public class AdRequest {
    private final String adUnitId;
    private final boolean test;
    private final AdType adType;
    private final AdUnitStorage adUnitStorage;
    private final AdResponseParser parser;

    public AdRequest(String adUnitId, boolean test, AdType adType, AdUnitStorage adUnitStorage, AdResponseParser parser) {
        this.adUnitId = adUnitId;
        this.test = test;
        this.adType = adType;
        this.adUnitStorage = adUnitStorage;
        this.parser = parser;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public NativeAdData execute() throws AdLoadException {
        if (adUnitStorage.isDoNotDisturb()) {
            throw new AdLoadException("Ad unit " + adUnitId + " is paused after an empty answer");
        }
        adUnitStorage.setDoNotDisturbByEmptyResponse();
        throw new AdLoadException("No fill for " + adType + " ad unit " + adUnitId);
    }
}
