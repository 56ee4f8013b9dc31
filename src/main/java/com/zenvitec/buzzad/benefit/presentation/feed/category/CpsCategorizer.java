/*
 * Sorts CPS-revenue native ads into three kinds of bucket: an all-products bucket, a bucket per
 * product category, and a spotlighted bucket. The buckets live in an insertion-ordered map that
 * keeps growing across categorize calls. categorize appends to adsByCategory and clears, then
 * rebuilds, loadedAdsCounts, which getLastLoadedAdsCount reads. onFailedToLoadAds resets only the
 * counts. categories() puts the default category first and leaves out the spotlighted one, whose
 * ads are reached through getAds or getSpotlightedAds. The default and spotlighted keys are
 * rebuilt through the StringFetcher on every call.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.category;

import kotlin.collections.CollectionsKt;

import com.zenvitec.buzzad.benefit.core.ad.AdRevenueType;
import com.zenvitec.buzzad.benefit.core.models.Product;
import com.zenvitec.buzzad.benefit.presentation.feed.R;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
public final class CpsCategorizer implements AdCategorizer {

    /**
     * Turns an Android string resource id into text for the default and spotlighted category
     * labels.
     */
    public interface StringFetcher {
        String getString(int resourceId);
    }

    public static final Companion Companion = new Companion(null);

    public final StringFetcher stringFetcher;
    /**
     * Ads per category in first-insertion order; categorize appends to these lists and updateAds
     * replaces them, and nothing here clears them.
     */
    public final Map<FeedCategory, List<NativeAd>> adsByCategory;
    /**
     * How many ads each category received in the latest categorize call; additions to the
     * spotlighted category are not counted.
     */
    public final Map<FeedCategory, Integer> loadedAdsCounts;

    public CpsCategorizer(StringFetcher stringFetcher) {
        this.stringFetcher = stringFetcher;
        this.adsByCategory = new LinkedHashMap<>();
        this.loadedAdsCounts = new LinkedHashMap<>();
    }

    @Override
    public List<FeedCategory> categories() {
        // Example: keys [all, shoes, spotlighted, bags] give [all, shoes, bags]; the default is
        // put first even when no ad has been categorized yet.
        FeedCategory defaultCategory = getDefaultCategory();
        List<FeedCategory> categories = new ArrayList<>(adsByCategory.keySet());
        categories.remove(defaultCategory);
        categories.remove(getSpotlightedCategory());
        categories.add(0, defaultCategory);

        return categories;
    }

    @Override
    public void categorize(List<? extends NativeAd> ads) {
        FeedCategory defaultCategory = getDefaultCategory();

        // Only the counts are reset, so ads from earlier calls stay in adsByCategory and new ones
        // are appended after them.
        loadedAdsCounts.clear();
        for (NativeAd ad : ads) {
            AdRevenueType adRevenueType = AdRevenueType.Companion.getAdRevenueTypeFromName(ad.getAd().getRevenueType());
            // Ads with any other revenue type, or a name the lookup does not resolve, are skipped
            // entirely.
            if (AdRevenueType.CPS == adRevenueType) {
                addAdToCategory(defaultCategory, ad);
                incrementLoadedAdsCount(defaultCategory);

                Product product = ad.getAd().getProduct();
                if (product != null) {
                    // The product's category string serves as both the key and the display name of
                    // its category.
                    FeedCategory category = new FeedCategory(product.getCategory(), product.getCategory());
                    addAdToCategory(category, ad);
                    incrementLoadedAdsCount(category);

                    // Spotlighted ads are added without incrementing a count, so a load adds
                    // nothing to the spotlighted category's count.
                    if (product.isSpotlighted()) {
                        addAdToCategory(getSpotlightedCategory(), ad);
                    }
                }
            }
        }
    }

    @Override
    public List<NativeAd> getAds(FeedCategory category) {
        List<NativeAd> ads = adsByCategory.get(category);
        // Returns the stored list itself, so caller changes show up in later reads; an unknown
        // category gives an immutable empty list.
        return ads == null ? Collections.emptyList() : ads;
    }

    @Override
    public FeedCategory getDefaultCategory() {
        return new FeedCategory("all", stringFetcher.getString(R.string.bz_feed_category_all));
    }

    @Override
    public int getLastLoadedAdsCount(FeedCategory category) {
        Integer count = loadedAdsCounts.get(category);
        return count != null ? count : 0;
    }

    @Override
    public void onFailedToLoadAds() {
        loadedAdsCounts.clear();
    }

    /**
     * Appends to the category's list, creating a mutable one-element list the first time the
     * category is seen.
     */
    public final void addAdToCategory(FeedCategory category, NativeAd ad) {
        List<NativeAd> ads = adsByCategory.get(category);
        if (ads != null) {
            ads.add(ad);
        } else {
            adsByCategory.put(category, CollectionsKt.mutableListOf(new NativeAd[]{ad}));
        }
    }

    /**
     * Keeps, in stored order, the category's ads whose product is flagged spotlighted; an unknown
     * category gives a new empty list.
     */
    public final List<NativeAd> getSpotlightedAds(FeedCategory category) {
        List<NativeAd> spotlightedAds = new ArrayList<>();
        List<NativeAd> ads = adsByCategory.get(category);
        if (ads != null) {
            for (NativeAd ad : ads) {
                if (ad.getAd().getProduct() != null && ad.getAd().getProduct().isSpotlighted()) {
                    spotlightedAds.add(ad);
                }
            }
        }
        return spotlightedAds;
    }

    /**
     * Replaces the category's ads with a copy of the given list and ignores a null category;
     * counts are left as they are.
     */
    public final void updateAds(FeedCategory category, List<? extends NativeAd> ads) {
        if (category != null) {
            adsByCategory.put(category, new ArrayList<>(ads));
        }
    }

    /**
     * Example: a missing count becomes 1, and the next ad in that category raises it to 2.
     */
    public final void incrementLoadedAdsCount(FeedCategory category) {
        Integer count = loadedAdsCounts.get(category);
        if (count != null) {
            loadedAdsCounts.put(category, count + 1);
        } else {
            loadedAdsCounts.put(category, 1);
        }
    }

    public final FeedCategory getSpotlightedCategory() {
        return new FeedCategory("spotlighted", stringFetcher.getString(R.string.bz_feed_spotlighted_items_title));
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
