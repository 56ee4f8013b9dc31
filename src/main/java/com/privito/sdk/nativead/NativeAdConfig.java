/*
 * Holds the single native ad view a caller configured, produced by a builder at build time. Either
 * a fixed view or a view builder can be given, and whichever is set last wins. Optional attributes
 * are applied to the produced view.
 */
package com.privito.sdk.nativead;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Configuration of the native ad view.
 */
public class NativeAdConfig {

    /**
     * Returns the same view on every call and ignores context and parent, so a fixed view and a
     * real builder go through one path in build.
     */
    private static class FixedAdViewBuilder implements NativeAdView.Builder {
        private final NativeAdView adView;

        FixedAdViewBuilder(final NativeAdView adView) {
            this.adView = adView;
        }

        @Override
        public NativeAdView createAdView(final Context context,
                                         final ViewGroup parent) {
            return adView;
        }
    }

    public static class Builder {
        private NativeAdView adView;
        private NativeAdView.Builder adViewBuilder;
        NativeAdView.Attributes attributes;

        public Builder setAdView(final NativeAdView adView) {
            this.adViewBuilder = new FixedAdViewBuilder(adView);
            return this;
        }

        public Builder setAdViewBuilder(final NativeAdView.Builder builder) {
            this.adViewBuilder = builder;
            return this;
        }

        /**
         * Null is ignored, so an earlier non-null value is kept.
         */
        public Builder setAdViewAttributes(final NativeAdView.Attributes attributes) {
            if (attributes != null) {
                this.attributes = attributes;
            }
            return this;
        }

        /**
         * The view is created with a null parent. With no builder set, the config holds a null
         * view, and attributes are applied only when both the view and the attributes exist.
         */
        NativeAdConfig build(final Context context) {
            if (adViewBuilder != null) {
                this.adView = adViewBuilder.createAdView(context, null);
            }
            if (adView != null && attributes != null) {
                adView.setAttributes(attributes);
            }
            return new NativeAdConfig(adView);
        }
    }

    final NativeAdView adView;

    private NativeAdConfig(final NativeAdView adView){
        this.adView = adView;
    }
}
