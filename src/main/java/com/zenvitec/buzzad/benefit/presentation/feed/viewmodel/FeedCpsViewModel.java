/*
 * Holds the state behind a category-tabbed feed of CPS ads, with one loader and one item list per
 * category, and mirrors the current category's list into LiveData for the screen. Construction
 * fetches categories and then calls load. load either restores the all category's ads from the
 * shared holder or starts the category's loader, whose listener appends the ads and updates the
 * reward total and the holder. appendAds merges ads into the category list and adds sort,
 * spotlight and privacy-policy marker items, placing the first two after the uiOffset header
 * positions. The loading flag follows the set of categories with loads in flight.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.viewmodel;

import android.annotation.SuppressLint;
import android.content.Context;

import com.zenvitec.buzzad.benefit.core.ad.AdError;
import com.zenvitec.buzzad.benefit.core.ad.AdRevenueType;
import com.zenvitec.buzzad.benefit.core.ad.FetchCpsCategoryUseCase;
import com.zenvitec.buzzad.benefit.core.models.Ad;
import com.zenvitec.buzzad.benefit.core.models.Product;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedObjectsHolder;
import com.zenvitec.buzzad.benefit.presentation.feed.FeedObjectsLoader;
import com.zenvitec.buzzad.benefit.presentation.feed.R;
import com.zenvitec.buzzad.benefit.presentation.feed.tab.FeedCpsListItem;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd;
import com.zenvitec.buzzad.benefit.privacy.PrivacyPolicyUseCase;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.EmptyList;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@SuppressLint("CheckResult")
public final class FeedCpsViewModel extends ViewModel {

   /**
    * Loaders keyed by category name. load skips a category with no entry, while the all category
    * must have one before the holder sync runs.
    */
   public final Map<String, FeedObjectsLoader> objectsLoaders = new LinkedHashMap<>();
   /**
    * Full item list per category, ads plus marker items. appendAds mutates these lists in place,
    * and they persist across tab switches, so returning to a category shows what it already had.
    */
   public final Map<String, List<FeedCpsListItem>> feedListItemsByCategory = new LinkedHashMap<>();
   /**
    * Categories whose loader has a load in flight. load skips a category already in the set, and
    * the listener removes it on success or error.
    */
   public final Set<String> loadingCategories = new LinkedHashSet<>();
   public final String allCategory;
   public String currentCategory;
   public final List<String> categoryList;
   /**
    * List shown for the current category; it is null after a reload until new items arrive.
    */
   public final MutableLiveData<List<FeedCpsListItem>> feedListItems;
   public final MutableLiveData<List<NativeAd>> spotlightedAds;
   public final MutableLiveData<Boolean> loading;
   public final MutableLiveData<AdError> error;
   /**
    * Number of ads in the latest batch for the current category; both auto-load thresholds take a
    * third of it.
    */
   public final MutableLiveData<Integer> lastLoadedItemCount;
   public final MutableLiveData<Integer> totalReward;
   public final Context context;
   public final FeedConfig feedConfig;
   public final FeedObjectsHolder feedObjectsHolder;
   public final FetchCpsCategoryUseCase fetchCpsCategoryUseCase;
   public final PrivacyPolicyUseCase privacyPolicyUseCase;
   public static final FeedCpsViewModel.Companion Companion = new FeedCpsViewModel.Companion((DefaultConstructorMarker)null);

   public final List<String> getCategoryList() {
      return this.categoryList;
   }

   public final String getCurrentCategory() {
      return this.currentCategory;
   }

   public final MutableLiveData<List<FeedCpsListItem>> getFeedListItems() {
      return this.feedListItems;
   }

   public final MutableLiveData<List<NativeAd>> getSpotlightedAds() {
      return this.spotlightedAds;
   }

   public final MutableLiveData<Boolean> getLoading() {
      return this.loading;
   }

   public final MutableLiveData<AdError> getError() {
      return this.error;
   }

   public final MutableLiveData<Integer> getLastLoadedItemCount() {
      return this.lastLoadedItemCount;
   }

   public final MutableLiveData<Integer> getTotalReward() {
      return this.totalReward;
   }

   public static final List _access$getStringCategoryList(FeedCpsViewModel model) {
      return model.categoryList;
   }

   // Stores the ads of the "all" category in the shared holder while that category is shown.
   public static final void _access$updateObjectsHolder(FeedCpsViewModel model) {
      if (Intrinsics.areEqual(model.currentCategory, model.allCategory)) {
         FeedObjectsHolder holder = model.feedObjectsHolder;
         if (holder != null) {
            String unitId = model.feedConfig.getUnitId();
            FeedObjectsLoader loader = model.objectsLoaders.get(model.allCategory);
            if (loader == null) {
               Intrinsics.throwNpe();
               throw null;
            }

            List<FeedCpsListItem> items = model.feedListItemsByCategory.get(model.allCategory);
            List<NativeAd> ads;
            if (items != null) {
               ArrayList<NativeAd> adList = new ArrayList<>();
               for (FeedCpsListItem item : items) {
                  NativeAd nativeAd = item.getNativeAd();
                  if (nativeAd != null) {
                     adList.add(nativeAd);
                  }
               }

               ads = adList;
            } else {
               ads = (List) EmptyList.INSTANCE;
            }

            holder.update(unitId, loader, ads, null);
         }
      }
   }

   /**
    * Inserts one sort marker at uiOffset unless the list already holds one; the loop scans to the
    * end rather than stopping at the first match.
    */
   public final void addSortItem(List<FeedCpsListItem> items) {
      Iterator<FeedCpsListItem> iterator = items.iterator();

      boolean isSortItem;
      boolean hasSortItem;
      for(hasSortItem = false; iterator.hasNext(); hasSortItem |= isSortItem) {
         isSortItem = Intrinsics.areEqual(iterator.next().getSort(), true);
      }

      if (!hasSortItem) {
         // uiOffset reads the currently shown list rather than items, so the index reflects that
         // list's header positions.
         items.add(this.uiOffset(), (new FeedCpsListItem.Builder()).sort().build());
      }

   }

   /**
    * Collects ads whose product is spotlighted and publishes them when category is current. It
    * inserts a spotlight marker only when at least two such ads exist and no marker is present.
    * Example: three spotlighted ads and no marker give a marker at uiOffset; one spotlighted ad
    * gives none.
    */
   public final void addSpotlightItem(String category, List<FeedCpsListItem> items) {
      ArrayList<NativeAd> spotlighted = new ArrayList<>();
      Iterator<FeedCpsListItem> iterator = items.iterator();

      boolean hasSpotlightItem = false;
      while (iterator.hasNext()) {
         FeedCpsListItem item = iterator.next();
         NativeAd nativeAd = item.getNativeAd();
         if (nativeAd != null) {
            Ad ad = nativeAd.getAd();
            if (ad != null) {
               Product product = ad.getProduct();
               if (product != null && product.isSpotlighted()) {
                  spotlighted.add(item.getNativeAd());
                  // A spotlighted ad item cannot be the marker, so the marker check is skipped for
                  // it.
                  continue;
               }
            }
         }

         if (Intrinsics.areEqual(item.getShowSpotlighted(), true)) {
            hasSpotlightItem = true;
         }
      }

      if (Intrinsics.areEqual(category, this.currentCategory)) {
         this.spotlightedAds.setValue(spotlighted);
      }

      if (!hasSpotlightItem && spotlighted.size() >= 2) {
         items.add(this.uiOffset(), (new FeedCpsListItem.Builder()).showSpotlighted().build());
      }

   }

   /**
    * Builds one item per ad, appends the items to the category's list and adds any missing markers
    * before storing the list. The screen and lastLoadedItemCount change only when category is
    * current, so a background category's batch waits in the map until its tab is selected.
    */
   public final void appendAds(String category, List<? extends NativeAd> ads) {
      List<FeedCpsListItem> items = this.feedListItemsByCategory.get(category);
      if (items == null) {
         items = new ArrayList<>();
      }

      // Capacity is the ad count, or 10 when ads is not a Collection.
      List<FeedCpsListItem> newItems = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(ads, 10));

      for (NativeAd ad : ads) {
         newItems.add((new FeedCpsListItem.Builder()).nativeAd(ad).build());
      }

      items.addAll(newItems);
      this.addSortItem(items);
      this.addSpotlightItem(category, items);
      if (!this.hasPrivacyPolicyItem(items)) {
         // Appended last, so the privacy-policy item follows every ad; the check keeps a single
         // one per list.
         items.add(new FeedCpsListItem((NativeAd)null, (List)null, (Boolean)null, (Boolean)null, true, 15, (DefaultConstructorMarker)null));
      }

      // The same list object stays in the map and, for the current category, also becomes the
      // LiveData value.
      this.feedListItemsByCategory.put(category, items);
      if (Intrinsics.areEqual(category, this.currentCategory)) {
         this.feedListItems.setValue(items);
         this.lastLoadedItemCount.setValue(ads.size());
      }

   }

   /**
    * Counts shown items that have no categories and are neither sort nor spotlight markers; it
    * returns 0 when nothing is shown. Example: a sort marker plus five ad items gives 5.
    */
   public final int countFeedAds() {
      List<FeedCpsListItem> items = this.feedListItems.getValue();
      int count = 0;
      if (items != null) {
         Iterator<FeedCpsListItem> iterator = items.iterator();

         while(iterator.hasNext()) {
            FeedCpsListItem item = iterator.next();
            if (item.getCategories() == null
                  && !Intrinsics.areEqual(item.getShowSpotlighted(), true) && !Intrinsics.areEqual(item.getSort(), true)) {
               count++;
            }
         }
      }

      return count;
   }

   /**
    * Returns true at the first item with the privacy-policy flag set; an empty list gives false.
    */
   public final boolean hasPrivacyPolicyItem(List<FeedCpsListItem> items) {
      if (items instanceof Collection && items.isEmpty()) {
         return false;
      } else {
         Iterator<FeedCpsListItem> iterator = items.iterator();

         do {
            if (!iterator.hasNext()) {
               return false;
            }
         } while(iterator.next().getShowPrivacyPolicy() ^ true);

         return true;
      }
   }

   /**
    * True when the shown list holds more items than the uiOffset header positions. Example: 2
    * items with the filter UI on and a privacy item present (offset 2) gives false.
    */
   public final boolean itemsAvailable() {
      List<FeedCpsListItem> items = this.feedListItems.getValue();
      int size;
      if (items != null) {
         size = items.size();
      } else {
         size = 0;
      }

      return size > this.uiOffset();
   }

   /**
    * Refuses to load until the privacy policy is accepted and publishes an error instead. With
    * reload it first drops cached state. After that, the all category may be served from the
    * holder; otherwise the current category's loader is started unless it is already loading.
    */
   public final void load(boolean reload) {
      if (this.privacyPolicyUseCase.isAccepted() ^ true) {
         this.error.setValue(new AdError(new IllegalStateException("Privacy Policy is not accepted")));
      } else {
         if (reload) {
            FeedObjectsHolder holder = this.feedObjectsHolder;
            if (holder != null) {
               holder.remove(this.feedConfig.getUnitId());
            }

            this.feedListItems.setValue(null);
            io.reactivex.Completable.create(new FetchCategoriesTask(this))
                  .subscribe(FetchCategoriesCompleteAction.INSTANCE, FetchCategoriesErrorConsumer.INSTANCE);
            this.error.setValue(null);
            this.loading.setValue(false);
            this.lastLoadedItemCount.setValue(0);
         }

         boolean loadedFromHolder = false;
         // The holder is written only while the all category is shown, so only that category is
         // read back; a null holder throws here.
         if (Intrinsics.areEqual(this.currentCategory, this.allCategory)) {
            FeedObjectsHolder holder = this.feedObjectsHolder;
            if (holder == null) {
               Intrinsics.throwNpe();
               throw null;
            }

            FeedObjectsHolder.FeedObjects objects = holder.get(this.feedConfig.getUnitId());
            if (objects != null) {
               ArrayList<NativeAd> cpsAdList = new ArrayList<>();
               Collection<NativeAd> cachedAds = objects.getAds();
               if (cachedAds != null) {
                  for (NativeAd ad : cachedAds) {
                     // Keeps only ads whose revenue type maps to CPS.
                     if (AdRevenueType.CPS == AdRevenueType.Companion.getAdRevenueTypeFromName(ad.getAd().getRevenueType())) {
                        cpsAdList.add(ad);
                     }
                  }
               }

               Collection<NativeAd> allAds = objects.getAds();
               int adCount;
               if (allAds != null) {
                  adCount = allAds.size();
               } else {
                  adCount = 0;
               }

               // The cache is used only when no items are counted yet. adCount counts every cached
               // ad, so a cache holding ads but none of type CPS still takes this branch with an
               // empty batch.
               if (this.countFeedAds() < 1 && adCount > 0) {
                  this.appendAds(this.currentCategory, cpsAdList);
                  this.updateTotalReward();
                  loadedFromHolder = true;
               }
            }
         }

         // The loading set stops a second load for the same category while one is in flight.
         if (!loadedFromHolder && this.loadingCategories.contains(this.currentCategory) ^ true) {
            this.loadingCategories.add(this.currentCategory);
            this.loading.setValue(true);
            FeedObjectsLoader listenerLoader = this.objectsLoaders.get(this.currentCategory);
            if (listenerLoader != null) {
               String category = this.currentCategory;
               // Each load gets a new listener that carries the category name, so its result goes
               // to the category that asked even if the user has switched tabs since.
               listenerLoader.setOnFeedObjectsLoadedListener(new FeedCpsViewModel$buildOnFeedObjectsLoadedListener$1(this, category));
            }

            FeedObjectsLoader loader = this.objectsLoaders.get(this.currentCategory);
            if (loader != null) {
               // Requests only CPS revenue; for the all category it sends null instead of its
               // display name as the category filter.
               loader.load(reload, AdRevenueType.Companion.buildArrayString(new AdRevenueType[]{AdRevenueType.CPS}),
                     !Intrinsics.areEqual(this.currentCategory, this.allCategory) ? this.currentCategory : null);
            }
         }
      }

   }

   /**
    * Switches the shown list to the stored list for category, or an empty one, and clears
    * spotlighted ads before addSpotlightItem republishes them. The sort and spotlight helpers run
    * on copies, so only the spotlight publication takes effect. A load follows if nothing beyond
    * the header exists, or if auto-loading is on and the threshold test passes.
    */
   public final void onCategoryChanged(String category) {
      if (!Intrinsics.areEqual(category, this.currentCategory)) {
         this.currentCategory = category;
         List<FeedCpsListItem> items = this.feedListItemsByCategory.get(category);
         if (items == null) {
            items = (List) EmptyList.INSTANCE;
         }

         this.feedListItems.setValue(items);
         this.spotlightedAds.setValue((List) EmptyList.INSTANCE);
         this.addSortItem(new ArrayList<>(items));
         this.addSpotlightItem(category, new ArrayList<>(items));
         this.lastLoadedItemCount.setValue(this.countFeedAds());

         List<FeedCpsListItem> shownItems = this.feedListItems.getValue();
         int itemCount;
         if (shownItems != null) {
            itemCount = shownItems.size();
         } else {
            itemCount = 0;
         }

         Integer lastCount = this.lastLoadedItemCount.getValue();
         // itemCount minus threshold equals (int)(lastCount * 0.33) + 1, so the test below passes
         // only when that product truncates to 0. Example: lastCount 3 gives 0.99, which truncates
         // to 0; lastCount 4 gives 1.32, which truncates to 1.
         int threshold = itemCount - (int) ((lastCount == null ? Integer.valueOf(0) : lastCount).intValue() * 0.33F) - 1;
         if (!this.itemsAvailable() || this.feedConfig.isAutoLoadingEnabled() && itemCount - threshold <= 1) {
            this.load(false);
         }
      }
   }

   public final void setCurrentCategory(String category) {
      this.currentCategory = category;
   }

   public final boolean shouldAutoLoad(int position) {
      Boolean loadingValue = this.loading.getValue();
      boolean isLoading = loadingValue == null ? Boolean.FALSE : loadingValue;

      int adCount = this.countFeedAds();
      List<FeedCpsListItem> items = this.feedListItems.getValue();
      // Subtracts the non-counted items from position to get an index among counted items.
      int adPosition = position - ((items != null ? items.size() : 0) - adCount);
      Integer lastCount = this.lastLoadedItemCount.getValue();
      // Position from which the last third of the last loaded batch is reached
      int threshold = adCount - (int) ((lastCount == null ? Integer.valueOf(0) : lastCount).intValue() * 0.33F) - 1;
      // Example: 12 items, 10 counted and position 11 give index 9. With lastCount 10 the
      // threshold is 10 - 3 - 1 = 6, and 9 > 6 passes.
      boolean reachedThreshold = !(threshold < 0 || adPosition <= threshold);

      // When nothing is counted the result is true, even while loading or with auto-loading off.
      return this.feedConfig.isAutoLoadingEnabled() && !isLoading && reachedThreshold || adCount == 0;
   }

   /**
    * Header positions before the list content: one for the filter UI when enabled and one more
    * when the shown list holds a privacy-policy item, so the result is 0 to 2.
    */
   public final int uiOffset() {
      int filterOffset;
      if (this.feedConfig.isFilterUiEnabled()) {
         filterOffset = 1;
      } else {
         filterOffset = 0;
      }

      List<FeedCpsListItem> items = this.feedListItems.getValue();
      boolean hasPrivacyPolicy = this.hasPrivacyPolicyItem(items != null ? items : (List) EmptyList.INSTANCE);
      int privacyPolicyOffset = 0;
      if (hasPrivacyPolicy) {
         privacyPolicyOffset = 1;
      }

      return filterOffset + privacyPolicyOffset;
   }

   /**
    * Sums the available reward of every ad item in the all category's list, whichever category is
    * shown; the total is 0 when that list does not exist.
    */
   public final void updateTotalReward() {
      List<FeedCpsListItem> items = this.feedListItemsByCategory.get(this.allCategory);
      Iterator<FeedCpsListItem> iterator;
      if (items != null) {
         iterator = items.iterator();
      } else {
         iterator = null;
      }

      int total = 0;

      while(true) {
         NativeAd nativeAd;
         do {
            if (iterator == null || !iterator.hasNext()) {
               this.totalReward.setValue(total);
               return;
            }

            FeedCpsListItem item = iterator.next();
            nativeAd = item.getNativeAd();
         } while(nativeAd == null);

         total += nativeAd.getAvailableReward();
      }
   }

   public FeedCpsViewModel(Context context, FeedConfig feedConfig, FeedObjectsHolder feedObjectsHolder, FetchCpsCategoryUseCase fetchCpsCategoryUseCase, PrivacyPolicyUseCase privacyPolicyUseCase) {
      this.context = context;
      this.feedConfig = feedConfig;
      this.feedObjectsHolder = feedObjectsHolder;
      this.fetchCpsCategoryUseCase = fetchCpsCategoryUseCase;
      this.privacyPolicyUseCase = privacyPolicyUseCase;
      // The all category's display string also keys its loader and item list, and currentCategory
      // starts there.
      this.allCategory = this.context.getString(R.string.bz_feed_category_all);
      this.currentCategory = this.allCategory;
      this.categoryList = new ArrayList<>();
      this.feedListItems = new MutableLiveData<>();
      this.spotlightedAds = new MutableLiveData<>();
      this.loading = new MutableLiveData<>(false);
      this.error = new MutableLiveData<>();
      this.lastLoadedItemCount = new MutableLiveData<>();
      this.totalReward = new MutableLiveData<>();
      // The first load waits for the category fetch and runs whether the fetch succeeds or fails;
      // the error itself is dropped.
      io.reactivex.Completable.create(new FetchCategoriesTask(this))
            .subscribe(new io.reactivex.functions.Action() {
                   @Override
                   public final void run() {
                      FeedCpsViewModel.this.load(false);
                   }
               }, new Consumer() {
                   @Override
                   public void accept(Object value) {
                      Throwable throwable = (Throwable)value;
                      FeedCpsViewModel.this.load(false);
                   }
               });
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
