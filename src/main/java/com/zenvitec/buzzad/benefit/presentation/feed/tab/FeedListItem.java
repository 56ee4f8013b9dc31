/*
 * Models one row of the main feed list: an article, an ad of one of three kinds, a category filter
 * or a privacy-policy footer. getViewType picks the kind by checking the fields in a fixed order
 * and returns the Type ordinal, which serves as the adapter view type. Items are made with the
 * full constructor or the mask constructor, and the no-argument form leaves every field empty.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.tab;

import com.zenvitec.buzzad.benefit.core.ad.AdRevenueType;
import com.zenvitec.buzzad.benefit.core.models.CreativeSdk;
import com.zenvitec.buzzad.benefit.presentation.article.NativeArticle;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FeedListItem {
    /**
     * The ordinals are the returned view type numbers (AD 0 through PRIVACY_POLICY 5), so the
     * constant order must stay stable.
     */
    public enum Type {
        AD,
        CPS,
        ARTICLE,
        SDK,
        FILTER,
        PRIVACY_POLICY,
    }

    public final NativeAd nativeAd;
    public final com.zenvitec.buzzad.benefit.presentation.article.NativeArticle nativeArticle;
    public final List<String> categories;
    public final boolean showPrivacyPolicy;

    public FeedListItem(NativeAd nativeAd, com.zenvitec.buzzad.benefit.presentation.article.NativeArticle nativeArticle,
                        List<String> categories, boolean showPrivacyPolicy) {
        this.nativeAd = nativeAd;
        this.nativeArticle = nativeArticle;
        this.categories = categories;
        this.showPrivacyPolicy = showPrivacyPolicy;
    }

    // Each set bit of mask replaces the matching argument with its default value
    public FeedListItem(NativeAd nativeAd, NativeArticle nativeArticle, List categories, boolean showPrivacyPolicy, int mask, DefaultConstructorMarker marker) {
        // Bits 1, 2, 4 and 8 reset nativeAd, nativeArticle, categories and showPrivacyPolicy to
        // null or false respectively.
        this((mask & 1) != 0 ? null : nativeAd, (mask & 2) != 0 ? null : nativeArticle, (mask & 4) != 0 ? null : categories,
                (mask & 8) != 0 ? false : showPrivacyPolicy);
    }

    public FeedListItem() {
        this(null, null, null, false, 15, null);
    }

    public final List<String> getCategories() {
        return categories;
    }

    public final NativeAd getNativeAd() {
        return nativeAd;
    }

    public final com.zenvitec.buzzad.benefit.presentation.article.NativeArticle getNativeArticle() {
        return nativeArticle;
    }

    public final int getViewType() {
        Type type;

        // An article wins over everything else. An ad is then split by revenue type first, so a
        // CPS ad whose creative is a CreativeSdk still gets CPS, not SDK. An item with no data
        // reports AD.
        if (nativeArticle != null) {
            type = Type.ARTICLE;
        } else if (nativeAd != null) {
            if (AdRevenueType.CPS == AdRevenueType.Companion.getAdRevenueTypeFromName(nativeAd.getAd().getRevenueType())) {
                type = Type.CPS;
            } else if (nativeAd.getAd().getCreative() instanceof CreativeSdk) {
                type = Type.SDK;
            } else {
                type = Type.AD;
            }
        } else if (categories != null) {
            type = Type.FILTER;
        } else if (showPrivacyPolicy) {
            type = Type.PRIVACY_POLICY;
        } else {
            type = Type.AD;
        }

        return type.ordinal();
    }

    public final boolean getShowPrivacyPolicy() {
        return showPrivacyPolicy;
    }
}
