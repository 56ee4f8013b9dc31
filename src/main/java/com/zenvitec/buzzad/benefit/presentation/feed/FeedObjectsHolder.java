/*
 * Caches, per unit id, the ads and articles to show in a feed together with the loader that
 * produced them. set replaces an entry outright. update appends new ads after the stored ones,
 * drops repeated ad ids and replaces the articles. get hands out a fresh FeedObjects whose ad list
 * leaves out expired ads.
 */
package com.zenvitec.buzzad.benefit.presentation.feed;

import com.zenvitec.buzzad.benefit.presentation.article.NativeArticle;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Class that holds native ads, articles objects to be displayed in feed
 */
public class FeedObjectsHolder {

    /**
     * Maps unit id to its cached objects; a unit with no entry makes get return null.
     */
    public Map<String, FeedObjects> feedObjectsMap = new HashMap<>();

    public static class FeedObjects {
        public final FeedObjectsLoader loader;
        public Collection<NativeAd> ads;
        public Collection<NativeArticle> articles;

        public FeedObjects(FeedObjectsLoader loader, Collection<NativeAd> ads, Collection<NativeArticle> articles) {
            this.loader = loader;
            this.ads = ads;
            this.articles = articles;
        }

        public Collection<NativeAd> getAds() {
            return ads;
        }

        public Collection<NativeArticle> getArticles() {
            return articles;
        }

        public FeedObjectsLoader getFeedObjectsLoader() {
            return loader;
        }
    }

    /**
     * Filters a copy of the stored ads, so dropping expired ads never changes the cached
     * collection. A null stored ad collection comes back as an empty list, while the loader and
     * articles are passed through unchanged.
     */
    public FeedObjects get(String unitId) {
        FeedObjects feedObjects = feedObjectsMap.get(unitId);
        if (feedObjects == null) {
            return null;
        }
        Collection<NativeAd> validAds = feedObjects.ads == null
                ? new ArrayList<NativeAd>() : new ArrayList<>(feedObjects.ads);
        // Removing through the iterator avoids a ConcurrentModificationException while filtering
        // in place.
        for (Iterator<NativeAd> it = validAds.iterator(); it.hasNext();) {
            NativeAd ad = it.next();
            if(ad.isExpired()) {
                it.remove();
            }
        }
        return new FeedObjects(feedObjects.loader, validAds, feedObjects.articles);
    }

    public void remove(String unitId) {
        feedObjectsMap.remove(unitId);
    }

    public void set(String unitId, FeedObjectsLoader feedObjectsLoader, Collection<NativeAd> ads, Collection<NativeArticle> articles) {
        feedObjectsMap.put(unitId, new FeedObjects(feedObjectsLoader, ads, articles));
    }

    /**
     * Merges when the unit already has an entry. For example, stored ad ids [1, 2] and new ids [2,
     * 3] give [1, 2, 3]. Id 2 keeps the stored ad object, and repeated ids inside either
     * collection are dropped too. Articles and loader are replaced, not merged.
     */
    public void update(String unitId, FeedObjectsLoader feedObjectsLoader, Collection<NativeAd> ads, Collection<NativeArticle> articles) {
        if (feedObjectsMap.containsKey(unitId)) {
            FeedObjects oldFeedObjects = feedObjectsMap.get(unitId);
            // Covers a key that is present but mapped to null, which containsKey alone cannot tell
            // apart from a real entry.
            if (oldFeedObjects == null) {
                set(unitId, feedObjectsLoader, ads, articles);
                return;
            }

            // Ids already placed in mergedAds; the stored ads are added first, so they win over
            // incoming ones with the same id.
            Set<Long> adIds = new HashSet<>();
            ArrayList<NativeAd> mergedAds = new ArrayList<>();
            if (oldFeedObjects.ads != null) {
                for (NativeAd ad : oldFeedObjects.ads) {
                    if (!adIds.contains(ad.getAd().getId())) {
                        mergedAds.add(ad);
                        adIds.add(ad.getAd().getId());
                    }
                }
            }

            if (ads != null) {
                for (NativeAd ad : ads) {
                    if (!adIds.contains(ad.getAd().getId())) {
                        mergedAds.add(ad);
                        adIds.add(ad.getAd().getId());
                    }
                }
            }

            set(unitId, feedObjectsLoader, mergedAds, articles);
        } else {
            set(unitId, feedObjectsLoader, ads, articles);
        }
    }
}
