/*
 * Puts each ad whose revenue type is recognised into every CategoryType whose revenue-type set
 * contains that type. Each category is keyed by the type's name and its resource-resolved label.
 * categorize appends to adsByCategory, which persists across calls, and rebuilds loadedAdsCounts,
 * which onFailedToLoadAds clears. categories() walks CategoryType in declaration order, keeps only
 * types that have stored ads, and falls back to the default ALL category when none do.
 * getDefaultAdsFromList applies the ALL type's revenue filter to a list without storing anything.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.category;

import kotlin.collections.CollectionsKt;

import com.zenvitec.buzzad.benefit.core.ad.AdRevenueType;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class FeedMainCategorizer implements AdCategorizer {

    public interface StringFetcher {
        String getString(int resourceId);
    }

    public final StringFetcher stringFetcher;
    public final Map<FeedCategory, List<NativeAd>> adsByCategory;
    public final Map<FeedCategory, Integer> loadedAdsCounts;

    public FeedMainCategorizer(StringFetcher stringFetcher) {
        this.stringFetcher = stringFetcher;
        this.adsByCategory = new LinkedHashMap<>();
        this.loadedAdsCounts = new LinkedHashMap<>();
    }

    @Override
    public List<FeedCategory> categories() {
        // The result follows CategoryType declaration order, not the order ads arrived in.
        CategoryType[] values = CategoryType.values();
        List<CategoryType> availableCategoryTypes = new ArrayList<>();
        for (CategoryType type : values) {
            if (adsByCategory.keySet().contains(new FeedCategory(type.name(), stringFetcher.getString(type.getResourceId())))) {
                availableCategoryTypes.add(type);
            }
        }

        List<FeedCategory> categories = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(availableCategoryTypes, 10));
        for (CategoryType type : availableCategoryTypes) {
            categories.add(new FeedCategory(type.name(), stringFetcher.getString(type.getResourceId())));
        }

        // With no ads stored yet, the list still holds the default category, so callers get at
        // least one entry.
        return categories.isEmpty() ? Collections.singletonList(getDefaultCategory()) : categories;
    }

    @Override
    public void categorize(List<? extends NativeAd> ads) {
        // Counts restart for this load while the ad lists keep growing.
        loadedAdsCounts.clear();
        for (NativeAd ad : ads) {
            AdRevenueType adRevenueType = AdRevenueType.Companion.getAdRevenueTypeFromName(ad.getAd().getRevenueType());
            // A revenue type name that does not resolve gives null, and that ad is dropped.
            if (adRevenueType != null) {
                CategoryType[] categoryTypes = CategoryType.values();
                // One ad can land in several categories, one for each type listing its revenue
                // type, and each of those categories' counts rises by one.
                for (CategoryType type : categoryTypes) {
                    FeedCategory category = new FeedCategory(type.name(), stringFetcher.getString(type.getResourceId()));
                    if (type.getRevenueTypes().contains(adRevenueType)) {
                        List<NativeAd> ads1 = adsByCategory.get(category);
                        if (ads1 != null) {
                            ads1.add(ad);
                        } else {
                            adsByCategory.put(category, CollectionsKt.mutableListOf(new NativeAd[]{ad}));
                        }

                        Integer count = loadedAdsCounts.get(category);
                        if (count != null) {
                            loadedAdsCounts.put(category, count + 1);
                        } else {
                            loadedAdsCounts.put(category, 1);
                        }
                    }
                }
            }
        }
    }

    @Override
    public List<NativeAd> getAds(FeedCategory category) {
        List<NativeAd> ads = adsByCategory.get(category);
        // Returns the stored list itself, or an immutable empty list for an unknown category.
        return ads == null ? Collections.emptyList() : ads;
    }

    @Override
    public FeedCategory getDefaultCategory() {
        return new FeedCategory(CategoryType.ALL.name(), stringFetcher.getString(CategoryType.ALL.getResourceId()));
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
     * Example: given one ad whose revenue type ALL lists and one with an unrecognised type, only
     * the first is returned, and input order is kept.
     */
    public final List<NativeAd> getDefaultAdsFromList(List<? extends NativeAd> ads) {
        List<NativeAd> defaultAds = new ArrayList<>();
        for (NativeAd ad : ads) {
            AdRevenueType adRevenueType = AdRevenueType.Companion.getAdRevenueTypeFromName(ad.getAd().getRevenueType());
            if (adRevenueType != null && CategoryType.ALL.getRevenueTypes().contains(adRevenueType)) {
                defaultAds.add(ad);
            }
        }

        return defaultAds;
    }
}
