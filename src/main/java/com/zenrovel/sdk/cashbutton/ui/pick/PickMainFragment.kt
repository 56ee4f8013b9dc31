/*
 * Shows a sectioned list of pick items and, above it, a ticker of recent winners, each filled by
 * its own request that starts when the view is created. A landing pick ID is copied from the
 * parent activity in onCreate. When the items arrive, the list either scrolls to that pick or
 * checks it at once. Each time the list scroll goes idle, landingDetailForScrollPosition opens
 * that pick's detail screen and clears the ID, so the detail opens only once. The winner ticker
 * ignores touches and is moved by a handler loop in PickWinnerAdapter. The banner view is paused,
 * resumed and stopped along with the fragment.
 */
package com.zenrovel.sdk.cashbutton.ui.pick

import android.app.ActivityOptions
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.util.Pair
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.entity.network.response.itempick.ResPickItems
import com.zenrovel.sdk.cashbutton.core.entity.network.response.itempick.ResPickWinners
import com.zenrovel.sdk.cashbutton.core.entity.network.response.itempick.item.PickItemEntity
import com.zenrovel.sdk.cashbutton.core.entity.network.response.itempick.item.WinnerEntity
import com.zenrovel.sdk.cashbutton.core.entity.parcel.PickParcel
import com.zenrovel.sdk.cashbutton.core.entity.pick.PickGroupEntity
import com.zenrovel.sdk.cashbutton.core.extension.toHtml
import com.zenrovel.sdk.cashbutton.core.extension.toLocale
import com.zenrovel.sdk.cashbutton.core.extension.toFeedTime
import com.zenrovel.sdk.cashbutton.core.extension.toVisible
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiItemPick
import com.zenrovel.sdk.cashbutton.core.widget.ComplexListView
import com.zenrovel.sdk.cashbutton.core.widget.HeaderBaseView
import com.zenrovel.sdk.cashbutton.core.widget.adboard.LinearBannerView
import com.zenrovel.sdk.cashbutton.ui.main.MainActivity
import com.zenrovel.sdk.cashbutton.ui.main.MainBaseFragment

import java.util.ArrayList

import org.joda.time.DateTime

internal class PickMainFragment : MainBaseFragment() {

    companion object {
        const val NAME = "PickMainFragment"
        const val CODE = "00000"
        fun createInstance(): PickMainFragment = PickMainFragment()
    }

    // <editor-fold defaultstate="collapsed" desc="Component ::">
    private var adapter: PickSectionAdapter? = null
    /**
     * ID of the pick whose detail should open once the list shows it; null means there is nothing
     * to open.
     */
    private var pickID: String? = null

    /**
     * Clears the parent activity's copy too, because onCreate reads that copy, and otherwise a
     * recreated fragment would open the same detail again.
     */
    fun clearLandingValue() {
        pickID = null
        parentActivity.landingPickID = null
    }

