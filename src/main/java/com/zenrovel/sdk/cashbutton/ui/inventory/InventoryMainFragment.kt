/*
 * Shows the user's inventory as a list of section header rows and item rows, loaded through
 * ApiInventory.getItems into a ComplexListView. onViewCreated wires the header close action, sets
 * the list to LOADING with a retry hook, then makes the first request; success installs a fresh
 * adapter and failure switches the list to ERROR. Tapping a non-expired item opens
 * InventoryViewActivity, using shared-element transitions on API 21 and above. A non-cancelled
 * result for request code 20001 reloads the list. The banner view is paused, resumed and stopped
 * along with the fragment.
 */
package com.zenrovel.sdk.cashbutton.ui.inventory

import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.os.Build
import android.os.Bundle
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.entity.base.InventoryItemStatusType
import com.zenrovel.sdk.cashbutton.core.entity.base.InventoryItemType
import com.zenrovel.sdk.cashbutton.core.entity.network.response.inventory.ResInventoryItems
import com.zenrovel.sdk.cashbutton.core.entity.network.response.inventory.item.InventoryItemEntity
import com.zenrovel.sdk.cashbutton.core.entity.parcel.InventoryDetailParcel
import com.zenrovel.sdk.cashbutton.core.extension.showToast
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiInventory
import com.zenrovel.sdk.cashbutton.core.widget.ComplexListView
import com.zenrovel.sdk.cashbutton.core.widget.HeaderBaseView
import com.zenrovel.sdk.cashbutton.core.widget.adboard.LinearBannerView
import com.zenrovel.sdk.cashbutton.ui.main.MainBaseFragment

internal class InventoryMainFragment : MainBaseFragment() {

    companion object {
        const val NAME = "InventoryMainFragment"
        const val CODE = "00000"

        fun createInstance(): InventoryMainFragment {
            return InventoryMainFragment()
        }
    }

    /**
     * The loading dialog is shown before the call. Both callbacks return early when isAvailable()
     * is false, before touching the view or dismissing the dialog.
     */
    private fun requestInventoryItems() {
        loadingDialog.show()
        ApiInventory.getItems(object : IEnvelopeCallback<ResInventoryItems> {
            override fun onSuccess(model: ResInventoryItems) {
                if (isAvailable().not()) {
                    return
                }
                // Each successful load builds a new adapter over model.itemList, replacing
                // whatever list was shown before.
                requireView().findViewById<ComplexListView>(R.id.avt_cp_imf_wrap_list)!!.setListAdapter(InventoryAdapter(model.itemList))
                loadingDialog.dismiss()
            }

            override fun onFailure(failure: EnvelopeFailure) {
                if (isAvailable().not()) {
                    return
                }
                requireView().findViewById<ComplexListView>(R.id.avt_cp_imf_wrap_list)!!.setStatus(ComplexListView.ComplexStatus.ERROR)
                loadingDialog.dismiss()
            }
        })
    }

    /**
     * The header is looked up as nullable, so a missing header view is simply skipped.
     */
    override fun receiveBalanceUpdate() {
        requireView().findViewById<HeaderBaseView?>(R.id.avt_cp_imf_header)?.refreshBalance()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results are ignored; among the others, only request code 20001 triggers a
        // reload.
        if (resultCode == Activity.RESULT_CANCELED) {
            return
        }
        when (requestCode) {
            20001 -> requestInventoryItems()
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.inventory_main_fragment, null)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 헤더 설정
        requireView().findViewById<HeaderBaseView>(R.id.avt_cp_imf_header)!!.also { v ->
            v.actionClose { parentActivity.actionClose() }
        }

        // The list stays in LOADING until the first response. Retry re-requests only while the
        // fragment is still available.
        requireView().findViewById<ComplexListView>(R.id.avt_cp_imf_wrap_list)!!.also { v ->
            v.setListLayoutManager(LinearLayoutManager(parentActivity))
            v.setStatus(ComplexListView.ComplexStatus.LOADING)
            v.actionRetry {
                if (isAvailable()) {
                    requestInventoryItems()
                }
            }
        }
        requestInventoryItems()
    }

