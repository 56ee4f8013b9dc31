/*
 * Shows ads, articles, SDK ads, a category filter row and a privacy banner in one RecyclerView,
 * fed by the LiveData of an activity-scoped FeedAdViewModel. init() stores the config and factory,
 * and initViewModelAndList then wires the observers, builds the per-type sub-adapters and attaches
 * one ListAdapter that hands creation and binding to them by view type. The first bind of an SDK
 * row starts a shared SDK load, and sdkLoading drives the loading and error views while it runs.
 * Scrolling triggers auto-loading and reports offsets to the feed scroll listener.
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
import com.zenvitec.buzzad.benefit.presentation.feed.ad.AdsAdapter
import com.zenvitec.buzzad.benefit.presentation.feed.ad.DefaultSdkAdsAdapter
import com.zenvitec.buzzad.benefit.presentation.feed.ad.FeedSdkAdsLoader
import com.zenvitec.buzzad.benefit.presentation.feed.ad.SdkAdsAdapter
import com.zenvitec.buzzad.benefit.presentation.feed.article.ArticlesAdapter
import com.zenvitec.buzzad.benefit.presentation.feed.category.CategoryAdapter
import com.zenvitec.buzzad.benefit.presentation.feed.category.CategoryType
import com.zenvitec.buzzad.benefit.presentation.feed.category.FeedCategory
import com.zenvitec.buzzad.benefit.presentation.feed.error.DefaultFeedErrorViewHolder
import com.zenvitec.buzzad.benefit.presentation.feed.error.FeedErrorViewHolder
import com.zenvitec.buzzad.benefit.presentation.feed.privacy.FeedPrivacyPolicyBanner
import com.zenvitec.buzzad.benefit.presentation.feed.viewmodel.FeedAdViewModel
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAd
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdView
import java.util.Locale

class FeedTabAdFragment : FeedTabFragment() {

    /**
     * Stays null until init() gets a non-null config while an activity is attached, and
     * initViewModelAndList does nothing while it is null.
     */
    private var config: FeedConfig? = null
    private var viewModel: FeedAdViewModel? = null
    /**
     * Built in init() from the activity and config; its presence is one of the conditions
     * initViewModelAndList checks before doing any work.
     */
    private var viewModelFactory: ViewModelProvider.Factory? = null
    private var eventTracker: FeedEventTracker? = null
    private var feedLayoutManager: FeedLinearLayoutManager? = null
    /**
     * Kept from init() so onViewCreated can apply it once the view exists, and called from the
     * list's onScrolled.
     */
    private var feedScrollListener: FeedFragment.FeedScrollListener? = null

    /**
     * These sub-adapters are built in initViewModelAndList before listAdapter is attached, and
     * onCreateViewHolder dereferences them with !!, so they must exist before any row is created.
     */
    private var adsAdapter: AdsAdapter<*>? = null
    private var articlesAdapter: ArticlesAdapter<*>? = null
    private var sdkAdsAdapter: SdkAdsAdapter<*>? = null
    /**
     * Replaced on every refresh(); FILTER rows use whichever instance the field holds at their
     * next bind, since listAdapter reads the field each time.
     */
    private var categoryAdapter: CategoryAdapter? = null
    private var errorViewHolder: FeedErrorViewHolder? = null

    /**
     * One adapter for every row kind: getItemViewType returns each item's viewType, compared
     * against FeedListItem.Type ordinals, and any value outside the named types is handled as a
     * regular native ad.
     */
    private val listAdapter = object : ListAdapter<FeedListItem, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<FeedListItem>() {
        override fun areItemsTheSame(oldItem: FeedListItem, newItem: FeedListItem): Boolean {
            // Two items count as the same when their ad ids, article ids and categories all match,
            // with null on both sides counting as a match, so two rows with neither ad nor article
            // and equal categories are treated as one item.
            return oldItem.getNativeAd()?.ad?.id == newItem.getNativeAd()?.ad?.id
                    && oldItem.getNativeArticle()?.article?.id == newItem.getNativeArticle()?.article?.id
                    && oldItem.categories == newItem.categories
        }

        override fun areContentsTheSame(oldItem: FeedListItem, newItem: FeedListItem): Boolean {
            // Contents reuse the identity check, so an item whose ids and categories are unchanged
            // is not rebound even if other fields differ.
            return areItemsTheSame(oldItem, newItem)
        }
    }) {
        override fun getItemViewType(position: Int): Int {
            return getItem(position).viewType
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val feedListItem = getItem(position)

            when (getItemViewType(position)) {
                FeedListItem.Type.ARTICLE.ordinal -> {
                    articlesAdapter?.onBindViewHolder(holder as ArticlesAdapter.ArticleViewHolder, feedListItem.getNativeArticle())
                }
                FeedListItem.Type.SDK.ordinal -> {
                    // An SDK row with no native ad is left unbound.
                    val ad = feedListItem.getNativeAd() ?: return
                    val sdkAdsLoader = FeedSdkAdsLoader.getInstance()
                    // The first bind of an SDK ad that has not been attempted starts a load for
                    // the whole current feed list rather than for this row alone; later binds go
                    // straight to the SDK adapter.
                    if (sdkAdsLoader.hasAdLoadAttempted(feedListItem.getNativeAd())) {
                        sdkAdsAdapter?.onBindViewHolder(holder as SdkAdsAdapter.NativeAdViewHolder, ad)
                    } else {
                        // Setting sdkLoading makes the observer show the progress bar and hide the
                        // error view until a callback clears it.
                        viewModel?.sdkLoading?.value = true
                        sdkAdsLoader.loadAds(holder.itemView.context, viewModel?.feedListItems?.value ?: emptyList(), object : FeedSdkAdsLoader.SdkLoadEventListener {
                            override fun onComplete() {
                                // Callbacks can arrive after the fragment is detached, and the
                                // code after this check uses requireView and the adapter's items.
                                if (!isAdded) return
                                // The holder may have been recycled during the load, so the ad is
                                // bound only if the holder still sits at a valid position showing
                                // this same ad instance; if it now shows a different ad at, say,
                                // position 12, the bind is skipped.
                                val boundPosition = holder.adapterPosition
                                if (boundPosition != RecyclerView.NO_POSITION && getItem(boundPosition).getNativeAd() === ad) {
                                    sdkAdsAdapter?.onBindViewHolder(holder as SdkAdsAdapter.NativeAdViewHolder, ad)
                                }
                                hideErrorAndLoadingViews()
                                viewModel?.sdkLoading?.value = false
                            }

                            override fun onSdkAdsNoFill() {
                                if (!isAdded) return
                                // The error view and banner appear only when the view model
                                // reports no items; otherwise both are hidden.
                                showErrorImageIfNecessary()
                                viewModel?.sdkLoading?.value = false
                            }

                            override fun onNotifyItemChanged(itemIndex: Int) {
                                if (!isAdded) return
                                // Lets the loader refresh a single row by its index in this
                                // adapter.
                                notifyItemChanged(itemIndex)
                            }
                        })
                    }
                }
                // The category adapter gets the position rather than the item.
                FeedListItem.Type.FILTER.ordinal -> {
                    categoryAdapter?.onBindViewHolder(holder, position)
                }
                // The privacy banner row has nothing to bind.
                FeedListItem.Type.PRIVACY_POLICY.ordinal -> {
                }
                else -> {
                    // Besides binding, each bind registers this fragment as the ad view's event
                    // listener, which is how onParticipated reaches the fragment.
                    adsAdapter?.onBindViewHolder(holder as AdsAdapter.NativeAdViewHolder, feedListItem.getNativeAd())
                    (holder.itemView as NativeAdView).addOnNativeAdEventListener(this@FeedTabAdFragment)
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                FeedListItem.Type.ARTICLE.ordinal -> {
                    articlesAdapter?.onCreateViewHolder(parent, viewType)!!
                }
                FeedListItem.Type.SDK.ordinal -> {
                    sdkAdsAdapter?.onCreateViewHolder(parent, viewType)!!
                }
                FeedListItem.Type.FILTER.ordinal -> {
                    categoryAdapter?.onCreateViewHolder(parent, viewType)!!
                }
                FeedListItem.Type.PRIVACY_POLICY.ordinal -> {
                    object : RecyclerView.ViewHolder(FeedPrivacyPolicyBanner(parent.context)) {}
                }
                else -> {
                    adsAdapter?.onCreateViewHolder(parent, viewType)!!
                }
            }
        }
    }

    /**
     * Returns 0 before the view model exists or before it holds a value.
     */
    override fun getTotalReward(): Int =
        viewModel?.totalReward?.value ?: 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.bz_fragment_feed_ad_tab, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModelAndList()

        // Applies a listener that init() stored before the view existed, since
        // setFeedScrollListener needs the view.
        feedScrollListener?.let { setFeedScrollListener(it) }
    }

    override fun init(config: FeedConfig?, scrollListener: FeedFragment.FeedScrollListener?) {
        // Without an activity or a config, nothing is stored and the fragment stays unconfigured.
        if (activity == null || config == null) return

        this.config = config
        viewModelFactory = FeedViewModelFactory(requireActivity(), config)
        eventTracker = FeedEventTracker(config.unitId)
        this.feedScrollListener = scrollListener
        initViewModelAndList()
    }

    /**
     * Rebuilds the category adapter from config and the view model's categories, then forces a
     * load with load(true).
     */
    override fun refresh() {
        config?.let {
            initCategoryAdapter(it)
        }
        viewModel?.load(true)
    }

    private fun initViewModelAndList() {
        val config = this.config

        // Runs from both init() and onViewCreated(), whichever comes second does the work: it
        // needs config, factory, activity and view all present, and the list adapter check makes
        // it run only once per view.
        if (config == null || activity == null || view == null || viewModelFactory == null || view?.findViewById<RecyclerView>(R.id.feedListView)?.adapter != null) return

        // The view model is scoped to the activity, so fragments of the same activity that request
        // this class share one instance.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory!!).get(FeedAdViewModel::class.java)
        // Each new list is diffed against the previous one with the callback above.
        viewModel?.feedListItems?.observe(viewLifecycleOwner, Observer { listAdapter.submitList(it) })
        viewModel?.error?.observe(viewLifecycleOwner, Observer { showErrorImageIfNecessary() })
        viewModel?.loading?.observe(viewLifecycleOwner, Observer { updateLoadingVisibility() })
        viewModel?.sdkLoading?.observe(viewLifecycleOwner, Observer { updateLoadingVisibility() })
        viewModel?.totalReward?.observe(viewLifecycleOwner, Observer { })

        // Observers are registered even if the fragment detaches at this point, but no adapters
        // are built.
        if (!isAdded) return

        adsAdapter = config.buildAdsAdapter()
        articlesAdapter = config.buildArticlesAdapter()
        sdkAdsAdapter = DefaultSdkAdsAdapter()

        // The error view holder is created only when the layout has the error frame; it uses the
        // config's holder or the default, and clearing the frame first keeps a recreated view from
        // stacking error views.
        if (activity != null && requireView().findViewById<FrameLayout>(R.id.feedErrorViewFrame) != null) {
            errorViewHolder = config.buildFeedErrorViewHolder()
                    ?: DefaultFeedErrorViewHolder()
            requireView().findViewById<FrameLayout>(R.id.feedErrorViewFrame)!!.removeAllViews()
            requireView().findViewById<FrameLayout>(R.id.feedErrorViewFrame)!!.addView(errorViewHolder!!.getErrorView(requireActivity()))
        }

        initCategoryAdapter(config)
        // Attaching the adapter comes after every sub-adapter exists, and it is also what makes
        // later calls to initViewModelAndList return early.
        requireView().findViewById<RecyclerView>(R.id.feedListView)!!.adapter = listAdapter
        feedLayoutManager = FeedLinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.feedListView)!!.layoutManager = feedLayoutManager
        requireView().findViewById<RecyclerView>(R.id.feedListView)!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val viewModel: FeedAdViewModel? = viewModel
                // The last visible position, or 0 without a layout manager, decides whether to
                // call load(false), which differs from refresh's load(true), and each triggered
                // load is logged.
                if (viewModel != null && viewModel.shouldAutoLoad(feedLayoutManager?.findLastVisibleItemPosition() ?: 0)) {
                    viewModel.load(false)
                    eventTracker?.trackEvent(FeedEventTracker.EventType.FEED_SCROLL_DOWN, FeedEventTracker.EventName.TRIGGER_AUTO_LOADING)
                }

                // The listener gets the layout manager's computed offset, or 0, and the list's
                // total scroll range.
                feedScrollListener?.onScroll(feedLayoutManager?.calculatedVerticalScrollOffset
                        ?: 0, requireView().findViewById<RecyclerView>(R.id.feedListView)!!.computeVerticalScrollRange())
            }
        })
    }

    private fun hideErrorAndLoadingViews() {
        // The error frame and progress bar are optional here, but the privacy banner is
        // dereferenced with !!, so the layout must contain it.
        requireView().findViewById<FrameLayout>(R.id.feedErrorViewFrame)?.visibility = View.GONE
        requireView().findViewById<ProgressBar>(R.id.feedLoadingView)?.visibility = View.GONE
        requireView().findViewById<FeedPrivacyPolicyBanner>(R.id.privacyPolicyLayout)!!.visibility = View.GONE
    }

    private fun showErrorImageIfNecessary() {
        // The privacy banner takes the same visibility as the error view, so both show together
        // when no items are available.
        val isVisible = if (viewModel?.itemsAvailable() == true) View.GONE else View.VISIBLE
        requireView().findViewById<FrameLayout>(R.id.feedErrorViewFrame)?.visibility = isVisible
        requireView().findViewById<FeedPrivacyPolicyBanner>(R.id.privacyPolicyLayout)!!.visibility = isVisible
    }

    // The progress bar shows while either the feed or the SDK ads are loading; the error view is hidden meanwhile.
    private fun updateLoadingVisibility() {
        val isLoading = viewModel?.loading?.value == true || viewModel?.sdkLoading?.value == true
        val visibility = if (isLoading) View.VISIBLE else View.GONE
        view?.findViewById<ProgressBar>(R.id.feedLoadingView)?.visibility = visibility
        if (visibility == View.VISIBLE) {
            view?.findViewById<FrameLayout>(R.id.feedErrorViewFrame)?.visibility = View.GONE
        }
    }

    /**
     * Needs the view, which is why init() only stores the listener; applying it disables
     * overscroll, turns off padding clipping and scrolls back to the top.
     */
    override fun setFeedScrollListener(scrollListener: FeedFragment.FeedScrollListener) {
        this.feedScrollListener = scrollListener
        val feedScrollableView = requireView().findViewById<RecyclerView>(R.id.feedListView)!!
        feedScrollableView.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        feedScrollableView.clipToPadding = false
        feedScrollableView.layoutManager?.scrollToPosition(0)
    }

    private fun initCategoryAdapter(config: FeedConfig) {
        categoryAdapter = CategoryAdapter(config.filterTextSelectedColor, config.filterTextDefaultColor,
                config.filterBackgroundSelectedColor, config.filterBackgroundDefaultColor)
        // Each view model category becomes a FeedCategory with its name as tag and its localized
        // string as label; the list is empty while the view model is null.
        categoryAdapter?.setCategories(viewModel?.categoryList?.map { FeedCategory(it.name, getString(it.resourceId)) }
                ?: listOf())
        categoryAdapter?.setOnCategoryChangedListener(object : CategoryAdapter.OnCategoryChangedListener {
            override fun onCategoryChanged(category: FeedCategory) {
                // The tag must map to a CategoryType, otherwise the !! throws.
                val categoryType = CategoryType.getCategoryTypeFromName(category.tag)!!
                // Only a real change is logged, but the view model is told on every selection,
                // including reselecting the current category.
                if (categoryType != viewModel?.currentCategory) {
                    eventTracker?.trackEvent(FeedEventTracker.EventType.FEED_CLICK, FeedEventTracker.EventName.ACTION_FILTER, mutableMapOf(FeedEventTracker.EventAttributeKey.OPTION.toString() to category.tag!!.lowercase(Locale.ROOT)))
                }
                viewModel?.onCategoryChanged(categoryType)
            }
        })
    }

    /**
     * After participation the total is recomputed in the view model, which getTotalReward then
     * reads.
     */
    override fun onParticipated(view: NativeAdView?, ad: NativeAd) {
        super.onParticipated(view, ad)

        viewModel?.updateTotalReward()
    }

}
