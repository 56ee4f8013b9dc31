/*
 * Shows a feed of CPS ads in one RecyclerView that mixes a category filter row, a spotlighted-ads
 * row, a sort row, a privacy-policy banner and ad rows. The anonymous ListAdapter reads each row's
 * view type and hands creation and binding to the matching delegate adapter. Observers on an
 * activity-scoped ViewModel's LiveData push new lists and rebinds into that adapter. Setup needs
 * both init, which supplies the config and factory, and a created view, so initFeed is called from
 * both places and runs only once everything is present. Scrolling triggers auto-loading, and the
 * sort row reorders the ViewModel's items on the client side.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.tab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zenvitec.buzzad.benefit.presentation.bi.FeedEventTracker
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig
import com.zenvitec.buzzad.benefit.presentation.feed.FeedFragment
import com.zenvitec.buzzad.benefit.presentation.feed.FeedLinearLayoutManager
import com.zenvitec.buzzad.benefit.presentation.feed.FeedViewModelFactory
import com.zenvitec.buzzad.benefit.presentation.feed.R
import com.zenvitec.buzzad.benefit.presentation.feed.ad.AdSortingAdapter
import com.zenvitec.buzzad.benefit.presentation.feed.ad.AdsAdapter
import com.zenvitec.buzzad.benefit.presentation.feed.ad.SpotlightedAdsAdapter
import com.zenvitec.buzzad.benefit.presentation.feed.category.CategoryAdapter
import com.zenvitec.buzzad.benefit.presentation.feed.category.FeedCategory
import com.zenvitec.buzzad.benefit.presentation.feed.error.DefaultFeedErrorViewHolder
import com.zenvitec.buzzad.benefit.presentation.feed.error.FeedErrorViewHolder
import com.zenvitec.buzzad.benefit.presentation.feed.privacy.FeedPrivacyPolicyBanner
import com.zenvitec.buzzad.benefit.presentation.feed.viewmodel.FeedCpsViewModel
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdView
import java.util.Locale

/**
 * Every ad row and the spotlighted adapter get this fragment as their native ad event listener, so
 * onParticipated below receives participation events from both.
 */