    /**
     * Every entry must carry a non-null itemType, because its value is used as the view type.
     * SECTION entries use the section row layout, and every other type uses the item row layout.
     */
    inner class InventoryAdapter(private val inventoryList: List<InventoryItemEntity>) : RecyclerView.Adapter<InventoryAdapter.InventoryViewHolder>() {

        override fun getItemCount(): Int = inventoryList.size

        override fun getItemViewType(position: Int): Int = inventoryList[position].itemType!!.value

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InventoryViewHolder = InventoryViewHolder(
            LayoutInflater.from(parent.context).inflate(if (viewType == InventoryItemType.SECTION.value) {
                R.layout.list_row_inventory_section_layout
            } else {
                R.layout.list_row_inventory
            }, parent, false)
        )

        override fun onBindViewHolder(holder: InventoryViewHolder, position: Int) {
            // Binding is skipped entirely while the fragment is not available.
            if (isAvailable().not()) return
            if (getItemViewType(position) == InventoryItemType.SECTION.value) {
                holder.bindSection()
            } else {
                holder.bindContent()
            }
        }

        inner class InventoryViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {

            fun bindContent() {
                // The entry is read at bind time through adapterPosition, and the click listener
                // below keeps a reference to this same entry.
                val item = inventoryList[adapterPosition]
                itemView.findViewById<TextView>(R.id.avt_cp_lri_tv_shop)!!.text = item.voucherEntity?.usage
                itemView.findViewById<TextView>(R.id.avt_cp_lri_tv_name)!!.text = item.name
                // The expiry is formatted with a pattern from a string resource; entries without
                // an expiry show "-".
                itemView.findViewById<TextView>(R.id.avt_cp_lri_tv_expire_datetime)!!.text = item.expireDateTime?.toString(getString(R.string.zenrovel_string_inventory_expire_datetime_pattern)) ?: "-"
                glider.load(item.imageUrl).into(itemView.findViewById<ImageView>(R.id.avt_cp_lri_iv_image)!!)
                // The barcode is shown only for VOUCHER entries whose status is CHECKED or USED;
                // for example, VOUCHER with EXPIRED, or any non-voucher, gets GONE.
                itemView.findViewById<ImageView>(R.id.avt_cp_lri_iv_barcode)!!.setVisibility(
                    if (item.itemType == InventoryItemType.VOUCHER && (
                                item.status == InventoryItemStatusType.CHECKED || item.status == InventoryItemStatusType.USED)
                    ) View.VISIBLE else View.GONE
                )
                itemView.setOnClickListener {
                    // EXPIRED entries show a toast instead of opening the detail screen; USED
                    // entries still open it.
                    if (item.status == InventoryItemStatusType.EXPIRED) {
                        parentActivity.showToast(getString(R.string.zenrovel_string_inventory_item_used))
                    } else {
                        if (Build.VERSION.SDK_INT >= 21) {
                            val barcodeView = itemView.findViewById<ImageView>(R.id.avt_cp_lri_iv_barcode)!!
                            val imageView = itemView.findViewById<ImageView>(R.id.avt_cp_lri_iv_image)
                            val shopView = itemView.findViewById<TextView>(R.id.avt_cp_lri_tv_shop)
                            val nameView = itemView.findViewById<TextView>(R.id.avt_cp_lri_tv_name)
                            val dateTimeView = itemView.findViewById<TextView>(R.id.avt_cp_lri_tv_expire_datetime)

                            // The shared elements depend on whether the barcode is visible. When
                            // it is, all five views are paired with their transition names;
                            // otherwise only image, shop, name and date are paired.
                            val options = when (barcodeView.visibility) {
                                View.VISIBLE -> {
                                    ActivityOptions.makeSceneTransitionAnimation(
                                        parentActivity,
                                        Pair.create(imageView, getString(R.string.zenrovel_transition_name_inventory_image)),
                                        Pair.create(shopView, getString(R.string.zenrovel_transition_name_inventory_shop)),
                                        Pair.create(nameView, getString(R.string.zenrovel_transition_name_inventory_name)),
                                        Pair.create(dateTimeView, getString(R.string.zenrovel_transition_name_inventory_date)),
                                        Pair.create(barcodeView, getString(R.string.zenrovel_transition_name_inventory_barcode)),
                                    )
                                }
                                else -> {
                                    ActivityOptions.makeSceneTransitionAnimation(
                                        parentActivity,
                                        Pair.create(imageView, getString(R.string.zenrovel_transition_name_inventory_image)),
                                        Pair.create(shopView, getString(R.string.zenrovel_transition_name_inventory_shop)),
                                        Pair.create(nameView, getString(R.string.zenrovel_transition_name_inventory_name)),
                                        Pair.create(dateTimeView, getString(R.string.zenrovel_transition_name_inventory_date)),
                                    )
                                }
                            }
                            // The detail parcel carries storeID, name and the row's adapter
                            // position.
                            InventoryViewActivity.start(parentActivity, InventoryDetailParcel(item.storeID, item.name, adapterPosition), options.toBundle())
                        } else {
                            // Below API 21, the detail screen is started without an options
                            // bundle.
                            InventoryViewActivity.start(parentActivity, InventoryDetailParcel(item.storeID, item.name, adapterPosition), null)
                        }
                    }
                }
                // EXPIRED or USED rows are dimmed to 20% alpha, with a fully desaturated image on
                // a gray background. The else branch resets alpha and the filter because holders
                // are recycled, so a reused dimmed view would otherwise stay dimmed.
                if (item.status == InventoryItemStatusType.EXPIRED || item.status == InventoryItemStatusType.USED) {
                    itemView.alpha = 0.20f
                    itemView.findViewById<ImageView>(R.id.avt_cp_lri_iv_image)!!.also { iv ->
                        iv.colorFilter = ColorMatrixColorFilter(ColorMatrix().also { it.setSaturation(0f) })
                    }
                    itemView.findViewById<ImageView>(R.id.avt_cp_lri_iv_image)!!.setBackgroundResource(R.drawable.avtcb_shp_rt_pick_item_gray)
                } else {
                    itemView.alpha = 1.0f
                    itemView.findViewById<ImageView>(R.id.avt_cp_lri_iv_image)!!.also { iv -> iv.colorFilter = null }
                    // Active rows alternate backgrounds by position parity: even positions get t01
                    // and odd positions get t02. Section rows count toward the position.
                    if (adapterPosition % 2 == 0) {
                        itemView.findViewById<ImageView>(R.id.avt_cp_lri_iv_image)!!.setBackgroundResource(R.drawable.avtcb_shp_rt_pick_item_t01)
                    } else {
                        itemView.findViewById<ImageView>(R.id.avt_cp_lri_iv_image)!!.setBackgroundResource(R.drawable.avtcb_shp_rt_pick_item_t02)
                    }
                }
            }

            fun bindSection() {
                val section = inventoryList[adapterPosition]
                itemView.findViewById<TextView>(R.id.avt_cp_lrisl_tv_name)!!.text = section.name
                // The divider line is hidden only on the very first row, so a section at position
                // 0 has no line above it.
                itemView.findViewById<View>(R.id.avt_cp_lrisl_view_line)!!.isVisible = adapterPosition != 0
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The banner's ad is stopped when the fragment's view is torn down.
        requireView().findViewById<LinearBannerView>(R.id.avt_cp_imf_linearBannerView)!!.stopAd()
    }

    override fun onResume() {
        super.onResume()
        // Resume and pause are forwarded to the banner view so it follows the fragment's
        // visibility.
        requireView().findViewById<LinearBannerView>(R.id.avt_cp_imf_linearBannerView)!!.onResume()
    }

    override fun onPause() {
        super.onPause()
        requireView().findViewById<LinearBannerView>(R.id.avt_cp_imf_linearBannerView)!!.onPause()
    }
}
