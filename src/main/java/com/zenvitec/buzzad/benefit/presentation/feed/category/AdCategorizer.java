/*
 * Contract for sorting loaded native ads into feed categories, listing those categories, and
 * counting how many ads each category got in the latest load.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.category;

import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd;

import java.util.List;

public interface AdCategorizer {

    List<FeedCategory> categories();

    void categorize(List<? extends NativeAd> ads);

    List<NativeAd> getAds(FeedCategory category);

    FeedCategory getDefaultCategory();

    int getLastLoadedAdsCount(FeedCategory category);

    void onFailedToLoadAds();
}
