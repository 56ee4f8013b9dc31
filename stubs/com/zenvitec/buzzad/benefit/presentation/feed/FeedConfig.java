// Stand-in for the BuzzAd SDK's feed settings (com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig),
// which the tree does not hold: the unit, what the feed shows, and the adapter classes the host picks,
// built fresh for each list.
package com.zenvitec.buzzad.benefit.presentation.feed;

import android.content.Context;

import com.zenvitec.buzzad.benefit.presentation.feed.ad.AdsAdapter;
import com.zenvitec.buzzad.benefit.presentation.feed.ad.DefaultAdsAdapter;
import com.zenvitec.buzzad.benefit.presentation.feed.ad.DefaultCpsAdsAdapter;
import com.zenvitec.buzzad.benefit.presentation.feed.article.ArticlesAdapter;
import com.zenvitec.buzzad.benefit.presentation.feed.article.DefaultArticlesAdapter;
import com.zenvitec.buzzad.benefit.presentation.feed.error.FeedErrorViewHolder;
import com.zenvitec.buzzad.benefit.presentation.feed.header.FeedHeaderViewAdapter;
import com.zenvitec.buzzad.benefit.presentation.feed.toolbar.FeedToolbarHolder;

import java.io.Serializable;

public final class FeedConfig implements Serializable {
    private final String unitId;
    private final Class<? extends FeedHeaderViewAdapter> feedHeaderViewAdapterClass;
    private final Class<? extends AdsAdapter> adsAdapterClass;
    private final Class<? extends AdsAdapter> cpsAdsAdapterClass;
    private final Class<? extends ArticlesAdapter> articlesAdapterClass;
    private final Class<? extends FeedErrorViewHolder> feedErrorViewHolderClass;
    private final Class<? extends FeedToolbarHolder> feedToolbarHolderClass;
    private final boolean articlesEnabled;
    private final boolean imageTypeEnabled;
    private final boolean autoLoadingEnabled;
    private final boolean tabUiEnabled;
    private final boolean filterUiEnabled;
    private final boolean closeToastEnabled;
    private final String[] articleCategories;
    private final Integer separatorColor;
    private final int separatorHeight;
    private final int separatorHorizontalMargin;

    private FeedConfig(Builder builder) {
        unitId = builder.unitId;
        feedHeaderViewAdapterClass = builder.feedHeaderViewAdapterClass;
        adsAdapterClass = builder.adsAdapterClass;
        cpsAdsAdapterClass = builder.cpsAdsAdapterClass;
        articlesAdapterClass = builder.articlesAdapterClass;
        feedErrorViewHolderClass = builder.feedErrorViewHolderClass;
        feedToolbarHolderClass = builder.feedToolbarHolderClass;
        articlesEnabled = builder.articlesEnabled;
        imageTypeEnabled = builder.imageTypeEnabled;
        autoLoadingEnabled = builder.autoLoadingEnabled;
        tabUiEnabled = builder.tabUiEnabled;
        filterUiEnabled = builder.filterUiEnabled;
        closeToastEnabled = builder.closeToastEnabled;
        articleCategories = builder.articleCategories;
        separatorColor = builder.separatorColor;
        separatorHeight = builder.separatorHeight;
        separatorHorizontalMargin = builder.separatorHorizontalMargin;
    }

