// Stand-in for the BuzzAd SDK's loaded article (com.zenvitec.buzzad.benefit.presentation.article.NativeArticle),
// which the tree does not hold.
package com.zenvitec.buzzad.benefit.presentation.article;

import com.zenvitec.buzzad.benefit.core.models.Article;

public class NativeArticle {
    private final Article article;

    public NativeArticle(Article article) {
        this.article = article;
    }

    public Article getArticle() {
        return article;
    }
}