public class FeedTabCpsFragment : FeedTabFragment() {
    /**
     * Stays null until init is called with a non-null config while an activity is attached;
     * initFeed does nothing until it is set.
     */
    private var feedConfig: FeedConfig? = null
    private var viewModel: FeedCpsViewModel? = null
    private var viewModelFactory: ViewModelProvider.Factory? = null
    private var eventTracker: FeedEventTracker? = null
    private var feedLayoutManager: FeedLinearLayoutManager? = null
    private var feedScrollListener: FeedFragment.FeedScrollListener? = null
    private var errorViewHolder: FeedErrorViewHolder? = null
    /**
     * Built from the config in initFeed and used for every row whose view type is not FILTER,
     * SPOTLIGHTED, SORT or PRIVACY_POLICY.
     */
    private var cpsAdsAdapter: AdsAdapter<out AdsAdapter.NativeAdViewHolder>? = null
    private var spotlightedAdsAdapter: SpotlightedAdsAdapter? = null
    private var categoryAdapter: CategoryAdapter? = null
    /**
     * onDestroyView resets this, so the next view registers its observers and adapters again
     * against the new viewLifecycleOwner.
     */
    private var viewInitialized = false
    /**
     * Created when the fragment is constructed because the init block attaches the sort listener
     * to it at that point.
     */
    private var adSortingAdapter = AdSortingAdapter()
    private val listAdapter = object : ListAdapter<FeedCpsListItem, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<FeedCpsListItem>() {
        // Rows without an ad all match on ad id, since both sides are null, so only categories and
        // showSpotlighted tell them apart.
        override fun areItemsTheSame(oldItem: FeedCpsListItem, newItem: FeedCpsListItem) =
                oldItem.nativeAd?.ad?.id == newItem.nativeAd?.ad?.id && oldItem.categories == newItem.categories && oldItem.showSpotlighted == newItem.showSpotlighted

        // Contents are judged by identity alone, so a row whose ad keeps its id is not rebound by
        // the diff; the notifyDataSetChanged observers force those rebinds.
        override fun areContentsTheSame(oldItem: FeedCpsListItem, newItem: FeedCpsListItem) = areItemsTheSame(oldItem, newItem)
    }) {
        // Holds the last list passed to submitList, and sortListByType reads it to learn which
        // rows are currently shown.
        var itemList: List<FeedCpsListItem>? = null
            private set

        override fun getItemViewType(position: Int): Int {
            // View types are ordinals of FeedCpsListItem.Type, which the when branches below match
            // against.
            return getItem(position).viewType
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = getItem(position)

            when (getItemViewType(position)) {
                // The delegate adapters receive the position in this combined list, not a position
                // in their own data.
                FeedCpsListItem.Type.FILTER.ordinal -> categoryAdapter?.onBindViewHolder(holder, position)
                FeedCpsListItem.Type.SPOTLIGHTED.ordinal -> spotlightedAdsAdapter?.onBindViewHolder(holder, position)
                FeedCpsListItem.Type.SORT.ordinal -> adSortingAdapter.onBindViewHolder(holder, position)
                // The privacy banner needs no binding; its view is built whole in
                // onCreateViewHolder.
                FeedCpsListItem.Type.PRIVACY_POLICY.ordinal -> {
                }
                else -> {
                    // Any view type not matched above is treated as an ad row, so its holder must
                    // be a NativeAdViewHolder and its item view a NativeAdView. The listener is
                    // added on every bind.
                    cpsAdsAdapter?.onBindViewHolder(holder as AdsAdapter.NativeAdViewHolder, item.nativeAd)
                    (holder.itemView as NativeAdView).addOnNativeAdEventListener(this@FeedTabCpsFragment)
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                // categoryAdapter is only created by initCategories, which runs from refresh, so
                // refresh must have run before a FILTER row is submitted or the non-null assertion
                // throws.
                FeedCpsListItem.Type.FILTER.ordinal -> categoryAdapter?.onCreateViewHolder(parent, viewType)!!
                // spotlightedAdsAdapter and cpsAdsAdapter exist only after initFeed has run while
                // the fragment was added.
                FeedCpsListItem.Type.SPOTLIGHTED.ordinal -> spotlightedAdsAdapter?.onCreateViewHolder(parent, viewType)!!
                FeedCpsListItem.Type.SORT.ordinal -> adSortingAdapter.onCreateViewHolder(parent, viewType)
                FeedCpsListItem.Type.PRIVACY_POLICY.ordinal -> object : RecyclerView.ViewHolder(FeedPrivacyPolicyBanner(parent.context)) {}
                else -> cpsAdsAdapter?.onCreateViewHolder(parent, viewType)!!
            }
        }

        override fun submitList(list: List<FeedCpsListItem>?) {
            super.submitList(list)
            // itemList is updated right away, even though the diff against the old list is applied
            // later.
            this.itemList = list
        }
    }

    init {
        adSortingAdapter.setOnSortTypeSelectedListener(object : AdSortingAdapter.OnSortTypeSelectedListener {
            override fun onSortTypeSelected(type: AdSortingAdapter.SortType) {
                // A sort chosen from the sort row passes false, so every ViewModel item is
                // re-sorted.
                sortListByType(type, false)
            }
        })
    }

    // 할인율(%)을 계산. 상품 정보가 없으면 0
    private fun getDiscountAmount(nativeAd: NativeAd): Float {
        // Example: price 20000 and discountedPrice 15000 give (20000 - 15000) / 20000 * 100 = 25.
        // A null discountedPrice counts as the full price, so the result is 0.
        val product = nativeAd.ad.product
        return if (product != null) {
            val price = product.price
            (price - (product.discountedPrice ?: price)) / price * 100
        } else {
            0.0f
        }
    }

    private fun hideErrorAndLoadingViews() {
        view?.findViewById<FrameLayout>(R.id.feedErrorViewFrame)?.visibility = View.GONE
        view?.findViewById<ProgressBar>(R.id.feedLoadingView)?.visibility = View.GONE
        // requireView throws when there is no view; the observers that call this are bound to
        // viewLifecycleOwner, so they only fire while a view exists.
        requireView().findViewById<FeedPrivacyPolicyBanner>(R.id.privacyPolicyLayout)!!.visibility = View.GONE
    }

    private fun showErrorImageIfNecessary() {
        // The error frame and the privacy banner are shown or hidden together, depending on
        // whether the ViewModel reports available items.
        val visibility = if (viewModel?.itemsAvailable() == true) View.GONE else View.VISIBLE
        view?.findViewById<FrameLayout>(R.id.feedErrorViewFrame)?.visibility = visibility
        requireView().findViewById<FeedPrivacyPolicyBanner>(R.id.privacyPolicyLayout)!!.visibility = visibility
    }

    private fun sortListByType(type: AdSortingAdapter.SortType, isExcludedPolicyBannerType: Boolean) {
        // The source is always the ViewModel's full list, not the displayed order, so each sort
        // starts again from the loaded order.
        val list = viewModel?.feedListItems?.value ?: emptyList()
        // Holds the rows currently displayed, minus privacy rows, matched later with contains,
        // which relies on equals.
        val listWithoutPolicy = listAdapter.itemList?.filter { !it.showPrivacyPolicy } ?: emptyList()

        // When isExcludedPolicyBannerType is true, only ViewModel items not already shown as
        // non-privacy rows are kept and sorted; when it is false, every item is kept.
        val filteredList = list.filter { !isExcludedPolicyBannerType || !listWithoutPolicy.contains(it) }

        // Rank 0 is for header rows without an ad, 1 for ad rows and 2 for the privacy row. It is
        // used whenever either row has no ad.
        val rank = { item: FeedCpsListItem -> if (item.showPrivacyPolicy) 2 else if (item.nativeAd != null) 1 else 0 }
        val sorted = filteredList.sortedWith(Comparator { first, second ->
            if (first.nativeAd == null || second.nativeAd == null) compareValues(rank(first), rank(second)) else when (type) {
                // Descending: second is compared to first. Header rows without a native ad stay
                // ahead of all ad rows and the privacy row after them. sortedWith is stable, so
                // ties and the else branch keep the existing order.
                AdSortingAdapter.SortType.Reward -> compareValues(second.nativeAd?.ad?.reward, first.nativeAd?.ad?.reward)
                // Discount percentages come from getDiscountAmount and are compared in descending
                // order, the same way as Reward.
                AdSortingAdapter.SortType.Discount -> compareValues(
                        second.nativeAd?.let { getDiscountAmount(it) },
                        first.nativeAd?.let { getDiscountAmount(it) })
                else -> 0
            }
        })

        // A shorter sorted list can only come from the excluding mode. Example: 10 ViewModel
        // items, 7 of them displayed, give the 7 displayed rows in their current order followed by
        // the other 3 sorted.
        val changedList = if (sorted.size < list.size) {
            listWithoutPolicy + sorted
        } else {
            sorted
        }
        // The sorted order is not written back to the ViewModel, so the next feedListItems
        // emission replaces it with the ViewModel's order.
        listAdapter.submitList(changedList)
    }

    private fun trackFilterClickEvent(category: FeedCategory) {
        // tag must be non-null. Locale.ROOT keeps the lowercased value the same on every device
        // locale.
        val eventParams = linkedMapOf(
                FeedEventTracker.EventAttributeKey.OPTION.toString() to category.tag!!.lowercase(Locale.ROOT)
        )
        eventTracker?.trackEvent(FeedEventTracker.EventType.FEED_CLICK,
                FeedEventTracker.EventName.ACTION_FILTER,
                eventParams)
    }

    private fun tryAutoLoad() {
        // If no layout manager exists yet, position 0 is used and shouldAutoLoad decides from
        // that.
        val lastVisibleItem = feedLayoutManager?.findLastVisibleItemPosition() ?: 0
        viewModel?.apply {
            if (shouldAutoLoad(lastVisibleItem)) {
                // load(false) is the paging load, unlike the load(true) in refresh. One
                // scroll-down event is tracked for each load it triggers.
                load(false)
                eventTracker?.trackEvent(FeedEventTracker.EventType.FEED_SCROLL_DOWN, FeedEventTracker.EventName.TRIGGER_AUTO_LOADING)
            }
        }
    }

    private fun initCategories(config: FeedConfig) {
        // Each call builds a new adapter with a new listener, replacing any earlier one.
        categoryAdapter = CategoryAdapter(config.filterTextSelectedColor,
                config.filterTextDefaultColor,
                config.filterBackgroundSelectedColor,
                config.filterBackgroundDefaultColor)
        // Each category string becomes both arguments of FeedCategory. A missing category list
        // gives an empty filter row.
        val categoryList = (viewModel?.run {
            if (categoryList != null) {
                categoryList?.map {
                    FeedCategory(it, it)
                }
            } else {
                null
            }
        } ?: emptyList())

        categoryAdapter?.setCategories(categoryList)

        categoryAdapter?.setOnCategoryChangedListener(object : CategoryAdapter.OnCategoryChangedListener {
            override fun onCategoryChanged(category: FeedCategory) {
                category.tag.also { newCategory ->
                    // 카테고리가 실제로 바뀐 경우에만 Filter Click Event 를 기록
                    if (newCategory != viewModel?.currentCategory) {
                        trackFilterClickEvent(category)
                    }
                    // The ViewModel is told about every selection, even one that matches the
                    // current category.
                    viewModel?.onCategoryChanged(newCategory)
                }
            }
        })
    }

    override fun getTotalReward(): Int {
        // Returns 0 before the ViewModel exists or before totalReward has a value.
        return viewModel?.totalReward?.value ?: 0
    }

    private fun initFeed() {
        // Called from both init and onViewCreated. The setup runs only once config, activity, view
        // and factory are all present, so whichever call comes second does it. viewInitialized
        // keeps it to once per view.
        if (feedConfig == null || activity == null || view == null || viewModelFactory == null) return

        if (viewModel == null || !viewInitialized) {
            viewInitialized = true
            // Scoped to the activity, so the same ViewModel and its loaded data survive this
            // fragment's view being destroyed and recreated.
            viewModel = ViewModelProvider(activity!!, viewModelFactory!!).get(FeedCpsViewModel::class.java)
            viewModel?.feedListItems?.observe(viewLifecycleOwner, feedListItemsObserver())
            viewModel?.spotlightedAds?.observe(viewLifecycleOwner, spotlightedAdsObserver())
            viewModel?.error?.observe(viewLifecycleOwner, errorObserver())
            viewModel?.loading?.observe(viewLifecycleOwner, loadingObserver())
            viewModel?.totalReward?.observe(viewLifecycleOwner, totalRewardObserver())
            // viewInitialized is already set at this point, so if the fragment is not added, this
            // adapter and RecyclerView setup is not retried for the same view.
            if (isAdded) {
                feedConfig?.let { config ->
                    cpsAdsAdapter = config.buildCpsAdsAdapter()
                    // The spotlighted adapter gets a second, separate adapter instance from
                    // buildCpsAdsAdapter, not cpsAdsAdapter.
                    spotlightedAdsAdapter = SpotlightedAdsAdapter(
                            config.buildCpsAdsAdapter() as AdsAdapter<AdsAdapter.NativeAdViewHolder>,
                            object : SpotlightedAdsAdapter.UiRefresher {
                                override fun onUiRefreshNeeded(position: Int) {
                                    // Posting puts the change after the current layout or scroll
                                    // pass, because RecyclerView throws if it is notified during
                                    // layout. The position is in the combined list.
                                    requireView().findViewById<RecyclerView>(R.id.feedListView)!!.post { listAdapter.notifyItemChanged(position) }
                                }
                            }).apply {
                        setOnNativeAdEventListener(this@FeedTabCpsFragment)
                    }
                    if (activity != null && requireView().findViewById<FrameLayout>(R.id.feedErrorViewFrame) != null) {
                        errorViewHolder = feedConfig?.buildFeedErrorViewHolder()
                                ?: DefaultFeedErrorViewHolder()
                        // Existing children are removed first, so running setup again for a new
                        // view never stacks two error views.
                        requireView().findViewById<FrameLayout>(R.id.feedErrorViewFrame)!!.removeAllViews()
                        requireView().findViewById<FrameLayout>(R.id.feedErrorViewFrame)!!.addView(errorViewHolder!!.getErrorView(activity!!))
                    }
                    val recyclerView = requireView().findViewById<RecyclerView>(R.id.feedListView)!!
                    recyclerView.adapter = listAdapter
                    feedLayoutManager = FeedLinearLayoutManager(context)
                    recyclerView.layoutManager = feedLayoutManager
                    // On each scroll callback this checks for auto-loading and reports the layout
                    // manager's computed offset together with the total scroll range.
                    recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                            super.onScrolled(recyclerView, dx, dy)
                            tryAutoLoad()
                            feedScrollListener?.onScroll(feedLayoutManager?.calculatedVerticalScrollOffset
                                    ?: 0, recyclerView.computeVerticalScrollRange())
                        }
                    })
                }
            }
        }
    }

    override fun init(config: FeedConfig?, listener: FeedFragment.FeedScrollListener?) {
        // Does nothing before an activity is attached or without a config, and leaves the earlier
        // config and factory in place.
        if (activity == null || config == null) return
        this.feedConfig = config
        viewModelFactory = FeedViewModelFactory(activity!!, config)
        // Events are tracked under the config's unitId.
        eventTracker = FeedEventTracker(config.unitId)

        this.feedScrollListener = listener

        // Finishes setup now if the view already exists; otherwise onViewCreated does it.
        initFeed()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.bz_fragment_feed_ad_tab, container, false)
    }

    // ViewModel 의 데이터가 변경될 때 화면을 업데이트 해주기 위해 사용되는 메서드.
    private fun feedListItemsObserver(): Observer<List<FeedCpsListItem>?> =
            Observer { t ->
                hideErrorAndLoadingViews()
                // A null value is shown as an empty list.
                listAdapter.submitList(t ?: emptyList())
            }

    // ViewModel 의 광고 데이터가 변경될 때 화면을 업데이트 해주기 위해 사용되는 메서드.
    private fun spotlightedAdsObserver(): Observer<Any?> =
            Observer {
                // The diff ignores spotlighted ad data, so every row is rebound instead.
                listAdapter.notifyDataSetChanged()
            }

    // ViewModel 의 에러 데이터가 변경될 때 화면을 업데이트 해주기 위해 사용되는 메서드.
    private fun errorObserver(): Observer<Any?> =
            Observer {
                showErrorImageIfNecessary()
            }

    // ViewModel 의 isLoading 이 변경될 때 화면을 업데이트 해주기 위해 사용되는 메서드.
    private fun loadingObserver(): Observer<Boolean?> =
            Observer { t ->
                view?.findViewById<ProgressBar>(R.id.feedLoadingView)?.visibility = if (t == true) View.VISIBLE else View.GONE
            }

    // ViewModel 의 totalReward 가 변경될 때 화면을 업데이트 해주기 위해 사용되는 메서드.
    private fun totalRewardObserver(): Observer<Int?> =
            Observer {
                // A new total reward changes nothing the diff compares, so every row is rebound.
                listAdapter.notifyDataSetChanged()
            }

    override fun onParticipated(view: NativeAdView, ad: NativeAd) {
        super.onParticipated(view, ad)
        viewModel?.apply {
            // Any new totalReward value that results reaches totalRewardObserver, which rebinds
            // the list.
            updateTotalReward()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewInitialized = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Covers the case where init ran before this view existed.
        initFeed()
        feedScrollListener?.let {
            // The listener is applied again here because setFeedScrollListener needs the new view.
            setFeedScrollListener(it)
        }
    }

    override fun refresh() {
        // Categories are rebuilt before loading, so the filter row matches the ViewModel's current
        // category list.
        feedConfig?.let { config ->
            initCategories(config)
        }
        viewModel?.load(true)
    }

    override fun setFeedScrollListener(feedScrollListener: FeedFragment.FeedScrollListener) {
        this.feedScrollListener = feedScrollListener
        // requireView throws if this is called while there is no view.
        val feedListView = requireView().findViewById<RecyclerView>(R.id.feedListView)!!
        feedListView.overScrollMode = View.OVER_SCROLL_NEVER
        // Turning off clipToPadding lets rows draw into the list's padding while scrolling.
        feedListView.clipToPadding = false
        // Every call, including the one from onViewCreated, scrolls the feed back to the top.
        feedListView.layoutManager?.scrollToPosition(0)
    }
}
