// Stand-in for the BuzzAd SDK's article container view (com.zenvitec.buzzad.benefit.presentation.article.NativeArticleView),
// which the tree does not hold: it holds the bound article and opens it when a clickable view is tapped.
package com.zenvitec.buzzad.benefit.presentation.article;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class NativeArticleView extends FrameLayout {
    private NativeArticle nativeArticle;
    private List<View> clickableViews = new ArrayList<>();

    public NativeArticleView(Context context) {
        super(context);
    }

    public NativeArticleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NativeArticle getNativeArticle() {
        return nativeArticle;
    }

    public void setNativeArticle(NativeArticle nativeArticle) {
        this.nativeArticle = nativeArticle;
    }

    public List<View> getClickableViews() {
        return clickableViews;
    }

    public void setClickableViews(List<View> views) {
        clickableViews = views;
        for (View view : views) {
            view.setOnClickListener(v -> {
                if (nativeArticle != null && nativeArticle.getArticle().getUrl() != null) {
                    getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(nativeArticle.getArticle().getUrl()))
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
            });
        }
    }
}
