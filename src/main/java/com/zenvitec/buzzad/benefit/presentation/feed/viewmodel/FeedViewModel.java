/*
 * Answers whether cached feed content exists for the configured unit by reading two holders: one
 * for regular feed ads and articles, and one for CPS ads. Each check looks up the unit's entry and
 * returns true only for a non-empty collection. It returns false when the holder, the entry or the
 * collection is null. Articles are copied into LiveData once at construction, and totalReward
 * starts at 0 with nothing here changing it.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.viewmodel;

import com.zenvitec.buzzad.benefit.presentation.article.NativeArticle;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedObjectsHolder;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd;

import java.util.Collection;
import java.util.List;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import kotlin.collections.CollectionsKt;

public final class FeedViewModel extends ViewModel {

   public final MutableLiveData<Integer> totalReward;
   public final MutableLiveData<List<NativeArticle>> articles;
   public final FeedConfig feedConfig;
   public final FeedObjectsHolder feedObjectsHolder;
   /**
    * Optional second holder, read only by hasCpsAds; when it is null that check returns false.
    */
   public final FeedObjectsHolder cpsObjectsHolder;

   public final MutableLiveData<Integer> getTotalReward() {
      return this.totalReward;
   }

   public final MutableLiveData<List<NativeArticle>> getArticles() {
      return this.articles;
   }

   public final boolean hasCpsAds() {
      FeedObjectsHolder holder = this.cpsObjectsHolder;
      if (holder != null) {
         FeedObjectsHolder.FeedObjects objects = holder.get(this.feedConfig.getUnitId());
         if (objects != null) {
            Collection<NativeAd> ads = objects.getAds();
            if (ads != null && !ads.isEmpty()) {
               return true;
            }
         }
      }

      return false;
   }

   public final boolean hasFeedAds() {
      FeedObjectsHolder holder = this.feedObjectsHolder;
      if (holder != null) {
         FeedObjectsHolder.FeedObjects objects = holder.get(this.feedConfig.getUnitId());
         if (objects != null) {
            Collection<NativeAd> ads = objects.getAds();
            if (ads != null && !ads.isEmpty()) {
               return true;
            }
         }
      }

      return false;
   }

   public final boolean hasFeedArticles() {
      FeedObjectsHolder holder = this.feedObjectsHolder;
      if (holder != null) {
         FeedObjectsHolder.FeedObjects objects = holder.get(this.feedConfig.getUnitId());
         if (objects != null) {
            Collection<NativeArticle> feedArticles = objects.getArticles();
            if (feedArticles != null && !feedArticles.isEmpty()) {
               return true;
            }
         }
      }

      return false;
   }

   /**
    * True when the feed holder has ads or articles; CPS ads are not considered.
    */
   public final boolean hasFeedItems() {
      boolean hasItems;
      if (!this.hasFeedAds() && !this.hasFeedArticles()) {
         hasItems = false;
      } else {
         hasItems = true;
      }

      return hasItems;
   }

   public FeedViewModel(FeedConfig feedConfig, FeedObjectsHolder feedObjectsHolder, FeedObjectsHolder cpsObjectsHolder) {
      super();
      this.feedConfig = feedConfig;
      this.feedObjectsHolder = feedObjectsHolder;
      this.cpsObjectsHolder = cpsObjectsHolder;
      this.totalReward = new MutableLiveData<>(0);
      this.articles = new MutableLiveData<>();
      FeedObjectsHolder holder = this.feedObjectsHolder;
      if (holder != null) {
         FeedObjectsHolder.FeedObjects objects = holder.get(this.feedConfig.getUnitId());
         if (objects != null) {
            Collection<NativeArticle> feedArticles = objects.getArticles();
            if (feedArticles != null) {
               // A copy of the cached articles, so later holder changes are not reflected;
               // articles stay unset when none are cached.
               this.articles.setValue(CollectionsKt.toList(feedArticles));
            }
         }
      }

   }
}
