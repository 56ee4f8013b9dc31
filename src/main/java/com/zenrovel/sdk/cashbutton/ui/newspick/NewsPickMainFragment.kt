/*
 * Shows a paged news list and opens a detail screen for a tapped item. onViewCreated sets up a
 * ComplexListView with a linear layout manager, a load-more scroll listener and the inner adapter,
 * then requests the first page. requestNewsPicks passes currentPage to ApiNews.getNewsList; on
 * success it advances currentPage, stores hasMore and hands the response to the adapter, which
 * either replaces or appends its items. The fragment and adapter share the rewarded ID list, which
 * is read from PrefRepository at construction and again on every resume, and rows whose ID is in
 * it are dimmed.
 */
package com.zenrovel.sdk.cashbutton.ui.newspick

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.entity.miscellaneous.RecyclerViewScroller
import com.zenrovel.sdk.cashbutton.core.entity.network.response.news.ResNewsList
import com.zenrovel.sdk.cashbutton.core.entity.network.response.news.item.NewsItemEntity
import com.zenrovel.sdk.cashbutton.core.entity.parcel.NewsPickViewParcel
import com.zenrovel.sdk.cashbutton.core.extension.toPX
import com.zenrovel.sdk.cashbutton.core.extension.toVisible
import com.zenrovel.sdk.cashbutton.core.itemdecoration.VerticalDividerItemDecoration
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiNews
import com.zenrovel.sdk.cashbutton.core.widget.ComplexListView
import com.zenrovel.sdk.cashbutton.ui.main.MainBaseFragment
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy

internal class NewsPickMainFragment : MainBaseFragment() {

    companion object {

        const val NAME = "NewsPickMainFragment"
        const val CODE = "00000"

        fun createInstance(): NewsPickMainFragment {
            return NewsPickMainFragment()
        }
    }

    /**
     * Once a response has set hasMore to false, every later call returns here before showing the
     * loading dialog, and nothing in this class sets hasMore back to true.
     */
    fun requestNewsPicks() {
        if (this.hasMore) {
            LogTracer.i { "NewsPickMainFragment -> requestNewsPicks currentPage : $currentPage, hasMore : $hasMore" }
        } else {
            LogTracer.i { "NewsPickMainFragment -> requestNewsPicks hasMore $hasMore" }
            return
        }
        this.loadingDialog.show()
        ApiNews.getNewsList(this@NewsPickMainFragment.currentPage,
                object : IEnvelopeCallback<ResNewsList> {
                    override fun onSuccess(data: ResNewsList) {
                        // The callback can arrive after the fragment is no longer available, so it
                        // returns before touching the adapter or the view.
                        if (isAvailable().not()) {
                            return
                        }
                        // The next page is derived from the page the server reports, not the one
                        // requested: a response with page 3 makes the next request ask for page 4.
                        currentPage = (data.page) + 1
                        hasMore = data.hasMore
                        // Page 1 clears the list before adding, so the first load replaces the
                        // rows; any other page appends to them.
                        mAdapter.setList(data.page == 1, data)
                        loadingDialog.dismiss()
                    }

                    override fun onFailure(failure: EnvelopeFailure) {
                        if (isAvailable().not()) {
                            return
                        }
                        // The ERROR status pairs with the retry action set in onViewCreated, which
                        // calls requestNewsPicks again with the unchanged currentPage, so the
                        // failed page is the one retried.
                        requireView().findViewById<ComplexListView>(R.id.avt_cp_npmf_wrap_list)!!.setStatus(ComplexListView.ComplexStatus.ERROR)
                        loadingDialog.dismiss()
                        LogTracer.e { "NewsPickMainFragment -> requestNewsPicks -> failure $failure" }
                    }
                })
    }

