// Stand-in for Kakao AdFit's native ads SDK (com.kakao.adfit.ads.na), not served on Maven Central; an ad network, not rebuilt:
// the host's views an ad is bound into.
package com.kakao.adfit.ads.na;

import android.view.View;

public final class AdFitNativeAdLayout {
    public final AdFitNativeAdView containerView;
    public final View titleView;
    public final View bodyView;
    public final View profileIconView;
    public final View profileNameView;
    public final AdFitMediaView mediaView;

    private AdFitNativeAdLayout(Builder builder) {
        containerView = builder.containerView;
        titleView = builder.titleView;
        bodyView = builder.bodyView;
        profileIconView = builder.profileIconView;
        profileNameView = builder.profileNameView;
        mediaView = builder.mediaView;
    }

    public static final class Builder {
        private final AdFitNativeAdView containerView;
        private View titleView;
        private View bodyView;
        private View profileIconView;
        private View profileNameView;
        private AdFitMediaView mediaView;

        public Builder(AdFitNativeAdView containerView) {
            this.containerView = containerView;
        }

        public Builder setTitleView(View view) { titleView = view; return this; }
        public Builder setBodyView(View view) { bodyView = view; return this; }
        public Builder setProfileIconView(View view) { profileIconView = view; return this; }
        public Builder setProfileNameView(View view) { profileNameView = view; return this; }
        public Builder setMediaView(AdFitMediaView view) { mediaView = view; return this; }

        public AdFitNativeAdLayout build() {
            return new AdFitNativeAdLayout(this);
        }
    }
}
