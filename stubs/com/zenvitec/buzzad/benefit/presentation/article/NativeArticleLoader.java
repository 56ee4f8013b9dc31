// Stand-in for the BuzzAd SDK's article loader (com.zenvitec.buzzad.benefit.presentation.article.NativeArticleLoader),
// which the tree does not hold: the articles come from the SDK's ad server, which can't be had, so a
// load answers no fill, on the main thread as the SDK delivers it.
package com.zenvitec.buzzad.benefit.presentation.article;

import android.os.Handler;
import android.os.Looper;

import com.zenvitec.buzzad.benefit.core.ad.AdError;

import java.util.Collection;

public class NativeArticleLoader {
    public interface OnArticlesLoadedListener {
        void onArticlesLoaded(Collection<NativeArticle> nativeArticles);

        void onLoadError(AdError adError);
    }

    private final String unitId;

    public NativeArticleLoader(String unitId) {
        this.unitId = unitId;
    }

    public void loadArticles(OnArticlesLoadedListener listener, int count, Object categories, boolean refresh) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onLoadError(new AdError(AdError.AdErrorType.NO_FILL)));
    }
}
