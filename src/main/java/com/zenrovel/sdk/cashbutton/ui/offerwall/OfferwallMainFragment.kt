/*
 * Shows the offerwall screen: a list of offers grouped under collapsible section headers, a total
 * of the rewards still available, a banner, and a detail screen opened per offer. On view creation
 * the fragment requests the list first and asks for the reward total only from that request's
 * success callback, so the two requests run one after the other. The adapter keeps the whole
 * response and rebuilds its flat row list from it whenever the list is reloaded, a section is
 * collapsed or expanded, or an item's journey changes. When the host activity passes a landing
 * advertise ID, the list is scrolled to that row after loading and its detail opens once, after
 * which the ID is cleared. Results returned from a detail screen either reload the list and the
 * reward total or move one item into another section.
 */
package com.zenrovel.sdk.cashbutton.ui.offerwall

import android.app.Activity.RESULT_CANCELED
import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.entity.base.OfferwallJourneyType
import com.zenrovel.sdk.cashbutton.core.entity.base.OfferwallSectionType
import com.zenrovel.sdk.cashbutton.core.entity.network.response.advertising.ResOfferwallAvailableReward
import com.zenrovel.sdk.cashbutton.core.entity.network.response.advertising.ResOfferwallList
import com.zenrovel.sdk.cashbutton.core.entity.network.response.advertising.item.OfferwallItemEntity
import com.zenrovel.sdk.cashbutton.core.entity.parcel.OfferwallActionParcel
import com.zenrovel.sdk.cashbutton.core.entity.parcel.OfferwallParcel
import com.zenrovel.sdk.cashbutton.core.extension.compoundDrawablesWithIntrinsicBounds
import com.zenrovel.sdk.cashbutton.core.extension.getToLocale
import com.zenrovel.sdk.cashbutton.core.extension.showToast
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.network.showToast
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiAdvertising
import com.zenrovel.sdk.cashbutton.core.widget.ComplexListView
import com.zenrovel.sdk.cashbutton.ui.main.MainBaseFragment
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.list_row_offerwall.view.*
import kotlinx.android.synthetic.main.list_row_offerwall_section.view.*
import kotlinx.android.synthetic.main.offerwall_main_fragment.*

internal class OfferwallMainFragment : MainBaseFragment() {

    companion object {
        /**
         * Each log message written by this fragment, its layout manager and its adapter starts
         * with NAME.
         */
        internal const val NAME = "OfferwallMainFragment"
        internal const val CODE = "00000"

        /**
         * Takes no arguments: the landing advertise ID is read from the parent activity in
         * onCreate, not from a bundle.
         */
        fun createInstance() = OfferwallMainFragment()
    }

    // The advertise ID of the offer to open on arrival. It is null when there is no landing target
    // and is set back to null once that offer's detail has opened.
    private var advertiseID: String? = null
    // Created with the fragment and attached to the list in onViewCreated, so its data lives as
    // long as the fragment and not only as long as one view.
    private var offerwallAdapter = OfferwallAdapter()

    // Both copies are cleared so the landing detail opens only once, including when onCreate reads
    // the parent activity again.
    private fun clearLandingValue() {
        this.advertiseID = null
        this.parentActivity.landingAdvertiseID = null
    }

    // Opens the detail of the landing offerwall once its row is on screen.
    private fun landingDetailForScrollPosition() {
        // Does nothing when there is no landing ID. Inside the block, this is the ID string.
        this.advertiseID?.run {
            // The check runs later as a posted callback with a delay of 0, so the fragment may be
            // gone by then and isAvailable is checked first.
            avt_cp_omf_wrap_list.requestListPostDelayed({
                if (!this@OfferwallMainFragment.isAvailable()) return@requestListPostDelayed
                try {
                    val position = this@OfferwallMainFragment.offerwallAdapter.getPositionForAdvertiseID(this)
                    // A result of -1 means the ID is not in the current rows. Nothing happens and
                    // the ID stays set, so the next idle scroll checks again.
                    if (position > -1) {
                        avt_cp_omf_wrap_list.listLayoutManager?.let {
                            val layoutManager = it as LinearLayoutManager
                            // A row counts as reached when its index is at most the first
                            // completely visible index plus the number of attached children. For
                            // example, with first fully visible 3 and 6 children, positions up to
                            // 9 pass.
                            if (position <= layoutManager.childCount + layoutManager.findFirstCompletelyVisibleItemPosition()) {
                                val offerwallItem = this@OfferwallMainFragment.offerwallAdapter.getPositionForAdvertiseEntity(position)
                                // Confirms that the row at that index still carries the landing ID
                                // before it is consumed.
                                if (this == offerwallItem.advertiseID) {
                                    // The landing value is cleared before the view lookup. If
                                    // findViewByPosition returns null, the detail does not open
                                    // and the landing is not tried again.
                                    this@OfferwallMainFragment.clearLandingValue()
                                    val view = layoutManager.findViewByPosition(position) ?: return@requestListPostDelayed
                                    this@OfferwallMainFragment.offerwallAdapter.showOfferwallDetail(offerwallItem, view, position)
                                }
                            }
                        } ?: run {
                            LogTracer.e { "$NAME -> landingDetailForScrollPosition -> Landing -> linearLayoutManager is null" }
                        }
                    }
                } catch (e: Exception) {
                    LogTracer.e { "$NAME -> landingDetailForScrollPosition -> Landing -> Exception { $e }" }
                }
            }, 0)
        }
    }

