// Stand-in for the BuzzAd SDK's landing request (com.zenvitec.buzzad.benefit.presentation.LaunchInfo),
// which the tree does not hold: the page to open and the ad it belongs to.
package com.zenvitec.buzzad.benefit.presentation;

import android.net.Uri;

import com.zenvitec.buzzad.benefit.core.models.Ad;

public final class LaunchInfo {
    private final Uri uri;
    private final Ad ad;

    private LaunchInfo(Builder builder) {
        uri = builder.uri;
        ad = builder.ad;
    }

    public Uri getUri() { return uri; }
    public Ad getAd() { return ad; }

    public static final class Builder {
        private final Uri uri;
        private Ad ad;

        public Builder(Uri uri) {
            this.uri = uri;
        }

        public Builder ad(Ad ad) {
            this.ad = ad;
            return this;
        }

        public LaunchInfo build() {
            return new LaunchInfo(this);
        }
    }
}
