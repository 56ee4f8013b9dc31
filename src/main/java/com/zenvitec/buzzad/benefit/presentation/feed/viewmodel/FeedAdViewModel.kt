/*
 * Keeps one feed list and one FeedObjectsLoader per CategoryType and publishes the current
 * category's list to the UI through LiveData. Construction builds the loaders, reusing a loader
 * cached in FeedObjectsHolder for the ALL category, then calls load. load checks privacy-policy
 * acceptance, may restore cached ALL-category objects from the holder instead of fetching, and
 * otherwise registers a listener and starts a fetch unless that category is already loading. Each
 * result is blended into its category's list, which keeps any privacy-policy row last, then
 * refreshes the reward total and the holder.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenvitec.buzzad.benefit.core.ad.AdError
import com.zenvitec.buzzad.benefit.core.ad.AdRevenueType
import com.zenvitec.buzzad.benefit.presentation.article.NativeArticle
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig
import com.zenvitec.buzzad.benefit.presentation.feed.FeedObjectsHolder
import com.zenvitec.buzzad.benefit.presentation.feed.FeedObjectsLoader
import com.zenvitec.buzzad.benefit.presentation.feed.ad.FeedSdkAdsLoader
import com.zenvitec.buzzad.benefit.presentation.feed.blender.Blender
import com.zenvitec.buzzad.benefit.presentation.feed.category.CategoryType
import com.zenvitec.buzzad.benefit.presentation.feed.tab.FeedListItem
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import com.zenvitec.buzzad.benefit.privacy.PrivacyPolicyUseCase
import com.zenvitec.lib.BuzzLog

class FeedAdViewModel(
    private val context: Context,
    private val feedConfig: FeedConfig,
    private val feedObjectsHolder: FeedObjectsHolder?,
    private val blender: Blender,
    private val privacyPolicyUseCase: PrivacyPolicyUseCase
) : ViewModel() {
    private val objectsLoaders = mutableMapOf<CategoryType, FeedObjectsLoader>()
    /**
     * With the filter UI enabled, each list starts with a filter row holding every category name,
     * which uiOffset counts as one non-content row.
     */
    private val feedListItemsByCategory = mutableMapOf<CategoryType, MutableList<FeedListItem>>()
    /**
     * Categories with a fetch in flight. This set blocks a second fetch for the same category and
     * decides the value of loading.
     */
    private val loadingCategories = mutableSetOf<CategoryType>()

    private val allCategory = CategoryType.ALL
    var currentCategory = allCategory

    val categoryList: List<CategoryType> = CategoryType.values().asList()

    val feedListItems = MutableLiveData<List<FeedListItem>?>()
    val loading = MutableLiveData(false)
    val sdkLoading = MutableLiveData(false)
    val error = MutableLiveData<AdError?>()
    val lastLoadedItemCount = MutableLiveData<Int?>()
    val totalReward = MutableLiveData<Int>()

    /**
     * initObjectsLoaders must run first, because load looks up objectsLoaders[currentCategory].
     */
    init {
        initObjectsLoaders()
        load(false)
    }

    /**
     * The !! relies on initObjectsLoaders having put a loader under every category, ALL included.
     */
    private fun updateObjectsHolder() {
        if (currentCategory == allCategory) {
            feedObjectsHolder?.update(
                feedConfig.unitId,
                objectsLoaders[allCategory]!!,
                feedListItemsByCategory[allCategory]?.mapNotNull { it.nativeAd } ?: emptyList(),
                feedListItemsByCategory[allCategory]?.mapNotNull { it.nativeArticle } ?: emptyList()
            )
        }
    }

    /**
     * New blended items are added after the existing ones, so a privacy row from an earlier batch
     * ends up in the middle. The stable sortBy moves it back to the end: [filter, privacy] plus a,
     * b, c becomes [filter, a, b, c, privacy].
     */
    private fun appendItems(category: CategoryType, ads: List<NativeAd>, articles: List<NativeArticle>) {
        feedListItemsByCategory[category].let { existingItems ->
            (existingItems ?: mutableListOf()).let { items ->
                items.addAll(blender.blend(ads, articles))

                if (!items.hasPrivacyPolicyItem()) {
                    items.add(FeedListItem(null, null, null, true))
                } else if (items.size > 1) {
                    items.sortBy { it.showPrivacyPolicy }
                }

                feedListItemsByCategory[category] = items

                if (category == currentCategory) {
                    // The LiveData gets the same mutable list that is stored in the map, not a
                    // copy.
                    feedListItems.value = items
                    // This is the size of this batch before blending, which later feeds the 0.33
                    // auto-load thresholds.
                    lastLoadedItemCount.value = ads.size + articles.size
                }
            }
        }
    }

    /**
     * With the filter UI on and a privacy row present, a list of size 2 gives an offset of 2, so
     * this returns false.
     */
    fun itemsAvailable() = (feedListItems.value?.size ?: 0) > uiOffset()

    fun uiOffset() = (if (feedConfig.isFilterUiEnabled) 1 else 0) +
        if (feedListItems.value.hasPrivacyPolicyItem()) 1 else 0

    fun countFeedAds(): Int {
        return feedListItems.value?.count { it.categories == null } ?: 0
    }

    private fun List<FeedListItem>?.hasPrivacyPolicyItem(): Boolean {
        return this?.any { it.showPrivacyPolicy } ?: false
    }

    /**
     * Every category gets a fresh loader and list first. The ALL loader is then replaced by the
     * holder's cached one when it exists, so a reopened feed continues from that loader.
     */
    private fun initObjectsLoaders() {
        categoryList.forEach { category ->
            objectsLoaders[category] = FeedObjectsLoader(feedConfig)
            feedListItemsByCategory[category] = if (feedConfig.isFilterUiEnabled) {
                mutableListOf(FeedListItem(null, null, categoryList.map { context.getString(it.resourceId) }, false))
            } else {
                mutableListOf()
            }
        }

        currentCategory = allCategory

        val holder = feedObjectsHolder
        objectsLoaders[currentCategory] = if (null != holder && null != holder[feedConfig.unitId]?.feedObjectsLoader) {
            holder[feedConfig.unitId]!!.feedObjectsLoader
        } else {
            FeedObjectsLoader(feedConfig)
        }

        feedListItems.value = feedListItemsByCategory[currentCategory]
    }

    fun load(reload: Boolean) {
        // Returns before any state changes, so a feed that was not accepted keeps its previous
        // items.
        if (!privacyPolicyUseCase.isAccepted()) {
            error.value = AdError(IllegalStateException("Privacy Policy is not accepted"))
            return
        }

        if (reload) {
            // The holder entry is removed before initObjectsLoaders runs, so the cached loader is
            // not reused on reload.
            feedObjectsHolder?.remove(feedConfig.unitId)
            feedListItems.value = null
            initObjectsLoaders()
            error.value = null
            loading.value = false
            lastLoadedItemCount.value = 0

            FeedSdkAdsLoader.getInstance().clear()
        }

        // Only the ALL category uses the holder cache.
        if (currentCategory == allCategory) {
            // Without a holder there are no cached objects, so this behaves as if none were kept.
            feedObjectsHolder?.get(feedConfig.unitId)?.let { feedObjects ->
                val adCount = feedObjects.ads?.size ?: 0
                val articleCount = feedObjects.articles?.size ?: 0
                // The cache is restored only when the list has no rows counted by countFeedAds and
                // the cache holds at least one object. For example, 4 ads and 2 articles are
                // appended and no fetch starts.
                if (countFeedAds() < 1 && (adCount + articleCount) > 0) {
                    appendItems(
                        category = currentCategory,
                        ads = feedObjects.ads?.toList() ?: listOf(),
                        articles = feedObjects.articles?.toList() ?: listOf()
                    )
                    updateTotalReward()
                    return
                }
            } ?: run {
                // With no cached entry, the shared SDK ad loader is cleared.
                FeedSdkAdsLoader.getInstance().clear()
            }

            val feedObjects = feedObjectsHolder?.get(feedConfig.unitId)
            if (feedObjects != null) {
                if (feedObjects.ads.isNullOrEmpty()) {
                    FeedSdkAdsLoader.getInstance().clear()
                }
            }
        }

        // A call for a category that is already loading does nothing.
        if (!loadingCategories.contains(currentCategory)) {
            loadingCategories.add(currentCategory)

            loading.value = true
            // The listener captures category, so a result that arrives after the user switches
            // category still goes into its own list. appendItems publishes it only if that
            // category is still current.
            currentCategory.let { category ->
                objectsLoaders[category]?.setOnFeedObjectsLoadedListener(object : FeedObjectsLoader.OnFeedObjectsLoadedListener {
                    override fun onFeedObjectsLoaded(ads: List<NativeAd>, articles: List<NativeArticle>) {
                        appendItems(category = category, ads = ads, articles = articles)
                        updateTotalReward()
                        updateObjectsHolder()
                        loadingCategories.remove(category)
                        // loading stays true while any other category is still fetching.
                        loading.value = loadingCategories.isNotEmpty()
                    }

                    override fun onError(e: AdError?) {
                        BuzzLog.e("FeedAdViewModel", e.toString())
                        lastLoadedItemCount.value = 0
                        // The error is published whichever category is current.
                        error.value = e
                        loadingCategories.remove(category)
                        loading.value = loadingCategories.isNotEmpty()
                    }
                })
            }

            objectsLoaders[currentCategory]?.let { objectsLoader ->
                val revenueTypes = if (!feedConfig.isTabUiEnabled) {
                    null
                } else if (currentCategory == allCategory) {
                    AdRevenueType.buildArrayStringExcludingType(AdRevenueType.CPS)
                } else {
                    AdRevenueType.buildArrayString(*currentCategory.revenueTypes.toTypedArray())
                }

                objectsLoader.load(reload, revenueTypes, null)
            }
        }
    }

    fun onCategoryChanged(categoryType: CategoryType) {
        currentCategory = categoryType
        feedListItems.value = feedListItemsByCategory[currentCategory]
        // This is set from the counted rows of the new list, not from the last batch.
        lastLoadedItemCount.value = countFeedAds()

        // After simplifying, autoLoadable is floor(count × 0.33) + 1 ≤ 1. That holds only when the
        // count is 3 or less: 3 × 0.33 = 0.99 gives 0, while 10 gives 3 and so false.
        val totalAds = (feedListItems.value?.size ?: 0) -
            ((lastLoadedItemCount.value ?: 0) * 0.33f).toInt() - 1
        val autoLoadable = (feedListItems.value?.size ?: 0) - totalAds <= 1

        if (!itemsAvailable() || (feedConfig.isAutoLoadingEnabled && autoLoadable)) {
            load(false)
        }
    }

    /**
     * Returns true whenever totalAds is 0, even while loading or with auto-loading disabled.
     */
    fun shouldAutoLoad(visibleCount: Int): Boolean {
        val loading = this.loading.value ?: false
        val totalAds = countFeedAds()
        val adCount = (feedListItems.value?.size ?: 0) - totalAds

        // Example: totalAds 20 and a last batch of 10 give 20 − 3 − 1 = 16. With adCount 1,
        // auto-load starts once visibleCount reaches 18.
        val autoLoadIndex = totalAds - ((lastLoadedItemCount.value ?: 0) * 0.33f).toInt() - 1

        val autoLoadable = if (autoLoadIndex < 0) {
            false
        } else {
            visibleCount - adCount > autoLoadIndex
        }
        return (feedConfig.isAutoLoadingEnabled && autoLoadable && !loading) || totalAds == 0
    }

    fun updateTotalReward() {
        // The sum always uses the ALL list, whichever category is shown. Rows without a nativeAd
        // add 0.
        totalReward.value = feedListItemsByCategory[CategoryType.ALL]?.sumOf { it.nativeAd?.availableReward ?: 0 } ?: 0
    }

    companion object
}
