// Stand-in for the BuzzAd SDK's feed preloader (com.zenvitec.buzzad.benefit.presentation.feed.FeedHandler),
// which the tree does not hold: it loads the feed's objects once ahead and keeps them in the feed's
// holder, where the feed's view model picks them up.
package com.zenvitec.buzzad.benefit.presentation.feed;

import com.zenvitec.buzzad.benefit.core.ad.AdError;
import com.zenvitec.buzzad.benefit.presentation.article.NativeArticle;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd;

import java.util.List;

public class FeedHandler {
    public interface FeedPreloadListener {
        void onPreloaded();

        void onError(AdError adError);
    }

    private final FeedConfig feedConfig;

    public FeedHandler(FeedConfig feedConfig) {
        this.feedConfig = feedConfig;
    }

    public void preload(FeedPreloadListener listener) {
        FeedObjectsLoader loader = new FeedObjectsLoader(feedConfig);
        loader.setOnFeedObjectsLoadedListener(new FeedObjectsLoader.OnFeedObjectsLoadedListener() {
            @Override
            public void onFeedObjectsLoaded(List<NativeAd> nativeAds, List<NativeArticle> nativeArticles) {
                Injection.getFeedObjectsHolder().update(feedConfig.getUnitId(), loader, nativeAds, nativeArticles);
                listener.onPreloaded();
            }

            @Override
            public void onError(AdError adError) {
                listener.onError(adError);
            }
        });
        loader.load();
    }
}
