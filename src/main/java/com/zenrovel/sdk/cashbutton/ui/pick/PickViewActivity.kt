/*
 * Runs a screen where the user spends cash balance on a pick item, either as a lottery spin or,
 * when `absolute` is set, as a direct purchase. onCreate reads the PickParcel, fills the views and
 * sets up a horizontal list that only code can scroll, then requestPickItem fetches the price and
 * brand and shows READY. The pick and retry buttons go through account verification, wait one
 * second, and post the pick; on success the balance is stored and the state moves to ING. In
 * lottery mode a smooth scroll lands on a win or boom row and the scroll listener shows WIN or
 * BOOM; in purchase mode ING moves itself to WIN after 800 ms. viewBindPickStatus is the one place
 * that swaps state views, and the state it records gates the header back action.
 */
package com.zenrovel.sdk.cashbutton.ui.pick

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.AppDataStore
import com.zenrovel.sdk.cashbutton.core.common.MessageDialogHelper
import com.zenrovel.sdk.cashbutton.core.common.VerifyAccountLinkHelper
import com.zenrovel.sdk.cashbutton.core.entity.base.ActivityTransitionType
import com.zenrovel.sdk.cashbutton.core.entity.base.BottomTabMenuType
import com.zenrovel.sdk.cashbutton.core.entity.base.VerifyAccountActionType
import com.zenrovel.sdk.cashbutton.core.entity.network.response.itempick.ResPick
import com.zenrovel.sdk.cashbutton.core.entity.network.response.itempick.ResPickItem
import com.zenrovel.sdk.cashbutton.core.entity.parcel.MainParcel
import com.zenrovel.sdk.cashbutton.core.entity.parcel.PickParcel
import com.zenrovel.sdk.cashbutton.core.extension.extraParcel
import com.zenrovel.sdk.cashbutton.core.extension.getToLocale
import com.zenrovel.sdk.cashbutton.core.extension.start
import com.zenrovel.sdk.cashbutton.core.extension.toVisible
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.network.showDialog
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiItemPick
import com.zenrovel.sdk.cashbutton.core.widget.HeaderSmallView
import com.zenrovel.sdk.cashbutton.core.widget.adboard.LinearBannerView
import com.zenrovel.sdk.cashbutton.ui.base.AppBaseActivity
import com.zenrovel.sdk.cashbutton.ui.main.MainActivity

internal class PickViewActivity : AppBaseActivity(), View.OnClickListener {

    companion object {
        const val CODE = "00000"
        const val NAME = "PickViewActivity"

        /**
         * Opens this screen with the parcel stored under "parcel:pick-item", the same key onCreate
         * reads back, so the two must stay equal.
         */
        fun start(activity: Activity, parcel: PickParcel, bundle: Bundle?) {
            val intent = Intent(activity, PickViewActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                putExtra("parcel:pick-item", parcel)
            }
            activity.start(intent, ActivityTransitionType.NONE.value, false, bundle)
        }
    }

    /**
     * True puts the screen in purchase mode: it changes labels, skips the spin, and goes straight
     * from ING to WIN.
     */
    private var absolute = false

    private var pickItemID = ""
    /**
     * Price of one pick as returned by the server; stays 0 until requestPickItem succeeds and is
     * compared with the cash balance to enable the pick and retry buttons.
     */
    private var pickAmount = 0

    override val activityTransitionType: ActivityTransitionType = ActivityTransitionType.NONE
    /**
     * Number of rows in the spinner list; the scroll targets are derived from it (48 for a win, 49
     * for a loss).
     */
    private val spinnerItemCount = 50

    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var linearSmoothScroller: LinearSmoothScroller

    /**
     * Sets the spin speed: calculateSpeedPerPixel divides it by densityDpi, so at 480 dpi a pixel
     * takes 150 / 480 = 0.3125 ms and a larger value slows the spin.
     */
    private var millisPerInch: Float = 150F
    /**
     * Result of the last pick, set in executePick before the scroll starts and read both when
     * picking the scroll target and when the scroll ends.
     */
    private var isWin = false

