// Stand-in for Kakao AdFit's native ads SDK (com.kakao.adfit.ads.na), not served on Maven Central; an ad network, not rebuilt:
// the request's settings, kept as set.
package com.kakao.adfit.ads.na;

public final class AdFitNativeAdRequest {
    public final AdFitAdInfoIconPosition adInfoIconPosition;
    public final AdFitVideoAutoPlayPolicy videoAutoPlayPolicy;

    private AdFitNativeAdRequest(Builder builder) {
        adInfoIconPosition = builder.adInfoIconPosition;
        videoAutoPlayPolicy = builder.videoAutoPlayPolicy;
    }

    public static final class Builder {
        private AdFitAdInfoIconPosition adInfoIconPosition = AdFitAdInfoIconPosition.RIGHT_TOP;
        private AdFitVideoAutoPlayPolicy videoAutoPlayPolicy = AdFitVideoAutoPlayPolicy.WIFI_ONLY;

        public Builder setAdInfoIconPosition(AdFitAdInfoIconPosition position) { adInfoIconPosition = position; return this; }
        public Builder setVideoAutoPlayPolicy(AdFitVideoAutoPlayPolicy policy) { videoAutoPlayPolicy = policy; return this; }

        public AdFitNativeAdRequest build() {
            return new AdFitNativeAdRequest(this);
        }
    }
}
