// Stand-in for the BuzzAd SDK's feed article adapter base (com.zenvitec.buzzad.benefit.presentation.feed.article.ArticlesAdapter),
// which the tree does not hold.
package com.zenvitec.buzzad.benefit.presentation.feed.article;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvitec.buzzad.benefit.presentation.article.NativeArticle;
import com.zenvitec.buzzad.benefit.presentation.article.NativeArticleView;

public abstract class ArticlesAdapter<T extends ArticlesAdapter.ArticleViewHolder> extends RecyclerView.Adapter<T> {

    public static class ArticleViewHolder extends RecyclerView.ViewHolder {
        public ArticleViewHolder(@NonNull NativeArticleView itemView) {
            super(itemView);
        }
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull T viewHolder, int position) {
    }

    public abstract void onBindViewHolder(@NonNull ArticleViewHolder viewHolder, NativeArticle nativeArticle);
}
