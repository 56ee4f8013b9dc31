/*
 * Models one row of a CPS feed list, where whichever field is set decides the row's view type: an
 * ad, a category filter, a spotlight header, a sort control or a privacy-policy footer. Rows are
 * made through the full constructor or through Builder. Each Builder setter clears all other
 * fields first, so one built item carries one kind of data. getViewType checks the fields in a
 * fixed order and returns the ordinal of the chosen Type, so the order of Type's constants is the
 * numbering a list adapter sees.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.tab;

import com.zenvitec.buzzad.benefit.core.ad.AdRevenueType;
import com.zenvitec.buzzad.benefit.core.models.CreativeSdk;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FeedCpsListItem {
    /**
     * Declaration order fixes the ints getViewType returns (AD is 0, PRIVACY_POLICY is 4), so
     * reordering or inserting constants changes every view type number.
     */
    public enum Type {
        AD,
        SPOTLIGHTED,
        FILTER,
        SORT,
        PRIVACY_POLICY,
    }

    public final NativeAd nativeAd;
    public final List<String> categories;
    public final Boolean showSpotlighted;
    public final Boolean sort;
    public final boolean showPrivacyPolicy;

    public FeedCpsListItem(NativeAd nativeAd, List<String> categories, Boolean showSpotlighted, Boolean sort, boolean showPrivacyPolicy) {
        this.nativeAd = nativeAd;
        this.categories = categories;
        this.showSpotlighted = showSpotlighted;
        this.sort = sort;
        this.showPrivacyPolicy = showPrivacyPolicy;
    }

    // Each set bit of mask replaces the matching argument with its default value
    public FeedCpsListItem(NativeAd nativeAd, List categories, Boolean showSpotlighted, Boolean sort, boolean showPrivacyPolicy, int mask, DefaultConstructorMarker marker) {
        // Bit 1 covers nativeAd, 2 categories, 4 showSpotlighted, 8 sort and 0x10
        // showPrivacyPolicy; for example mask 6 keeps nativeAd, sort and showPrivacyPolicy but
        // nulls categories and showSpotlighted.
        this((mask & 1) != 0 ? null : nativeAd, (mask & 2) != 0 ? null : categories, (mask & 4) != 0 ? null : showSpotlighted,
                (mask & 8) == 0 ? sort : null, (mask & 0x10) != 0 ? false : showPrivacyPolicy);
    }

    public FeedCpsListItem() {
        // Mask 31 sets all five bits, so every field takes its default: four nulls and false.
        this(null, null, null, null, false, 31, null);
    }

    public final List<String> getCategories() {
        return categories;
    }

    public final NativeAd getNativeAd() {
        return nativeAd;
    }

    public final int getViewType() {
        Type type;
        // Checks run in priority order, so when several fields are set the first match wins: a
        // nativeAd outranks categories, which outrank the two Boolean flags, and the privacy
        // policy is checked last. With nothing set the row falls back to AD.
        if (nativeAd != null) {
            if (AdRevenueType.CPS == AdRevenueType.Companion.getAdRevenueTypeFromName(nativeAd.getAd().getRevenueType())) {
                type = Type.AD;
            } else if (nativeAd.getAd().getCreative() instanceof CreativeSdk) {
                type = Type.AD;
            } else {
                type = Type.AD;
            }
        } else if (categories != null) {
            type = Type.FILTER;
        } else if (Intrinsics.areEqual(showSpotlighted, Boolean.TRUE)) {
            type = Type.SPOTLIGHTED;
        } else if (Intrinsics.areEqual(sort, Boolean.TRUE)) {
            type = Type.SORT;
        } else if (showPrivacyPolicy) {
            type = Type.PRIVACY_POLICY;
        } else {
            type = Type.AD;
        }

        return type.ordinal();
    }

    public final Boolean getShowSpotlighted() {
        return showSpotlighted;
    }

    public final Boolean getSort() {
        return sort;
    }

    public final boolean getShowPrivacyPolicy() {
        return showPrivacyPolicy;
    }

    /**
     * Holds at most one of its four fields at a time, because each setter calls clear before
     * storing its value; calling nativeAd and then sort leaves only sort.
     */
    public static final class Builder {
        public NativeAd nativeAd;
        public List<String> categories;
        public Boolean showSpotlighted;
        public Boolean sort;

        public final Builder nativeAd(NativeAd nativeAd) {
            clear();
            this.nativeAd = nativeAd;
            return this;
        }

        public final Builder categories(List<String> categories) {
            clear();
            this.categories = categories;
            return this;
        }

        public final Builder showSpotlighted() {
            clear();
            this.showSpotlighted = Boolean.TRUE;
            return this;
        }

        public final Builder sort() {
            clear();
            this.sort = Boolean.TRUE;
            return this;
        }

        public final void clear() {
            this.nativeAd = null;
            this.categories = null;
            this.showSpotlighted = null;
            this.sort = null;
        }

        public final FeedCpsListItem build() {
            // Rejects an all-null builder, including one that was just cleared. showPrivacyPolicy
            // is passed as false here, so privacy-policy rows can come only from the constructors.
            if (nativeAd == null && categories == null && showSpotlighted == null && sort == null) {
                throw new IllegalArgumentException("cannot build without any data");
            }
            return new FeedCpsListItem(nativeAd, categories, showSpotlighted, sort, false);
        }
    }
}