    // isLanding false skips the landing scroll entirely. isRetry true still scrolls to a distant
    // landing row but does not open a nearby one at once. The callback runs only on success.
    private fun requestOfferwalls(isRetry: Boolean = false, isLanding: Boolean = true, callback: () -> Unit = {}) {
        loadingDialog.show()
        ApiAdvertising.getOfferwalls(callback = object : IEnvelopeCallback<ResOfferwallList> {
            override fun onFailure(failure: EnvelopeFailure) {
                // The response arrives later, when the fragment may no longer be usable, so both
                // callbacks return early in that case.
                if (!this@OfferwallMainFragment.isAvailable()) return
                avt_cp_omf_wrap_list.setStatus(status = ComplexListView.ComplexStatus.ERROR)
                loadingDialog.dismiss()
            }

            override fun onSuccess(response: ResOfferwallList) {
                if (!this@OfferwallMainFragment.isAvailable()) return
                // The callback runs before setData, so a follow-up request such as the reward
                // total starts before the new rows are bound.
                callback()
                offerwallAdapter.setData(response)
                if (this@OfferwallMainFragment.isAvailable() && isLanding) {
                    advertiseID?.run {
                        // Runs later, after the list has received the notifyDataSetChanged from
                        // setData.
                        avt_cp_omf_wrap_list.requestListPost {
                            try {
                                val position = this@OfferwallMainFragment.offerwallAdapter.getPositionForAdvertiseID(this)
                                this@OfferwallMainFragment.avt_cp_omf_wrap_list.listLayoutManager?.let {
                                    val layoutManager = it as LinearLayoutManager
                                    // With 8 attached children, a target at index 12 is
                                    // smooth-scrolled to, and the idle-scroll listener then opens
                                    // its detail. A target at 5 opens directly unless this is a
                                    // retry. A missing ID (-1) also takes the second branch, where
                                    // the lookup does nothing.
                                    if (position >= layoutManager.childCount) {
                                        avt_cp_omf_wrap_list.setListSmoothScrollToPosition(position)
                                    } else if (!isRetry) {
                                        landingDetailForScrollPosition()
                                    }
                                } ?: run {
                                    LogTracer.e { "$NAME -> requestOfferwalls -> Landing -> linearLayoutManager is null" }
                                }
                            } catch (e: Exception) {
                                LogTracer.e { "$NAME -> requestOfferwalls -> Landing -> Exception { $e }" }
                            }
                        }
                    }
                }
                loadingDialog.dismiss()
            }
        })
    }

    // Fetches the total reward still available and shows it in the header text view, formatted
    // with getToLocale.
    private fun requestOfferwallsAvailableReward() {
        ApiAdvertising.getOfferwallsAvailableReward(callback = object : IEnvelopeCallback<ResOfferwallAvailableReward> {
            override fun onFailure(failure: EnvelopeFailure) {
                if (!this@OfferwallMainFragment.isAvailable()) return
                failure.showToast(context = this@OfferwallMainFragment.parentActivity)
                // On failure, a toast shows the error and the total shows a dash instead of a
                // stale number.
                avt_cp_omf_tv_total_reward.setText("-")
            }

            override fun onSuccess(response: ResOfferwallAvailableReward) {
                if (!this@OfferwallMainFragment.isAvailable()) return
                try {
                    val rewardValue = response.totalAvailableReward
                    this@OfferwallMainFragment.avt_cp_omf_tv_total_reward.setText(rewardValue.getToLocale())
                    LogTracer.i { "$NAME -> requestOfferwallsAvailableReward -> { value:$rewardValue }" }
                } catch (e: Exception) {
                    LogTracer.e { "$NAME -> requestOfferwallsAvailableReward -> Exception { $e }" }
                }
            }
        })
    }

