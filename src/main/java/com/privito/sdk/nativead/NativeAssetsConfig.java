/*
 * Carries the prefetch choices for native ad assets (icon, main image and ad-choices icon) plus
 * optional mediation info. The builder stores each choice as a nullable Boolean so unset ones can
 * be told apart, turns unset ones into false in build, and wraps the result in a DefaultOptions
 * instance. Video caching is always off. The public prefetch methods read through to those
 * options, and equals and hashCode compare the options and the mediation info.
 */
package com.privito.sdk.nativead;

import com.privito.sdk.mediation.NativeAdResourceLoader.Options;

/**
 * Options for prefetching native ad assets.
 */
public class NativeAssetsConfig {

    /**
     * Immutable Options implementation; DEFAULT turns every prefetch off.
     */
    private static class DefaultOptions implements Options {
        static final DefaultOptions DEFAULT = new DefaultOptions(false, false, false);

        private final boolean iconEnabled;
        private final boolean imageEnabled;
        private final boolean adChoiceIconEnabled;

        private DefaultOptions(boolean iconEnabled, boolean imageEnabled,
                               boolean adChoiceIconEnabled) {
            this.iconEnabled = iconEnabled;
            this.imageEnabled = imageEnabled;
            this.adChoiceIconEnabled = adChoiceIconEnabled;
        }

        /**
         * Always false, whatever the builder was given.
         */
        @Override
        public boolean cacheVideo() {
            return false;
        }

        @Override
        public boolean prefetchIcon() {
            return iconEnabled;
        }

        @Override
        public boolean prefetchImage() {
            return imageEnabled;
        }

        @Override
        public boolean prefetchAdChoiceIcon() {
            return adChoiceIconEnabled;
        }
    }

    public static class Builder {
        private Boolean iconEnabled;
        private Boolean imageEnabled;
        private Boolean adChoiceIconEnabled;
        private MediationInfo mediationInfo;

        public Builder prefetchIcon(boolean flag) {
            this.iconEnabled = flag;
            return this;
        }

        public Builder prefetchImage(boolean flag) {
            this.imageEnabled = flag;
            return this;
        }

        public Builder prefetchAdChoiceIcon(boolean flag) {
            this.adChoiceIconEnabled = flag;
            return this;
        }

        public Builder setMediationInfo(MediationInfo mediationInfo) {
            this.mediationInfo = mediationInfo;
            return this;
        }

        /**
         * Unset choices become false and are written back into the builder, so a later build from
         * the same builder sees them as set. Example: calling only prefetchImage(true) gives icon
         * false, image true and ad-choices icon false.
         */
        public NativeAssetsConfig build() {
            if (iconEnabled == null) {
                iconEnabled = false;
            }
            if (imageEnabled == null) {
                imageEnabled = false;
            }
            if (adChoiceIconEnabled == null) {
                adChoiceIconEnabled = false;
            }
            Options options = new DefaultOptions(iconEnabled, imageEnabled, adChoiceIconEnabled);
            return new NativeAssetsConfig(options, mediationInfo);
        }
    }

    /**
     * Every prefetch is off and there is no mediation info.
     */
    static final NativeAssetsConfig DEFAULT = new NativeAssetsConfig(DefaultOptions.DEFAULT, null);

    final Options options;
    private final MediationInfo mediationInfo;

    private NativeAssetsConfig(Options options, MediationInfo mediationInfo) {
        this.options = options;
        this.mediationInfo = mediationInfo;
    }

    public boolean prefetchIcon() {
        return options.prefetchIcon();
    }

    public boolean prefetchImage() {
        return options.prefetchImage();
    }

    public boolean prefetchAdChoiceIcon() {
        return options.prefetchAdChoiceIcon();
    }

    /**
     * Two configs are equal only when they are of the same class, their options are equal under
     * the options' own equals, and their mediation info is equal or null on both sides.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        NativeAssetsConfig that = (NativeAssetsConfig) o;

        if (!options.equals(that.options)) return false;
        return mediationInfo != null ? mediationInfo.equals(that.mediationInfo) : that.mediationInfo == null;
    }

    @Override
    public int hashCode() {
        // Combines the same two fields that equals compares, using the usual multiplier of 31;
        // null mediation info contributes 0.
        int result = options.hashCode();
        result = 31 * result + (mediationInfo != null ? mediationInfo.hashCode() : 0);
        return result;
    }
}