    /**
     * Does nothing unless both the adapter and pickID are set. The body is posted to the list with
     * a zero delay so that it runs after pending layout. It is called from the idle-scroll
     * listener and from requestPickItems when the target is already on screen.
     */
    fun landingDetailForScrollPosition() {
        adapter?.let { sectionAdapter ->
            pickID?.let { pickID ->
                requireView().findViewById<ComplexListView>(R.id.avt_cp_pmf_wrap_list)!!.requestListPostDelayed({
                    if (this.isAvailable().not()) return@requestListPostDelayed
                    val landingPosition = sectionAdapter.getPositionForPickID(pickID)
                    // getPositionForPickID returns -1 when no content row has this ID.
                    if (landingPosition <= -1) return@requestListPostDelayed

                    try {
                        val linearLayoutManager = requireView().findViewById<ComplexListView>(R.id.avt_cp_pmf_wrap_list)!!.listLayoutManager as LinearLayoutManager
                        // Estimates the last visible position as the first fully visible position
                        // plus the child count. For example, a first fully visible position of 4
                        // and 6 children give 10, so landing position 8 opens now, while 12 waits
                        // for a later idle event.
                        val visiableCount = linearLayoutManager.childCount + linearLayoutManager.findFirstCompletelyVisibleItemPosition()
                        if (landingPosition <= visiableCount) {
                            val pickItemEntity = sectionAdapter.getPickItemEntity(landingPosition) ?: return@requestListPostDelayed
                            // Checks that the row at this position really holds the target pick
                            // before the landing value is cleared.
                            if (pickItemEntity.pickItemID != pickID) return@requestListPostDelayed
                            // Clearing happens before the detail opens, so later idle events find
                            // pickID null and return early.
                            clearLandingValue()
                            // The row's view is needed because showPickDetail uses its text views
                            // for the shared-element transition; findViewByPosition returns null
                            // when the row is not laid out.
                            sectionAdapter.showPickDetail(pickItemEntity, linearLayoutManager.findViewByPosition(landingPosition)
                                    ?: return@requestListPostDelayed)
                        }
                    } catch (e: Exception) {
                        // Any exception here, such as a failed layout-manager cast, is logged and
                        // dropped, and the landing is left for a later attempt.
                        LogTracer.e {
                            "$NAME -> landingDetailForScrollPosition -> Landing -> Exception { ${e.message} }"
                        }
                    }
                }, 0)
            }
        }
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Life Cycle Method ::">
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An empty landing ID is treated the same as no landing.
        pickID = if (parentActivity.landingPickID.isNullOrEmpty()) {
            null
        } else {
            parentActivity.landingPickID
        }
    }

