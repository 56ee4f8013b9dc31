// Stand-in for the BuzzAd SDK's load error (com.zenvitec.buzzad.benefit.core.ad.AdError), which the
// tree does not hold: why an ad or article load gave nothing.
package com.zenvitec.buzzad.benefit.core.ad;

public class AdError extends Exception {
    public enum AdErrorType {
        NO_FILL,
        NETWORK_ERROR,
        UNKNOWN
    }

    private final AdErrorType adErrorType;

    public AdError(AdErrorType adErrorType) {
        super(adErrorType.name());
        this.adErrorType = adErrorType;
    }

    public AdError(Throwable cause) {
        super(cause == null ? AdErrorType.UNKNOWN.name() : cause.getMessage(), cause);
        this.adErrorType = AdErrorType.UNKNOWN;
    }

    public AdErrorType getAdErrorType() {
        return adErrorType;
    }
}