    private static <T> T create(Class<? extends T> type) {
        if (type == null) {
            return null;
        }
        try {
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + type.getName(), e);
        }
    }

    public String getUnitId() { return unitId; }
    public boolean isArticlesEnabled() { return articlesEnabled; }
    public boolean isImageTypeEnabled() { return imageTypeEnabled; }
    public boolean isAutoLoadingEnabled() { return autoLoadingEnabled; }
    public boolean isTabUiEnabled() { return tabUiEnabled; }
    public boolean isFilterUiEnabled() { return filterUiEnabled; }
    public boolean isCloseToastEnabled() { return closeToastEnabled; }
    public String[] getArticleCategories() { return articleCategories; }
    public Integer getSeparatorColor() { return separatorColor; }
    public int getSeparatorHeight() { return separatorHeight; }
    public int getSeparatorHorizontalMargin() { return separatorHorizontalMargin; }
    public int getFilterTextSelectedColor() { return R.color.bz_feed_filter_text_selected; }
    public int getFilterTextDefaultColor() { return R.color.bz_feed_filter_text_default; }
    public int getFilterBackgroundSelectedColor() { return R.color.bz_feed_filter_background_selected; }
    public int getFilterBackgroundDefaultColor() { return R.color.bz_feed_filter_background_default; }

    public FeedHeaderViewAdapter buildHeaderViewAdapter() { return create(feedHeaderViewAdapterClass); }
    public AdsAdapter buildAdsAdapter() { return create(adsAdapterClass); }
    public AdsAdapter buildCpsAdsAdapter() { return create(cpsAdsAdapterClass); }
    public ArticlesAdapter buildArticlesAdapter() { return create(articlesAdapterClass); }
    public FeedErrorViewHolder buildFeedErrorViewHolder() { return create(feedErrorViewHolderClass); }
    public FeedToolbarHolder buildFeedToolbarHolder() { return create(feedToolbarHolderClass); }

    public static final class Builder {
        private final String unitId;
        private Class<? extends FeedHeaderViewAdapter> feedHeaderViewAdapterClass;
        private Class<? extends AdsAdapter> adsAdapterClass = DefaultAdsAdapter.class;
        private Class<? extends AdsAdapter> cpsAdsAdapterClass = DefaultCpsAdsAdapter.class;
        private Class<? extends ArticlesAdapter> articlesAdapterClass = DefaultArticlesAdapter.class;
        private Class<? extends FeedErrorViewHolder> feedErrorViewHolderClass;
        private Class<? extends FeedToolbarHolder> feedToolbarHolderClass;
        private boolean articlesEnabled;
        private boolean imageTypeEnabled;
        private boolean autoLoadingEnabled;
        private boolean tabUiEnabled = true;
        private boolean filterUiEnabled;
        private boolean closeToastEnabled;
        private String[] articleCategories;
        private Integer separatorColor;
        private int separatorHeight;
        private int separatorHorizontalMargin;

        public Builder(Context context, String unitId) {
            this.unitId = unitId;
        }

        public Builder feedHeaderViewAdapterClass(Class<? extends FeedHeaderViewAdapter> type) { feedHeaderViewAdapterClass = type; return this; }
        public Builder adsAdapterClass(Class<? extends AdsAdapter> type) { adsAdapterClass = type; return this; }
        public Builder cpsAdsAdapterClass(Class<? extends AdsAdapter> type) { cpsAdsAdapterClass = type; return this; }
        public Builder articlesAdapterClass(Class<? extends ArticlesAdapter> type) { articlesAdapterClass = type; return this; }
        public Builder feedErrorViewHolderClass(Class<? extends FeedErrorViewHolder> type) { feedErrorViewHolderClass = type; return this; }
        public Builder feedToolbarHolderClass(Class<? extends FeedToolbarHolder> type) { feedToolbarHolderClass = type; return this; }
        public Builder articlesEnabled(boolean enabled) { articlesEnabled = enabled; return this; }
        public Builder imageTypeEnabled(boolean enabled) { imageTypeEnabled = enabled; return this; }
        public Builder autoLoadingEnabled(boolean enabled) { autoLoadingEnabled = enabled; return this; }
        public Builder tabUiEnabled(boolean enabled) { tabUiEnabled = enabled; return this; }
        public Builder filterUiEnabled(boolean enabled) { filterUiEnabled = enabled; return this; }
        public Builder closeToastEnabled(boolean enabled) { closeToastEnabled = enabled; return this; }
        public Builder articleCategories(String... categories) { articleCategories = categories; return this; }
        public Builder separatorColor(Integer color) { separatorColor = color; return this; }
        public Builder separatorHeight(int height) { separatorHeight = height; return this; }
        public Builder separatorHorizontalMargin(int margin) { separatorHorizontalMargin = margin; return this; }

        public FeedConfig build() {
            return new FeedConfig(this);
        }
    }
}