    /**
     * The layout is inflated without a parent, so the fragment container adds it to the hierarchy.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.pick_main_fragment, null)

    override fun onDestroyView() {
        super.onDestroyView()
        // The banner's ad is stopped when the view is torn down, in addition to the onPause and
        // onResume forwarding.
        requireView().findViewById<LinearBannerView>(R.id.avt_cp_pmf_linearBannerView)!!.stopAd()
    }

    override fun onPause() {
        super.onPause()
        requireView().findViewById<LinearBannerView>(R.id.avt_cp_pmf_linearBannerView)!!.onPause()
    }

    override fun onResume() {
        super.onResume()
        requireView().findViewById<LinearBannerView>(R.id.avt_cp_pmf_linearBannerView)!!.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<HeaderBaseView>(R.id.avt_cp_pmf_header)!!.actionClose {
            (activity as MainActivity).let { mainActivity ->
                mainActivity.actionClose()
            }
        }

        // This layout-manager field is shared with PickWinnerAdapter.startAutoScroll. It is
        // lateinit, so it must be assigned before the winner request can start the ticker.
        layoutManager = LinearLayoutManager(parentActivity, RecyclerView.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.avt_cp_pmf_rcv_winner_list)!!.setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.avt_cp_pmf_rcv_winner_list)!!.layoutManager = layoutManager
        // the winner list only scrolls automatically, so touches are swallowed
        requireView().findViewById<RecyclerView>(R.id.avt_cp_pmf_rcv_winner_list)!!.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean = true
        })

        requireView().findViewById<ComplexListView>(R.id.avt_cp_pmf_wrap_list)!!.setListLayoutManager(LinearLayoutManager(parentActivity))
        requireView().findViewById<ComplexListView>(R.id.avt_cp_pmf_wrap_list)!!.setListHasFixedSize(false)
        // When a scroll settles, the landing check runs again, which is how the smooth scroll
        // started in requestPickItems ends with the detail opening.
        requireView().findViewById<ComplexListView>(R.id.avt_cp_pmf_wrap_list)!!.setListAddOnScrollListener(object : androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: androidx.recyclerview.widget.RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_IDLE) {
                    landingDetailForScrollPosition()
                }
            }
        })
        // The list stays in LOADING until requestPickItems reports success or failure.
        requireView().findViewById<ComplexListView>(R.id.avt_cp_pmf_wrap_list)!!.setStatus(ComplexListView.ComplexStatus.LOADING)
        // Retry reloads only the pick items; the winner ticker is not requested again.
        requireView().findViewById<ComplexListView>(R.id.avt_cp_pmf_wrap_list)!!.actionRetry {
            if (this.isAvailable()) {
                this.requestPickItems()
            }
        }

        // The two requests are independent, and neither callback relies on the other having
        // finished.
        this.requestWinner()
        this.requestPickItems()
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Request Method ::">
    private fun requestPickItems() {
        // The dialog is dismissed in both the failure and the success callback.
        loadingDialog.show()
        ApiItemPick.getPickItems(callback = object : IEnvelopeCallback<ResPickItems> {
            override fun onFailure(failure: EnvelopeFailure) {
                // Callbacks can arrive after the view is gone, so each one first checks
                // isAvailable before touching views.
                if (isAvailable().not()) return
                requireView().findViewById<ComplexListView>(R.id.avt_cp_pmf_wrap_list)!!.setStatus(ComplexListView.ComplexStatus.ERROR)
                loadingDialog.dismiss()
            }

            override fun onSuccess(responseData: ResPickItems) {
                if (isAvailable().not()) return
                loadingDialog.dismiss()
                // makeGroupList turns the response into flat rows of section headers and content
                // items; every successful load, including a retry, replaces the adapter.
                this@PickMainFragment.adapter = PickSectionAdapter(PickGroupEntity.makeGroupList(responseData.pickList)).apply {
                    requireView().findViewById<ComplexListView>(R.id.avt_cp_pmf_wrap_list)!!.setListAdapter(this)
                    pickID?.let { pickID ->
                        requireView().findViewById<ComplexListView>(R.id.avt_cp_pmf_wrap_list)!!.requestListPost {
                            try {
                                val landingPosition = this.getPositionForPickID(pickID)
                                // The child count of the layout manager stands in for the number
                                // of visible rows; it falls back to 0 when the manager is not
                                // linear.
                                val visiableCount = requireView().findViewById<ComplexListView>(R.id.avt_cp_pmf_wrap_list)!!.listLayoutManager?.let {
                                    (it as? LinearLayoutManager)?.childCount
                                }
                                // For example, a target at position 15 with 7 children
                                // smooth-scrolls, and the idle listener finishes the landing. A
                                // target at position 3 is already visible, so the detail is
                                // checked directly.
                                if (landingPosition >= (visiableCount ?: 0)) {
                                    requireView().findViewById<ComplexListView>(R.id.avt_cp_pmf_wrap_list)!!.setListSmoothScrollToPosition(landingPosition)
                                } else {
                                    landingDetailForScrollPosition()
                                }
                            } catch (e: Exception) {
                                LogTracer.e {
                                    "$NAME -> requestPickItems -> Landing -> Exception { ${e.message} }"
                                }
                            }
                        }
                    }
                }
            }
        })
    }

    private fun requestWinner() {
        // Winners are requested once. On failure, an empty list or an error while setting the
        // adapter, the placeholder text is shown instead of the ticker.
        ApiItemPick.getPickWinners(null, 0, 50, object : IEnvelopeCallback<ResPickWinners> {
            override fun onFailure(failure: EnvelopeFailure) {
                if (isAvailable().not()) return
                requireView().findViewById<RecyclerView>(R.id.avt_cp_pmf_rcv_winner_list)!!.toVisible(false)
                requireView().findViewById<TextView>(R.id.avt_cp_pmf_tv_winner_list_null)!!.toVisible(true)
            }

            override fun onSuccess(responseData: ResPickWinners) {
                if (isAvailable().not()) return
                if (responseData.winnerList.isEmpty()) {
                    requireView().findViewById<RecyclerView>(R.id.avt_cp_pmf_rcv_winner_list)!!.toVisible(false)
                    requireView().findViewById<TextView>(R.id.avt_cp_pmf_tv_winner_list_null)!!.toVisible(true)
                    return
                }
                try {
                    val adapter = PickWinnerAdapter(responseData.winnerList)
                    requireView().findViewById<RecyclerView>(R.id.avt_cp_pmf_rcv_winner_list)!!.adapter = adapter
                    requireView().findViewById<RecyclerView>(R.id.avt_cp_pmf_rcv_winner_list)!!.toVisible(true)
                    requireView().findViewById<TextView>(R.id.avt_cp_pmf_tv_winner_list_null)!!.toVisible(false)
                    // Auto-scroll starts only after the adapter is attached and the ticker is
                    // visible.
                    adapter.startAutoScroll()
                } catch (e: Exception) {
                    requireView().findViewById<RecyclerView>(R.id.avt_cp_pmf_rcv_winner_list)!!.toVisible(false)
                    requireView().findViewById<TextView>(R.id.avt_cp_pmf_tv_winner_list_null)!!.toVisible(true)
                }
            }
        })
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Service Method ::">
    override fun receiveBalanceUpdate() {
        // A safe call is used here, so a missing header is skipped instead of throwing.
        requireView().findViewById<HeaderBaseView>(R.id.avt_cp_pmf_header)?.refreshBalance()
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Adapter Component ::">
    private lateinit var layoutManager: androidx.recyclerview.widget.RecyclerView.LayoutManager

    // speed of the smooth scroll and delay between steps of the winner auto-scroll
    private val millisPerInch = 500f
    private val scrollLoopInterval = 5000L

    // <editor-fold defaultstate="collapsed" desc="PickWinnerAdapter ::">
    inner class PickWinnerAdapter(val winners: ArrayList<WinnerEntity>) : androidx.recyclerview.widget.RecyclerView.Adapter<PickWinnerAdapter.ItemViewHolder>() {
        /**
         * Holds one winner row; bindView rebinds every field, so recycled rows keep no old text.
         */
        inner class ItemViewHolder(val containerView: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(containerView) {
            fun bindView(winner: WinnerEntity) {
                // A missing nickname shows the no-winner string, and otherwise the name and reward
                // text are formatted into an HTML string. If no context is available, the text
                // falls back to "-".
                itemView.findViewById<TextView>(R.id.avt_cp_lrwdl_tv_title)!!.text = if (winner.nickname.isNullOrEmpty()) {
                    context?.getString(R.string.zenrovel_string_who_won_null)?.toHtml
                } else {
                    context?.getString(R.string.zenrovel_string_who_won_display)?.format(winner.nickname, winner.rewardText)?.toHtml
                } ?: "-"
                if (winner.createDateTime == null) {
                    itemView.findViewById<TextView>(R.id.avt_cp_lrwdl_tv_datetime)!!.text = ""
                    itemView.findViewById<TextView>(R.id.avt_cp_lrwdl_tv_datetime)!!.visibility = View.GONE
                } else {
                    itemView.findViewById<TextView>(R.id.avt_cp_lrwdl_tv_datetime)!!.text = winner.createDateTime?.toFeedTime()
                    // The time is hidden whenever the nickname is empty, even though a creation
                    // time exists.
                    itemView.findViewById<TextView>(R.id.avt_cp_lrwdl_tv_datetime)!!.visibility = if (winner.nickname.isNullOrEmpty()) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                }
            }
        }

        /**
         * Index of the winner the next auto-scroll step moves to; it wraps back to 0 after the
         * last winner.
         */
        var currentPosition = 0

        private fun makeScroller(position: Int): LinearSmoothScroller = object : LinearSmoothScroller(parentActivity) {
            // Returns milliseconds per pixel. For example, 500 divided by 440 dpi is about 1.14 ms
            // per pixel, so a larger millisPerInch makes the scroll slower.
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float = millisPerInch / displayMetrics.densityDpi
        }.apply {
            targetPosition = position
        }

        /**
         * Re-posts itself every scrollLoopInterval until the fragment is no longer available. With
         * 3 winners the steps go 0 (jump), 1 (smooth), 2 (smooth), then back to 0, and the return
         * to 0 jumps instead of scrolling back over every row. With one winner or none, nothing is
         * scheduled.
         */
        fun startAutoScroll() {
            if (this@PickMainFragment.isAvailable().not()) return
            if (winners.size <= 1) return
            if (currentPosition == 0) {
                layoutManager.scrollToPosition(0)
            } else {
                layoutManager.startSmoothScroll(makeScroller(currentPosition))
            }

            // The no-argument Handler binds to the calling thread's looper, so the loop runs on
            // whichever thread first calls startAutoScroll.
            Handler().postDelayed({
                if (winners.size > currentPosition + 1) {
                    currentPosition += 1
                } else {
                    currentPosition = 0
                }
                startAutoScroll()
            }, scrollLoopInterval)
        }

        override fun getItemCount(): Int {
            return this.winners.size
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            // Binding is skipped once the fragment is unavailable, because bindView reads the
            // fragment's context.
            if (isAvailable()) {
                holder.bindView(this.winners[position])
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            return ItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_row_winner_display_layout, parent, false))
        }
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="PickSectionAdapter ::">
    inner class PickSectionAdapter(val sections: ArrayList<PickGroupEntity>) : androidx.recyclerview.widget.RecyclerView.Adapter<PickSectionAdapter.ItemViewHolder>() {
        /**
         * Returns null for a section-header row, because only content rows carry a contentItem.
         */
        fun getPickItemEntity(position: Int): PickItemEntity? {
            return this.sections[position].contentItem
        }

        /**
         * A linear scan that skips header rows and returns the index of the first content row with
         * a matching ID, or -1 when there is none.
         */
        fun getPositionForPickID(landingPickID: String?): Int {
            for (section in this.sections) {
                val contentWord = section.contentItem ?: continue
                if (contentWord.pickItemID == landingPickID) {
                    return sections.indexOf(section)
                }
            }
            return -1
        }

        /**
         * Starts the detail activity with the item's fields in a PickParcel. On Lollipop and
         * later, the shop, name and amount views are paired with transition names as shared
         * elements. rootView must be a content row that contains those three views.
         */
        fun showPickDetail(pickItemEntity: PickItemEntity, rootView: View) {
            val options = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                ActivityOptions.makeSceneTransitionAnimation(parentActivity,
                        Pair.create<View, String>(rootView.findViewById<TextView>(R.id.avt_cp_lrpcl_tv_shop), parentActivity.getString(R.string.zenrovel_transition_name_pick_shop)),
                        Pair.create<View, String>(rootView.findViewById<TextView>(R.id.avt_cp_lrpcl_tv_name), parentActivity.getString(R.string.zenrovel_transition_name_pick_name)),
                        Pair.create<View, String>(rootView.findViewById<AppCompatTextView>(R.id.avt_cp_lrpcl_tv_amount), parentActivity.getString(R.string.zenrovel_transition_name_pick_amount)))
            } else {
                null
            }
            PickViewActivity.start(parentActivity, PickParcel(pickItemID = pickItemEntity.pickItemID, brandName = pickItemEntity.brandName,
                    title = pickItemEntity.title, amount = pickItemEntity.amount, imageUrl = pickItemEntity.imageUrl, absolute = pickItemEntity.absolute),
                    options?.toBundle())
        }

