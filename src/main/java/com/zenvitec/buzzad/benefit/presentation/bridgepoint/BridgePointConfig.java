/*
 * Holds the optional text and drawable-resource overrides for the bridge-point screen. It is
 * serializable so it can travel as an intent extra. Every field may be null, and null means the
 * screen keeps its own default for that slot. Instances are usually assembled through the nested
 * Builder, and the setters let callers change any field after construction.
 */
package com.zenvitec.buzzad.benefit.presentation.bridgepoint;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import java.io.Serializable;

public final class BridgePointConfig implements Serializable {
    @Nullable
    public String title;

    @Nullable
    public String description;

    /**
     * A drawable resource id for the top image. Null leaves the image from the layout unchanged.
     */
    @DrawableRes
    @Nullable
    public Integer topImage;

    /**
     * Used as the default icon when neither the activated state nor the other state matches. Null
     * falls back to a gray gift drawable.
     */
    @DrawableRes
    @Nullable
    public Integer rewardIcon;

    /**
     * Used for the middle state in the activity's state list. Null falls back to a blue gift
     * drawable.
     */
    @DrawableRes
    @Nullable
    public Integer highlightedRewardIcon;

    /**
     * Used for the activated state. Null falls back to the generic reward drawable.
     */
    @DrawableRes
    @Nullable
    public Integer appCurrencyIcon;

    /**
     * Stores every argument as given, with no validation or defaulting. The activity resolves null
     * values later.
     */
    public BridgePointConfig(String title, String description, Integer topImage, Integer rewardIcon, Integer highlightedRewardIcon, Integer appCurrencyIcon) {
        this.title = title;
        this.description = description;
        this.topImage = topImage;
        this.rewardIcon = rewardIcon;
        this.highlightedRewardIcon = highlightedRewardIcon;
        this.appCurrencyIcon = appCurrencyIcon;
    }

    @Nullable
    public final String getDescription() {
        return description;
    }

    @Nullable
    public final String getTitle() {
        return title;
    }

    @Nullable
    public final Integer getRewardIcon() {
        return rewardIcon;
    }

    @Nullable
    public final Integer getHighlightedRewardIcon() {
        return highlightedRewardIcon;
    }

    @Nullable
    public final Integer getTopImage() {
        return topImage;
    }

    @Nullable
    public final Integer getAppCurrencyIcon() {
        return appCurrencyIcon;
    }

    public final void setAppCurrencyIcon(@Nullable Integer appCurrencyIcon) {
        this.appCurrencyIcon = appCurrencyIcon;
    }

    public final void setDescription(@Nullable String description) {
        this.description = description;
    }

    public final void setHighlightedRewardIcon(@Nullable Integer highlightedRewardIcon) {
        this.highlightedRewardIcon = highlightedRewardIcon;
    }

    public final void setRewardIcon(@Nullable Integer rewardIcon) {
        this.rewardIcon = rewardIcon;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }

    public final void setTopImage(@Nullable Integer topImage) {
        this.topImage = topImage;
    }

    /**
     * The Builder collects overrides in any order, and every setter returns the same builder so
     * calls can be chained. The icon setters take a primitive int that is boxed, so an icon can
     * only be null here by never calling its setter. build reads the current fields and does not
     * reset them, so one builder can produce several configs, and later changes affect only
     * configs built afterwards.
     */
    public static final class Builder {
        @Nullable
        public String title;

        @Nullable
        public String description;

        @DrawableRes
        @Nullable
        public Integer topImage;

        @DrawableRes
        @Nullable
        public Integer rewardIcon;

        @DrawableRes
        @Nullable
        public Integer highlightedRewardIcon;

        @DrawableRes
        @Nullable
        public Integer appCurrencyIcon;

        public Builder() {

        }

        public final Builder title(@Nullable String title) {
            this.title = title;
            return this;
        }

        public final Builder description(@Nullable String description) {
            this.description = description;
            return this;
        }

        public final Builder topImage(@DrawableRes int topImage) {
            this.topImage = topImage;
            return this;
        }

        public final Builder rewardIcon(@DrawableRes int rewardIcon) {
            this.rewardIcon = rewardIcon;
            return this;
        }

        public final Builder highlightedRewardIcon(@DrawableRes int highlightedRewardIcon) {
            this.highlightedRewardIcon = highlightedRewardIcon;
            return this;
        }

        public final Builder appCurrencyIcon(@DrawableRes int appCurrencyIcon) {
            this.appCurrencyIcon = appCurrencyIcon;
            return this;
        }

        /**
         * Creates a new config from the current builder fields. Unset fields stay null.
         */
        public final BridgePointConfig build() {
            return new BridgePointConfig(title, description, topImage, rewardIcon, highlightedRewardIcon, appCurrencyIcon);
        }
    }
}
