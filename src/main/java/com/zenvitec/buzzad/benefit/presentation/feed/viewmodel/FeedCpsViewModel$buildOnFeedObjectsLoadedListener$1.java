/*
 * Receives the result of one category's feed load and folds it back into the CPS view model it was
 * built for, keeping that model's loading state in step. The view model attaches an instance to
 * the category's loader before starting a load. On success it appends the ads, recomputes the
 * reward total, refreshes the shared holder and then clears the category from the loading set. On
 * failure it clears the category and publishes the error.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.viewmodel;

import com.zenvitec.buzzad.benefit.core.ad.AdError;
import com.zenvitec.buzzad.benefit.presentation.article.NativeArticle;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedObjectsLoader;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd;
import com.zenvitec.lib.BuzzLog;

import java.util.List;

public final class FeedCpsViewModel$buildOnFeedObjectsLoadedListener$1 implements FeedObjectsLoader.OnFeedObjectsLoadedListener {
   public final FeedCpsViewModel viewModel;

   public final String category;

   @Override
   public void onError(AdError error) {
      BuzzLog.Companion.e("FeedAdViewModel", String.valueOf(error));
      this.viewModel.loadingCategories.remove(this.category);
      // Loading stays true while any other category still has a load in flight.
      this.viewModel.getLoading().setValue(this.viewModel.loadingCategories.isEmpty() ^ true);
      this.viewModel.getLastLoadedItemCount().setValue(0);
      this.viewModel.getError().setValue(error);
   }

   @Override
   public void onFeedObjectsLoaded(List<NativeAd> ads, List<NativeArticle> articles) {
      this.viewModel.appendAds(this.category, ads);
      this.viewModel.updateTotalReward();
      FeedCpsViewModel._access$updateObjectsHolder(this.viewModel);
      this.viewModel.loadingCategories.remove(this.category);
      this.viewModel.getLoading().setValue(this.viewModel.loadingCategories.isEmpty() ^ true);
   }

   public FeedCpsViewModel$buildOnFeedObjectsLoadedListener$1(FeedCpsViewModel viewModel, String category) {
      this.viewModel = viewModel;
      this.category = category;
   }
}