        override fun getItemCount(): Int {
            return this.sections.size
        }

        // view types: 0 = section header, 1 = pick content
        override fun getItemViewType(position: Int): Int {
            return if (this.sections[position].isSection) {
                0
            } else {
                1
            }
        }

        /**
         * For a content row without a contentItem, nothing is bound.
         */
        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            if (isAvailable()) {
                val pickSectionEntity = this.sections[position]
                if (this.getItemViewType(position) == 0) {
                    holder.bindSection(pickSectionEntity)
                } else {
                    val itemEntity = pickSectionEntity.contentItem ?: return
                    holder.bindContent(itemEntity, pickSectionEntity.categoryName)
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            if (viewType == 0) {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_row_pick_section_layout, parent, false)
                return ItemViewHolder(view)
            } else {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_row_pick_content_layout, parent, false)
                return ItemViewHolder(view)
            }
        }

        inner class ItemViewHolder(val containerView: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(containerView) {
            /**
             * categoryName null hides the category strip; otherwise the strip is shown with the
             * name.
             */
            fun bindContent(pickItemEntity: PickItemEntity, categoryName: String?) {
                if (categoryName == null) {
                    itemView.findViewById<LinearLayout>(R.id.avt_cp_lrpcl_wrap_category)!!.toVisible(false)
                } else {
                    itemView.findViewById<LinearLayout>(R.id.avt_cp_lrpcl_wrap_category)!!.toVisible(true)
                    itemView.findViewById<TextView>(R.id.avt_cp_lrpcl_tv_category_name)!!.text = categoryName
                }
                itemView.findViewById<TextView>(R.id.avt_cp_lrpcl_tv_shop)!!.text = pickItemEntity.brandName
                itemView.findViewById<TextView>(R.id.avt_cp_lrpcl_tv_name)!!.text = pickItemEntity.title
                // Absolute items hide the whole winner block and, further down, use a different
                // image background.
                if (pickItemEntity.absolute) {
                    itemView.findViewById<LinearLayout>(R.id.avt_cp_lrpcl_wrap_winner)!!.toVisible(false)
                } else {
                    // When there is no win time, today's date is shown in the form yyyy.MM.dd.
                    itemView.findViewById<TextView>(R.id.avt_cp_lrpcl_tv_winner_datetime)!!.text = pickItemEntity.winDateTime?.toFeedTime() ?: DateTime().toString("yyyy.MM.dd")
                    // An empty nickname shows the no-winner text and hides both the separator and
                    // the date.
                    if (pickItemEntity.nickname.isEmpty()) {
                        itemView.findViewById<TextView>(R.id.avt_cp_lrpcl_tv_winner)!!.text = getString(R.string.zenrovel_string_who_won_null).toHtml
                        itemView.findViewById<View>(R.id.avt_cp_lrpcl_tv_winner_separator)!!.visibility = View.GONE
                        itemView.findViewById<TextView>(R.id.avt_cp_lrpcl_tv_winner_datetime)!!.visibility = View.GONE
                    } else {
                        itemView.findViewById<TextView>(R.id.avt_cp_lrpcl_tv_winner)!!.text = getString(R.string.zenrovel_string_who_won).format(pickItemEntity.nickname).toHtml
                        itemView.findViewById<View>(R.id.avt_cp_lrpcl_tv_winner_separator)!!.visibility = View.VISIBLE
                        itemView.findViewById<TextView>(R.id.avt_cp_lrpcl_tv_winner_datetime)!!.visibility = View.VISIBLE
                    }
                    itemView.findViewById<TextView>(R.id.avt_cp_lrpcl_tv_entry_count)!!.text = getString(R.string.zenrovel_string_pick_entry_count).format(pickItemEntity.entryCount).toHtml
                    itemView.findViewById<LinearLayout>(R.id.avt_cp_lrpcl_wrap_winner)!!.toVisible(true)
                }
                itemView.findViewById<AppCompatTextView>(R.id.avt_cp_lrpcl_tv_amount)!!.text = pickItemEntity.amount.toLocale
                // The image is loaded asynchronously from imageUrl into the row's image view.
                glider.load(pickItemEntity.imageUrl).into(itemView.findViewById<ImageView>(R.id.avt_cp_lrpcl_iv_image)!!)
                itemView.findViewById<ImageView>(R.id.avt_cp_lrpcl_iv_image)!!.setBackgroundResource(if (pickItemEntity.absolute) {
                    R.drawable.avtcb_shp_rt_pick_item_t02
                } else {
                    R.drawable.avtcb_shp_rt_pick_item_t01
                })
                // Tapping the content area opens the detail, with the whole row as the root for
                // the shared-element lookup.
                itemView.findViewById<LinearLayout>(R.id.avt_cp_lrpcl_wrap_content)!!.setOnClickListener {
                    showPickDetail(pickItemEntity, itemView)
                }
            }

            /**
             * A header row shows only the section name.
             */
            fun bindSection(pickSectionEntity: PickGroupEntity) {
                itemView.findViewById<TextView>(R.id.avt_cp_lrpsl_tv_name)!!.text = pickSectionEntity.sectionName
            }
        }
    }
    // </editor-fold>
    // </editor-fold>
}