    // Cancelled results are ignored. For request code 11001 the action result parcel decides what
    // to refresh. Any other code is ignored.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            RESULT_CANCELED -> {
            }
            else -> {
                when (requestCode) {
                    11001 -> {
                        data?.extras?.run {
                            val result = this.getParcelable<OfferwallActionParcel>("parcel:offerwall-action-result")
                            result?.run {
                                // NONE reloads the list without a landing scroll and then
                                // refreshes the reward total. Any other journey moves the item at
                                // currentPosition into the matching section. That index must still
                                // point into the adapter's current rows.
                                if (this.journeyType == OfferwallJourneyType.NONE) {
                                    this@OfferwallMainFragment.requestOfferwalls(isRetry = false, isLanding = false) {
                                        if (this@OfferwallMainFragment.isAvailable()) this@OfferwallMainFragment.requestOfferwallsAvailableReward()
                                    }
                                } else {
                                    this@OfferwallMainFragment.offerwallAdapter.changeSection(this.currentPosition, this.journeyType)
                                }
                            }
                        }
                    }
                    else -> {
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An empty ID is treated as null, so the landing code runs only for a real ID.
        this.advertiseID = if (this.parentActivity.landingAdvertiseID.isNullOrEmpty()) null else this.parentActivity.landingAdvertiseID
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.offerwall_main_fragment, null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the banner when its view goes away. onPause and onResume below pass the lifecycle
        // on to the same banner.
        this.avt_cp_fmf_linearBannerView.stopAd()
    }

    override fun onPause() {
        super.onPause()
        avt_cp_fmf_linearBannerView.onPause()
    }

    override fun onResume() {
        super.onResume()
        avt_cp_fmf_linearBannerView.onResume()
    }

    // The adapter, the layout manager and the scroll listener are attached before the first
    // request, so the landing code has a list to query when the response arrives.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.avt_cp_omf_header.actionClose { this.parentActivity.actionClose() }
        this.avt_cp_omf_wrap_list.setListHasFixedSize(false)
        this.avt_cp_omf_wrap_list.setListAdapter(offerwallAdapter)
        this.avt_cp_omf_wrap_list.setListLayoutManager(layoutManager = WrapContentLinearLayoutManager(this.parentActivity))
        this.avt_cp_omf_wrap_list.setListAddOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    // Every scroll that comes to rest calls the landing check: user flings and the
                    // smooth scroll started in requestOfferwalls. The check is a no-op once
                    // advertiseID is null.
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        landingDetailForScrollPosition()
                    }
                }
            }
        })

        // The list shows its loading state until requestOfferwalls sets an error or the data
        // arrives.
        this.avt_cp_omf_wrap_list.setStatus(status = ComplexListView.ComplexStatus.LOADING)
        // A retry keeps the landing scroll on but passes isRetry, so a row that is already near is
        // not opened straight away.
        this.avt_cp_omf_wrap_list.actionRetry { if (this.isAvailable()) requestOfferwalls(isRetry = true) }

        this.requestOfferwalls(isRetry = false) {
            if (this.isAvailable()) this.requestOfferwallsAvailableReward()
        }
    }

    override fun receiveBalanceUpdate() {
        // The ?. skips the refresh when the header view is not present, for example outside the
        // view's lifetime.
        this.avt_cp_omf_header?.refreshBalance()
    }

    override fun receiveOnMark() {
        try {
            // Reloads with the default arguments: landing on, no retry, and an empty callback, so
            // the reward total is not fetched again here.
            this.requestOfferwalls()
        } catch (e: Exception) {
            LogTracer.e { "$NAME -> receiveOnMark -> Exception { $e }" }
        }
    }

    // Logs instead of crashing when a layout pass meets an item position out of bounds.
    inner class WrapContentLinearLayoutManager(context: Context) : LinearLayoutManager(context) {
        override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
            try {
                super.onLayoutChildren(recycler, state)
            } catch (e: IndexOutOfBoundsException) {
                LogTracer.e { "$NAME -> RecyclerView ->WrapContentLinearLayoutManager -> notifyItemRangeChanged IndexOutOfBoundsException!!" }
            }
        }
    }

    // Holds the full response in offerwallData and a flat row list in offerwalls built from it.
    // Rows with a null or empty sectionName are offers, and the rest are section headers.
    inner class OfferwallAdapter : RecyclerView.Adapter<OfferwallAdapter.OfferwallViewHolder>() {

        /**
         * View type values returned by getItemViewType: 0 for section headers and 1 for offers.
         */
        var SECTION = 0
        val CONTENT = 1
        var offerwallData: ResOfferwallList = ResOfferwallList()
        var offerwalls: ArrayList<OfferwallItemEntity> = arrayListOf()

        /**
         * Plain index access, so an out-of-range position throws. The landing callers catch this.
         */
        fun getPositionForAdvertiseEntity(position: Int) = offerwalls[position]

        fun getPositionForAdvertiseID(advertiseID: String): Int {
            // A linear scan that returns the lowest index with a matching ID, or -1.
            offerwalls.withIndex().forEach { if (it.value.advertiseID == advertiseID) return it.index }
            return -1
        }

        /**
         * Replaces every row and tells the list that all of it changed.
         */
        fun setData(newOfferwallsData: ResOfferwallList) {
            this.offerwallData = newOfferwallsData
            this.offerwalls = offerwallData.makeOfferwallList()
            this.notifyDataSetChanged()
        }

        // Toggles whether the given section is collapsed.
        fun syncSectionData(sectionName: OfferwallSectionType, position: Int) {
            // hiddenSections holds the values of collapsed sections. If a section's value is in
            // the array it is removed, which expands that section. Otherwise it is appended, which
            // collapses it.
            PrefRepository.Offerwall.hiddenSections.let { hiddenSections ->
                if (hiddenSections.contains(sectionName.value)) {
                    PrefRepository.Offerwall.hiddenSections = hiddenSections.filter { it != sectionName.value }.toTypedArray()
                } else {
                    PrefRepository.Offerwall.hiddenSections = hiddenSections.plus(element = sectionName.value)
                }
            }
            // Rows are rebuilt from the tapped header's position, since only rows after it can
            // change.
            this.refresh(position)
        }

        private fun refresh(position: Int) {
            // The old size is captured before the rebuild because collapsing or expanding a
            // section changes the list length.
            val scrollOfferwallCount = this.offerwalls.size
            offerwalls = offerwallData.makeOfferwallList()
            // Rows from position onward are rebound, and earlier rows are assumed unchanged. The
            // rows past the shorter list are notified as removed or inserted.
            this.notifyItemRangeChanged(position, minOf(scrollOfferwallCount, offerwalls.size) - position)
            if (offerwalls.size < scrollOfferwallCount) this.notifyItemRangeRemoved(offerwalls.size, scrollOfferwallCount - offerwalls.size)
            else this.notifyItemRangeInserted(scrollOfferwallCount, offerwalls.size - scrollOfferwallCount)
        }

        /**
         * The moved item can land anywhere in the list, so the refresh starts from row 0.
         */
        fun changeSection(position: Int, journeyState: OfferwallJourneyType) {
            this.offerwallData.changeSection(this.offerwalls[position], journeyState)
            this@OfferwallAdapter.refresh(0)
        }

        /**
         * The view type is chosen only by whether the row has a section name.
         */
        override fun getItemViewType(position: Int): Int = if (this.offerwalls[position].sectionName.isNullOrEmpty()) CONTENT else SECTION

        override fun getItemCount(): Int = this.offerwalls.size

        override fun onBindViewHolder(holder: OfferwallViewHolder, position: Int) {
            // When the fragment is not usable, binding is skipped and the holder keeps whatever it
            // showed before.
            if (!this@OfferwallMainFragment.isAvailable()) return
            if (getItemViewType(position) == this.SECTION) holder.bindSection() else holder.bindContent()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfferwallViewHolder {
            // Headers and offers use different row layouts, picked by view type.
            val viewRes = if (viewType == this.SECTION) R.layout.list_row_offerwall_section else R.layout.list_row_offerwall
            val view = LayoutInflater.from(parent.context).inflate(viewRes, parent, false)
            return OfferwallViewHolder(containerView = view)
        }

        /**
         * On Lollipop and later, the row's image, title and reward views are paired with shared
         * transition names so the detail screen can animate them. Earlier versions get no options.
         * The row's index goes into the parcel as currentPosition.
         */
        fun showOfferwallDetail(item: OfferwallItemEntity, view: View, position: Int) {
            val transitionOption = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) ActivityOptions.makeSceneTransitionAnimation(
                this@OfferwallMainFragment.parentActivity,
                android.util.Pair.create<View, String>(
                    view.findViewById<ImageView>(R.id.avt_cp_lro_iv_image),
                    this@OfferwallMainFragment.parentActivity.getString(R.string.zenrovel_transition_name_offerwall_image)
                ),
                android.util.Pair.create<View, String>(
                    view.findViewById<TextView>(R.id.avt_cp_lro_tv_title),
                    this@OfferwallMainFragment.parentActivity.getString(R.string.zenrovel_transition_name_offerwall_name)
                ),
                android.util.Pair.create<View, String>(
                    view.findViewById<AppCompatTextView>(R.id.avt_cp_lro_tv_reward),
                    this@OfferwallMainFragment.parentActivity.getString(R.string.zenrovel_transition_name_offerwall_reward)
                )
            ) else null
            OfferwallViewActivity.start(
                activity = this@OfferwallMainFragment.parentActivity,
                parcel = OfferwallParcel(advertiseID = item.advertiseID, currentPosition = position, title = item.title, reward = item.reward),
                transitionOption?.toBundle()
            )
        }

        inner class OfferwallViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {

            fun bindContent() {
                // The row data is captured at bind time, so the click listener below uses the item
                // as it was when the row was bound.
                val data = this@OfferwallAdapter.offerwalls[adapterPosition]
                this@OfferwallMainFragment.glider.load(data.iconUrl).apply(RequestOptions().transform(RoundedCorners(24))).error(R.drawable.avtcb_vd_coin_16x16).into(itemView.avt_cp_lro_iv_image)
                itemView.avt_cp_lro_tv_reward.text = data.reward.getToLocale()
                itemView.avt_cp_lro_tv_action_type.text = data.actionName
                itemView.avt_cp_lro_tv_title.text = data.title
                itemView.avt_cp_lro_tv_description.text = data.userGuide
                itemView.avt_cp_lro_ly_container.setOnClickListener {
                    // Finished offers, whether rewarded or failed, show a toast instead of opening
                    // the detail screen.
                    if (data.journeyState == OfferwallJourneyType.COMPLETED_REWARDED || data.journeyState == OfferwallJourneyType.COMPLETED_FAILED) {
                        this@OfferwallMainFragment.parentActivity.showToast(this@OfferwallMainFragment.getString(R.string.zenrovel_string_offerwall_rewarded_completed))
                    } else {
                        // adapterPosition is read at click time, so it is the row's index at that
                        // moment.
                        this@OfferwallAdapter.showOfferwallDetail(data, itemView, adapterPosition)
                    }
                }
                // Both branches set the same five properties because row views are recycled. A row
                // reused after showing a completed offer must be reset to normal colours.
                if (data.sectionCode == OfferwallSectionType.SECTION_COMPLETED) {
                    itemView.avt_cp_lro_ly_container.alpha = 0.2f
                    itemView.avt_cp_lro_iv_image.colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })
                    itemView.avt_cp_lro_tv_reward.setTextColor(ContextCompat.getColor(this@OfferwallMainFragment.parentActivity, R.color.avtcb_clr_very_light_pink))
                    itemView.avt_cp_lro_tv_action_type.setBackgroundResource(R.drawable.avtcb_shp_rt_ccc_r50)
                    itemView.avt_cp_lro_tv_reward.compoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.avtcb_vd_coin_off_16x16, 0)
                } else {
                    itemView.avt_cp_lro_ly_container.alpha = 1f
                    itemView.avt_cp_lro_iv_image.colorFilter = null
                    itemView.avt_cp_lro_tv_reward.setTextColor(ContextCompat.getColor(this@OfferwallMainFragment.parentActivity, R.color.avtcb_clr_azure_two))
                    itemView.avt_cp_lro_tv_action_type.setBackgroundResource(R.drawable.avtcb_shp_rt_f57c00_r50)
                    itemView.avt_cp_lro_tv_reward.compoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.avtcb_vd_coin_blue_16x16, 0)
                }
            }

            fun bindSection() {
                // The stored collapse state is read on every bind so the arrow matches it.
                val hiddenSections = PrefRepository.Offerwall.hiddenSections
                val sectionItem = this@OfferwallAdapter.offerwalls[adapterPosition]
                itemView.avt_cp_lros_tv_title.text = sectionItem.sectionName
                // A header row must carry a sectionCode, because !! throws otherwise. The arrow
                // turns 180 degrees while the section is collapsed.
                itemView.avt_cp_lros_iv_arrow.rotation = if (hiddenSections.contains(sectionItem.sectionCode!!.value)) 180f else 0f
                itemView.ly_section.setOnClickListener {
                    // The position is read when the header is tapped, so the refresh starts from
                    // the header's current index.
                    this@OfferwallAdapter.syncSectionData(sectionName = sectionItem.sectionCode!!, position = adapterPosition)
                }
            }
        }
    }
}