    /**
     * Current screen state, written only by viewBindPickStatus.
     */
    private var pickStatusSelected = PickStatus.READY

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pick_view_activity)

        val pickParcel = extraParcel<PickParcel>("parcel:pick-item")
        absolute = pickParcel?.absolute ?: false
        pickItemID = extraParcel<PickParcel>("parcel:pick-item")?.pickItemID.orEmpty()
        val title = extraParcel<PickParcel>("parcel:pick-item")?.title.orEmpty()
        val brandName = extraParcel<PickParcel>("parcel:pick-item")?.brandName.orEmpty()
        // Formatted parcel amount is shown only until the server value replaces it in
        // requestPickItem.
        val amount = (extraParcel<PickParcel>("parcel:pick-item")?.amount ?: 0).getToLocale()
        val imageUrl = extraParcel<PickParcel>("parcel:pick-item")?.imageUrl.orEmpty()
        // Without an item id nothing can be requested, so the screen shows an error, finishes on
        // confirm, and returns before any list or button is set up.
        if (pickItemID.isEmpty()) {
            MessageDialogHelper.confirm(this, R.string.zenrovel_string_message_error_common) {
                finish()
            }.show()
            return
        }

        // 헤더 설정
        findViewById<HeaderSmallView>(R.id.avt_cp_pva_header)!!.actionBack {
            // 백버튼 액션
            if (pickStatusSelected != PickStatus.ING) {
                // While a pick is in progress (ING) the header back action does nothing.
                this.onBackPressed()
            }
        }

        this.layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        // A custom scroller is needed to set the spin speed through millisPerInch; the default
        // speed would use the library's own value.
        this.linearSmoothScroller = object : LinearSmoothScroller(this) {
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                return millisPerInch / displayMetrics.densityDpi
            }
        }

        // 데이터 초기화
        findViewById<TextView>(R.id.avt_cp_pva_tv_title)!!.text = title
        findViewById<TextView>(R.id.avt_cp_pva_tv_amount)!!.text = amount
        findViewById<TextView>(R.id.avt_cp_pva_tv_brand_name)!!.text = brandName

        // 구매 모드 화면 설정
        if (absolute) {
            // Purchase mode swaps the header title, shows the item image at once, and relabels the
            // retry button and win text.
            findViewById<HeaderSmallView>(R.id.avt_cp_pva_header)!!.updateTitleResource(R.string.zenrovel_string_purchase)
            glider.load(imageUrl).into(findViewById<ImageView>(R.id.avt_cp_pva_iv_ready)!!)

            findViewById<FrameLayout>(R.id.avt_cp_pva_ly_item)!!.setBackgroundResource(R.drawable.avtcb_shp_rt_ffedd5_r20)
            findViewById<ImageView>(R.id.avt_cp_pva_iv_ready)!!.setBackgroundResource(R.drawable.avtcb_shp_rt_ffedd5_r20)

            findViewById<Button>(R.id.avt_cp_pva_button_retry)!!.setText(R.string.zenrovel_string_button_purchase_retry)
            findViewById<TextView>(R.id.avt_cp_pva_tv_win_description)!!
                .setText(R.string.zenrovel_string_please_check_your_inventory_for_the_purchase)
        }

        // 리스트 설정
        findViewById<RecyclerView>(R.id.avt_cp_pva_rcv_lottery)!!.setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.avt_cp_pva_rcv_lottery)!!.layoutManager = layoutManager
        // The adapter gets the item image URL so every winning row shows the prize.
        findViewById<RecyclerView>(R.id.avt_cp_pva_rcv_lottery)!!.adapter = PickLotteryAdapter(imageUrl)
        // This listener is what turns the end of a spin into the WIN or BOOM state.
        findViewById<RecyclerView>(R.id.avt_cp_pva_rcv_lottery)!!.addOnScrollListener(onScrollCallback)
        // 사용자 터치로 스크롤되지 않도록 막음
        findViewById<RecyclerView>(R.id.avt_cp_pva_rcv_lottery)!!.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            // Returning true claims every touch, so the user cannot drag the list and only
            // executePickResult moves it.
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                return true
            }
        })

        // 버튼 클릭 설정
        findViewById<Button>(R.id.avt_cp_pva_button_pick)!!.setOnClickListener {
            // Pick and retry share one path, so a retry runs the same verification, delay and
            // request as the first pick.
            requestPick()
        }
        findViewById<Button>(R.id.avt_cp_pva_button_retry)!!.setOnClickListener {
            requestPick()
        }
        // The inventory button is handled in onClick.
        findViewById<Button>(R.id.avt_cp_pva_button_inventory)!!.setOnClickListener(this)

        // 픽데이터 요청
        requestPickItem()
    }

    /**
     * The banner is paused and resumed along with the activity and stopped in onDestroy.
     */
    override fun onPause() {
        super.onPause()
        findViewById<LinearBannerView>(R.id.avt_cp_fmf_linearBannerView)!!.onPause()
    }

    override fun onResume() {
        super.onResume()
        findViewById<LinearBannerView>(R.id.avt_cp_fmf_linearBannerView)!!.onResume()
    }

    /**
     * Finishes through the shared element transition path instead of the plain back handling.
     */
    override fun onBackPressed() {
        // 애니메이션처리
        super.supportFinishAfterTransition()
    }

    override fun onDestroy() {
        super.onDestroy()
        findViewById<LinearBannerView>(R.id.avt_cp_fmf_linearBannerView)!!.stopAd()
    }

    // OnClickListener
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.avt_cp_pva_button_inventory -> {
                // Goes to the main screen opened on the inventory tab.
                MainActivity.start(this, MainParcel(BottomTabMenuType.INVENTORY), true)
            }
        }
    }

    // Network
    private fun requestPickItem() {
        // The loading dialog is dismissed in both callbacks before any result is shown.
        loadingDialog.show()
        ApiItemPick.getPickItem(pickItemID, object : IEnvelopeCallback<ResPickItem> {
            override fun onFailure(failure: EnvelopeFailure) {
                loadingDialog.dismiss()
                // Without the price the screen cannot work, so a failed fetch closes it once the
                // dialog is dismissed.
                failure.showDialog(this@PickViewActivity) {
                    finish()
                }
            }

            override fun onSuccess(body: ResPickItem) {
                loadingDialog.dismiss()
                // The price is stored before viewBindPickStatus(READY) so the button text and the
                // balance check use the server value.
                pickAmount = body.amount
                findViewById<TextView>(R.id.avt_cp_pva_tv_amount)!!.text = body.amount.getToLocale()
                findViewById<TextView>(R.id.avt_cp_pva_tv_brand_name)!!.text = body.brandName
                viewBindPickStatus(PickStatus.READY)
            }
        })
    }

    /**
     * Verification uses the PURCHASE or PICK action to match the mode; the trailing block shows
     * the loading dialog and starts the request one second later.
     */
    private fun requestPick() {
        VerifyAccountLinkHelper.verifyAccount(
            this,
            if (absolute) VerifyAccountActionType.PURCHASE else VerifyAccountActionType.PICK
        ) {
            loadingDialog.show()
            Handler().postDelayed({
                executePick()
            }, 1000)
        }
    }

    private fun executePick() {
        ApiItemPick.postPick(pickItemID, object : IEnvelopeCallback<ResPick> {
            override fun onFailure(failure: EnvelopeFailure) {
                loadingDialog.dismiss()
                // A failed pick returns the screen to READY once the dialog is dismissed, so the
                // user can try again.
                failure.showDialog(this@PickViewActivity) {
                    viewBindPickStatus(PickStatus.READY)
                }
            }

            override fun onSuccess(body: ResPick) {
                loadingDialog.dismiss()

                // Balance
                AppDataStore.Cash.updateValue(body.balance)
                findViewById<HeaderSmallView>(R.id.avt_cp_pva_header)!!.refreshBalance()

                // isWin
                isWin = body.isWin
                // Once set to true the flag stays true: it is written only while false, so a later
                // loss cannot clear it.
                if (AppConstants.Setting.App.hasCommentPopup.not()) {
                    AppConstants.Setting.App.hasCommentPopup = isWin
                }
                // ING is set before the spin so the pick button is disabled and header back is
                // blocked while the list moves.
                viewBindPickStatus(PickStatus.ING)
                // 결과 스피너 실행
                if (absolute.not()) {
                    executePickResult()
                }
            }
        })
    }

    private fun executePickResult() {
        // The list jumps back to row 0 first so each spin has the same length; the smooth scroll
        // is posted so it runs after that jump is laid out.
        findViewById<RecyclerView>(R.id.avt_cp_pva_rcv_lottery)!!.scrollToPosition(0)
        findViewById<RecyclerView>(R.id.avt_cp_pva_rcv_lottery)!!.post {
            // The target parity picks the row: with 50 rows a win ends on 48, an even row that
            // shows the prize image, and a loss ends on 49, an odd row that shows the boom image.
            linearSmoothScroller.targetPosition = if (isWin) {
                spinnerItemCount - 2
            } else {
                spinnerItemCount - 1
            }

            layoutManager.startSmoothScroll(linearSmoothScroller)
        }
    }

    // Adapter
    inner class PickLotteryAdapter(private val imageUrl: String) : RecyclerView.Adapter<PickLotteryAdapter.ItemViewHolder>() {

        /**
         * Fixed row count; the list holds no data, only alternating images.
         */
        override fun getItemCount(): Int {
            return spinnerItemCount
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
            val itemView = LayoutInflater
                .from(parent.context).inflate(
                    R.layout.list_row_pick_spinning_layout, parent, false
                )
            return ItemViewHolder(itemView)
        }

        override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
            // Even positions show the prize: position 0 gives (0 + 1) % 2 = 1, so true, while
            // position 1 gives 2 % 2 = 0, so false and the boom image.
            holder.bindView(((position + 1) % 2) == 1)
        }

        inner class ItemViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {
            fun bindView(isEven: Boolean) {
                if (isEven) {
                    glider.load(imageUrl).into(itemView.findViewById<ImageView>(R.id.iv_spinning)!!)
                } else {
                    itemView.findViewById<ImageView>(R.id.iv_spinning)!!.setImageResource(R.drawable.avtcb_vd_pick_boom)
                }
            }
        }
    }

    // 픽 상태 관련
    private fun viewBindPickStatus(resultStatus: PickStatus) {
        // 모든 상태 뷰 숨김
        findViewById<ImageView>(R.id.avt_cp_pva_iv_ready)!!.visibility = View.GONE
        findViewById<ImageView>(R.id.avt_cp_pva_iv_confetti)!!.visibility = View.GONE
        findViewById<LinearLayout>(R.id.avt_cp_pva_ly_ready)!!.visibility = View.GONE
        findViewById<LinearLayout>(R.id.avt_cp_pva_ly_boom)!!.visibility = View.GONE
        findViewById<LinearLayout>(R.id.avt_cp_pva_ly_win)!!.visibility = View.GONE
        findViewById<Button>(R.id.avt_cp_pva_button_pick)!!.visibility = View.GONE
        findViewById<Button>(R.id.avt_cp_pva_button_inventory)!!.visibility = View.GONE
        findViewById<Button>(R.id.avt_cp_pva_button_retry)!!.visibility = View.GONE

        // Recorded before the branch so the header back check sees the new state.
        pickStatusSelected = resultStatus

        when (resultStatus) {
            PickStatus.READY -> {
                if (absolute) {
                    findViewById<TextView>(R.id.avt_cp_pva_button_pick)!!.apply {
                        findViewById<Button>(R.id.avt_cp_pva_button_pick)!!.text = String.format(
                            getString(R.string.zenrovel_string_button_purchase_confirm),
                            pickAmount
                        )
                    }
                    findViewById<TextView>(R.id.avt_cp_pva_tv_ready_description)!!.setText(R.string.zenrovel_string_touch_the_button_to_purchase_a_prize)
                } else {
                    findViewById<Button>(R.id.avt_cp_pva_button_pick)!!.text = String.format(
                        getString(R.string.zenrovel_string_button_pick_confirm),
                        pickAmount
                    )
                    findViewById<TextView>(R.id.avt_cp_pva_tv_ready_description)!!.setText(R.string.zenrovel_string_touch_the_button_to_pick_a_prize)
                }
                findViewById<ImageView>(R.id.avt_cp_pva_iv_ready)!!.visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.avt_cp_pva_ly_ready)!!.visibility = View.VISIBLE
                findViewById<Button>(R.id.avt_cp_pva_button_pick)!!.apply {
                    // The pick button is enabled only when the balance covers the price; with a
                    // balance of 100 and a price of 150 it stays disabled.
                    isEnabled = AppDataStore.Cash.balance >= pickAmount
                }
                findViewById<Button>(R.id.avt_cp_pva_button_pick)!!.visibility = View.VISIBLE
            }
            PickStatus.ING -> {
                if (absolute) {
                    findViewById<Button>(R.id.avt_cp_pva_button_pick)!!.setText(R.string.zenrovel_string_button_purchase_ing)
                    findViewById<TextView>(R.id.avt_cp_pva_tv_ready_description)!!.setText(R.string.zenrovel_string_purchase_ing)
                    // In purchase mode the result screen follows 800 ms later with no spin; the
                    // delay runs on the pick button's message queue.
                    findViewById<Button>(R.id.avt_cp_pva_button_pick)!!.postDelayed({
                        viewBindPickStatus(PickStatus.WIN)
                    }, 800)
                } else {
                    findViewById<Button>(R.id.avt_cp_pva_button_pick)!!.setText(R.string.zenrovel_string_button_pick_ing)
                    findViewById<TextView>(R.id.avt_cp_pva_tv_ready_description)!!.setText(R.string.zenrovel_string_doo_goo_doo_goo_doo_goo)
                }
                findViewById<LinearLayout>(R.id.avt_cp_pva_ly_ready)!!.visibility = View.VISIBLE
                // The button stays visible but disabled while the pick is in progress.
                findViewById<Button>(R.id.avt_cp_pva_button_pick)!!.isEnabled = false
                findViewById<Button>(R.id.avt_cp_pva_button_pick)!!.visibility = View.VISIBLE
            }
            PickStatus.BOOM -> {
                findViewById<LinearLayout>(R.id.avt_cp_pva_ly_boom)!!.visibility = View.VISIBLE
                // After a loss the pick button becomes the retry button, again enabled only when
                // the balance covers the price.
                findViewById<Button>(R.id.avt_cp_pva_button_pick)!!.setText(R.string.zenrovel_string_button_pick_retry)
                findViewById<Button>(R.id.avt_cp_pva_button_pick)!!.isEnabled = AppDataStore.Cash.balance >= pickAmount
                findViewById<Button>(R.id.avt_cp_pva_button_pick)!!.visibility = View.VISIBLE
            }
            PickStatus.WIN -> {
                if (absolute) {
                    findViewById<TextView>(R.id.avt_cp_pva_tv_win_result_text)!!.setText(R.string.zenrovel_string_i_purchase)
                    // Confetti is shown only for a lottery win and hidden for a purchase.
                    findViewById<ImageView>(R.id.avt_cp_pva_iv_confetti)!!.toVisible(false)
                } else {
                    findViewById<TextView>(R.id.avt_cp_pva_tv_win_result_text)!!.setText(R.string.zenrovel_string_i_won)
                    findViewById<ImageView>(R.id.avt_cp_pva_iv_confetti)!!.toVisible(true)
                }
                findViewById<LinearLayout>(R.id.avt_cp_pva_ly_win)!!.visibility = View.VISIBLE
                findViewById<Button>(R.id.avt_cp_pva_button_inventory)!!.visibility = View.VISIBLE
                // Retry after a win follows the same balance rule as the pick button.
                findViewById<Button>(R.id.avt_cp_pva_button_retry)!!.isEnabled = AppDataStore.Cash.balance >= pickAmount
                findViewById<Button>(R.id.avt_cp_pva_button_retry)!!.visibility = View.VISIBLE
            }
        }
    }

    enum class PickStatus {
        READY, ING, BOOM, WIN
    }

    /**
     * Runs on every scroll state change and treats the spin as finished once the visible rows
     * reach the end of the list. With 50 rows, 3 attached children and the first fully visible row
     * at 46, the sum is 46 + 3 = 49, which reaches 50 - 1, so the result state is shown. Right
     * after the jump to row 0 the sum is far below 49, so starting a spin does not trigger it.
     */
    private val onScrollCallback = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)

            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val visibleItemCount = layoutManager.childCount
            val totalItemCount = layoutManager.itemCount
            val firstVisibleItem = layoutManager.findFirstCompletelyVisibleItemPosition()

            if (firstVisibleItem + visibleItemCount >= totalItemCount - 1) {
                if (isWin) {
                    viewBindPickStatus(PickStatus.WIN)
                } else if (isWin.not()) {
                    viewBindPickStatus(PickStatus.BOOM)
                }
            }
        }
    }
}
