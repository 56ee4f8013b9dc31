// Stand-in for the BuzzAd SDK's default feed article adapter (com.zenvitec.buzzad.benefit.presentation.feed.article.DefaultArticlesAdapter),
// which the tree does not hold: an article row with its title.
package com.zenvitec.buzzad.benefit.presentation.feed.article;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zenvitec.buzzad.benefit.presentation.article.NativeArticle;
import com.zenvitec.buzzad.benefit.presentation.article.NativeArticleView;
import com.zenvitec.buzzad.benefit.presentation.feed.R;

import java.util.Collections;

public class DefaultArticlesAdapter extends ArticlesAdapter<ArticlesAdapter.ArticleViewHolder> {
    @NonNull
    @Override
    public ArticleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ArticleViewHolder((NativeArticleView) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.bz_view_feed_article, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ArticleViewHolder holder, NativeArticle nativeArticle) {
        NativeArticleView view = (NativeArticleView) holder.itemView;
        TextView title = view.findViewById(R.id.textTitle);
        title.setText(nativeArticle.getArticle().getTitle());
        view.setNativeArticle(nativeArticle);
        view.setClickableViews(Collections.<View>singletonList(title));
    }
}
