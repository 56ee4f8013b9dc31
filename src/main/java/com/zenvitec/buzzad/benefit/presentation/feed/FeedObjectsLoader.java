/*
 * Starts an article load and an ad load for one unit and reports both results to a single listener
 * once each has finished. Each callback stores its list, which is empty on failure, along with any
 * error, then calls notifyIfComplete. That call fires only when both lists are non-null and then
 * clears the listener, so each registration gets at most one callback. Results that arrive while
 * no listener is set are never reported later, so the listener must be registered before load.
 */
package com.zenvitec.buzzad.benefit.presentation.feed;

import androidx.annotation.Nullable;

import com.zenvitec.buzzad.benefit.core.ad.AdError;
import com.zenvitec.buzzad.benefit.presentation.article.NativeArticle;
import com.zenvitec.buzzad.benefit.presentation.article.NativeArticleLoader;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdLoader;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdLoaderParams;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Loads in native ads, articles
 * this object holds the state of the current load
 */
public class FeedObjectsLoader {

    public interface OnFeedObjectsLoadedListener {
        void onFeedObjectsLoaded(List<NativeAd> nativeAds, List<NativeArticle> nativeArticles);
        void onError(AdError adError);
    }

    public final FeedConfig feedConfig;
    public NativeAdLoader adLoader;
    public NativeArticleLoader articleLoader;
    /**
     * Null while the matching request is outstanding; a non-null list, even an empty one, marks
     * that side as finished.
     */
    public List<NativeAd> loadedAds;
    public List<NativeArticle> loadedArticles;
    public AdError adError;
    public AdError articleError;

    public OnFeedObjectsLoadedListener listener;

    public FeedObjectsLoader(FeedConfig feedConfig) {
        this(new NativeAdLoader(feedConfig.getUnitId()), new NativeArticleLoader(feedConfig.getUnitId()), feedConfig);
    }

    public FeedObjectsLoader(NativeAdLoader adLoader, NativeArticleLoader articleLoader, FeedConfig feedConfig) {
        this.adLoader = adLoader;
        this.articleLoader = articleLoader;
        this.feedConfig = feedConfig;
    }

    public void load() {
        this.load(true);
    }

    public void load(boolean refresh) {
        this.load(refresh, null, null);
    }

    /**
     * Clearing the previous results first keeps an earlier completion from counting toward this
     * one.
     */
    public void load(boolean refresh, @Nullable String cpsType, @Nullable String cpsCategory) {
        loadedAds = null;
        loadedArticles = null;
        adError = null;
        articleError = null;
        // With articles disabled, the article side is marked finished at once, so completion
        // depends on ads alone.
        if (feedConfig.isArticlesEnabled()) {
            articleLoader.loadArticles(new NativeArticleLoader.OnArticlesLoadedListener() {
                @Override
                public void onArticlesLoaded(Collection<NativeArticle> nativeArticles) {
                    loadedArticles = new ArrayList<>(nativeArticles);
                    notifyIfComplete(FeedObjectsLoader.this);
                }

                @Override
                public void onLoadError(AdError error) {
                    loadedArticles = new ArrayList<>();
                    articleError = error;
                    notifyIfComplete(FeedObjectsLoader.this);
                }
            }, 30, feedConfig.getArticleCategories(), refresh);
        } else {
            loadedArticles = new ArrayList<>();
        }

        // The short load overloads pass null for cpsType and cpsCategory, and the ad count is left
        // null.
        adLoader.loadAds(new NativeAdLoader.OnAdsLoadedListener() {
            @Override
            public void onAdsLoaded(Collection<NativeAd> nativeAds) {
                loadedAds = new ArrayList<>(nativeAds);
                notifyIfComplete(FeedObjectsLoader.this);
            }

            @Override
            public void onLoadError(AdError error) {
                loadedAds = new ArrayList<>();
                adError = error;
                notifyIfComplete(FeedObjectsLoader.this);
            }
        }, new NativeAdLoaderParams.Builder().count(null).imageTypesEnabled(feedConfig.isImageTypeEnabled()).refresh(refresh).sdkTypeEnabled(true).revenueTypes(cpsType).cpsCategory(cpsCategory).build());
    }

    public void setOnFeedObjectsLoadedListener(OnFeedObjectsLoadedListener listener) {
        this.listener = listener;
    }

    /**
     * Reports an error only when ads failed and articles also failed or are disabled. If ads fail
     * but articles load, the listener still gets onFeedObjectsLoaded with an empty ad list and the
     * articles. If articles fail but ads load, it gets the ads with an empty article list.
     */
    public static void notifyIfComplete(FeedObjectsLoader feedObjectsLoader) {
        if (feedObjectsLoader.listener != null && feedObjectsLoader.loadedAds != null && feedObjectsLoader.loadedArticles != null) {
            if (feedObjectsLoader.adError != null && (!feedObjectsLoader.feedConfig.isArticlesEnabled() || feedObjectsLoader.articleError != null)) {
                feedObjectsLoader.listener.onError(feedObjectsLoader.adError);
                // Dropping the listener makes later callbacks on this loader no-ops until a new
                // listener is set.
                feedObjectsLoader.listener = null;
            } else {
                feedObjectsLoader.listener.onFeedObjectsLoaded(feedObjectsLoader.loadedAds, feedObjectsLoader.loadedArticles);
                feedObjectsLoader.listener = null;
            }
        }
    }
}