    /**
     * Override : Fragment Lifecycle
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.news_pick_main_fragment, container, false)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Rereads the stored rewarded IDs and rebinds every row, so the alpha in bindView reflects
        // IDs added while the fragment was paused.
        rewarded = PrefRepository.NewsPick.rewarded
        mAdapter.notifyDataSetChanged()
    }

    override fun receiveBalanceUpdate() {
    }

    override fun receiveOnMark() {
        // Any exception from updateMark is logged here rather than thrown to the caller.
        try {
            updateMark()
        }catch (e:Exception){
            LogTracer.e { "NewsPickMainFragment -> receiveOnMark -> Exception { $e" }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val layoutManager = LinearLayoutManager(parentActivity)
        val scrollListener = object : RecyclerViewScroller(layoutManager) {
            // The request is posted 1000 ms later; hasMore is checked now and again inside
            // requestNewsPicks when the delayed call runs.
            override fun onLoadMore(current_page: Int, totalItemCount: Int, view: RecyclerView?) {
                if (hasMore) {
                    Handler().postDelayed({
                        requestNewsPicks()
                    }, 1000)
                }
            }
        }

        this.requireView().findViewById<ComplexListView>(R.id.avt_cp_npmf_wrap_list)!!.apply {
            setListLayoutManager(layoutManager)
            setListAddOnScrollListener(scrollListener)
            setListHasFixedSize(false)
            setListAdapter(mAdapter)
            setListAddItemDecoration(VerticalDividerItemDecoration(
                    parentActivity,
                    R.drawable.avtcb_d_v_l_dfe4e9_s24_t5_b5,
                    11.toPX.toInt(),
                    false))
            // The list shows LOADING until the first response or failure changes its status.
            setStatus(ComplexListView.ComplexStatus.LOADING)
            actionRetry { if (isAvailable()) requestNewsPicks() }
        }
        // Runs after the list is configured, so the first response has an adapter attached to
        // fill.
        updateMark()
        requestNewsPicks()
    }

    fun refresh() {
        LogTracer.i { "NewsPickMainFragment -> requestNewsPicks -> refresh()" }
    }

    private fun updateMark() {
    }

    private var rewarded: List<String> = PrefRepository.NewsPick.rewarded
    private val mAdapter: NewsPickListAdapter = NewsPickListAdapter()
    /**
     * Starts at 1, so the first request asks for page 1, which setList treats as a reason to
     * clear.
     */
    private var currentPage: Int = 1
    private var hasMore: Boolean = true

    inner class NewsPickListAdapter : RecyclerView.Adapter<NewsPickListAdapter.ItemViewHolder>() {

        var resNewsList: ResNewsList? = null
        var newsItems: MutableList<NewsItemEntity> = arrayListOf()

        /**
         * Linear search of the fragment's current rewarded list, so it sees the list reloaded in
         * onResume.
         */
        private fun isRewarded(position: Int): Boolean {
            return newsItems[position].newsID in rewarded
        }

        override fun getItemCount(): Int {
            return newsItems.count()
        }

        /**
         * Keeps only the latest response in resNewsList, and that response supplies the cash and
         * scroll values used by row clicks.
         */
        fun setList(clear: Boolean = false, list: ResNewsList) {
            resNewsList = list
            if (clear) {
                newsItems.clear()
            }
            newsItems.addAll(list.newsItems)
            notifyDataSetChanged()
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            if (isAvailable()) {
                holder.bindView(newsItems[position], position)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            return ItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_row_news_pick_layout, parent, false))
        }

        inner class ItemViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {

            fun bindView(entity: NewsItemEntity, position: Int) {
                // Rewarded rows are drawn at 30% opacity, and all other rows at full opacity.
                this.itemView.alpha = if (isRewarded(position)) 0.3f else 1f
                this.itemView.findViewById<TextView>(R.id.avt_cp_lrnpl_tv_title)!!.text = entity.title
                this.itemView.findViewById<TextView>(R.id.avt_cp_lrnpl_tv_group)!!.text = entity.author
                entity.pubDate?.also {
                    this.itemView.findViewById<TextView>(R.id.avt_cp_lrnpl_tv_date)!!.text = it.toString("yyyy.MM.dd HH:mm")
                }
                glider.load(entity.image)
                        .centerCrop()
                        .error(R.drawable.avtcb_vd_coin_16x16)
                        .into(this.itemView.findViewById<ImageView>(R.id.avt_cp_lrnpl_iv_thumbnail)!!)
                // clipToOutline exists only from API 21 onward, so older devices show the
                // thumbnail unclipped.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    this.itemView.findViewById<ImageView>(R.id.avt_cp_lrnpl_iv_thumbnail)!!.clipToOutline = true
                }
                // the loading row shows only on the last item while more pages remain
                this.itemView.findViewById<RelativeLayout>(R.id.avt_cp_lrnpl_ly_loading)!!.toVisible(position == itemCount - 1 && hasMore)
                this.itemView.setOnClickListener {
                    // Until a response has been stored, resNewsList is null and a tap does
                    // nothing; afterwards the detail screen gets this row's ID together with the
                    // latest response's cash and scroll values.
                    resNewsList?.also { nl ->
                        NewsPickViewActivity.start(this@NewsPickMainFragment.parentActivity,
                                NewsPickViewParcel(
                                        entity.newsID, nl.cash, nl.scroll
                                )
                        )
                    }
                }
            }
        }
    }

}
