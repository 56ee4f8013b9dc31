/*
 * Shows one inventory item's voucher. It reads an InventoryDetailParcel from the launching intent,
 * fetches the item by its storeID through ApiInventory.getItem and fills the screen in bindView.
 * When the item's isUsed flag is set, the voucher PIN is shown as spaced text and as a CODE_128
 * barcode that can be opened large. Otherwise a cover hides the barcode, and tapping it runs
 * account verification and a use request; on success the item is fetched again, so bindView
 * redraws with the barcode shown. The confirm button then marks the use complete after a dialog,
 * sets RESULT_OK and closes. storeID, set once in onCreate, keys every request, and loadingDialog
 * is shown before each request and dismissed in its callbacks.
 */
package com.zenrovel.sdk.cashbutton.ui.inventory

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.os.Bundle
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.common.MessageDialogHelper
import com.zenrovel.sdk.cashbutton.core.common.VerifyAccountLinkHelper
import com.zenrovel.sdk.cashbutton.core.entity.base.ActivityTransitionType
import com.zenrovel.sdk.cashbutton.core.entity.base.VerifyAccountActionType
import com.zenrovel.sdk.cashbutton.core.entity.network.response.ResVoid
import com.zenrovel.sdk.cashbutton.core.entity.network.response.inventory.ResInventoryItem
import com.zenrovel.sdk.cashbutton.core.entity.parcel.InventoryDetailParcel
import com.zenrovel.sdk.cashbutton.core.extension.extraParcel
import com.zenrovel.sdk.cashbutton.core.extension.showToast
import com.zenrovel.sdk.cashbutton.core.extension.startResult
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.network.showDialog
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiInventory
import com.zenrovel.sdk.cashbutton.core.widget.HeaderSmallView
import com.zenrovel.sdk.cashbutton.core.widget.dialog.MessageDialog
import com.zenrovel.sdk.cashbutton.ui.base.AppBaseActivity
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException

internal class InventoryViewActivity : AppBaseActivity() {

    companion object {
        const val NAME = "InventoryViewActivity"
        /**
         * Request code passed to startResult, so the caller can match the RESULT_OK this screen
         * sets after a use or a completed use.
         */
        const val REQUEST_CODE = 20001
        const val CODE = "00000"

        /**
         * Opens the screen for a result. FLAG_ACTIVITY_CLEAR_TOP removes activities above an
         * existing instance in the task, and the parcel goes under the same
         * "parcel:inventory-view" key that onCreate and bindView read back.
         */
        fun start(from: Activity, itemParcel: InventoryDetailParcel, options: Bundle? = null) {
            Intent(from, InventoryViewActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                putExtra("parcel:inventory-view", itemParcel)
            }.also {
                from.startResult(
                    intent = it,
                    requestCode = REQUEST_CODE,
                    ActivityTransitionType.NONE.value,
                    options = options
                )
            }
        }
    }

    override val activityTransitionType: ActivityTransitionType = ActivityTransitionType.NONE
    /**
     * Key for all three ApiInventory calls. An empty value means the parcel was missing or had no
     * storeID, and onCreate then stops before any request.
     */
    var storeID: String = ""

    /* :: Activity :: life-cycle */
    override fun onBackPressed() {
        // Back press from the system or the header arrow both go through here, so an entered
        // transition can be reversed on close.
        supportFinishAfterTransition()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.inventory_view_activity)
        val itemDetailParcel = this.extraParcel<InventoryDetailParcel>("parcel:inventory-view")
        // Falls back to the default detail title when the parcel is absent or has no title.
        val title = itemDetailParcel?.title ?: this.getString(R.string.zenrovel_string_inventory_detail_title)
        storeID = itemDetailParcel?.storeID ?: ""
        findViewById<HeaderSmallView>(R.id.avt_cp_iva_header)!!.apply {
            this.updateTitleText(title)
            this.actionBack { onBackPressed() }
        }
        // Without a storeID nothing can be fetched, so a confirm dialog is shown and this screen
        // finishes when it is confirmed; returning here skips the request.
        if (storeID.isEmpty()) {
            MessageDialogHelper.confirm(
                context = this,
                message = this.getString(R.string.zenrovel_string_inventory_detail_id_is_null)
            ) {
                this.finish()
            }.show()
            return
        }
        requestInventoryItem(preWork = {
            loadingDialog.show()
        }, nextWork = {
            loadingDialog.dismiss()
        })
    }

    /**
     * Runs preWork before the call and nextWork in both callbacks, so a loading indicator opened
     * by preWork is always closed. Callers that already show the loading dialog pass only
     * nextWork.
     */
    private fun requestInventoryItem(preWork: () -> Unit = {}, nextWork: () -> Unit = {}) {
        preWork.invoke()
        ApiInventory.getItem(storeID, object : IEnvelopeCallback<ResInventoryItem> {
            override fun onFailure(failure: EnvelopeFailure) {
                nextWork()
                // A failed fetch leaves nothing to display, so the failure dialog finishes the
                // screen when it closes.
                failure.showDialog(this@InventoryViewActivity) {
                    finish()
                }
            }

            override fun onSuccess(item: ResInventoryItem) {
                nextWork()
                bindView(item = item)
            }
        })
    }

    /**
     * Fills every view from one fetched item and installs all click listeners. It runs again after
     * each successful use request, so each call resets text, enabled state, visibility and
     * listeners rather than adding to them.
     */
    @SuppressLint("SetTextI18n")
    private fun bindView(item: ResInventoryItem) {
        // Item Image
        this@InventoryViewActivity.glider
                .load(item.imageUrl)
                .into(findViewById<ImageView>(R.id.avt_cp_iva_iv_image)!!)

        // Item title
        findViewById<TextView>(R.id.avt_cp_iva_tv_title)!!.text = item.name

        // Voucher details and used state
        item.voucherEntity?.let { voucher ->
            findViewById<TextView>(R.id.avt_cp_iva_tv_item_shop)!!.text = voucher.usage
            findViewById<TextView>(R.id.avt_cp_iva_tv_detail_description)!!.text = voucher.description
            // The confirm button starts enabled only for an unused voucher; the else branch of
            // isUsed below may still disable it.
            findViewById<Button>(R.id.avt_cp_iva_button_confirm)!!.isEnabled = !voucher.voucherUsed
            // Picks one alpha for the seven views updated below: 0.2 dims a used voucher and 1.0
            // restores full opacity.
            var alphaValue = if (voucher.voucherUsed) {
                val matrix = ColorMatrix()
                // Zero saturation turns the item image grayscale, to match the gray background set
                // next.
                matrix.setSaturation(0f)
                val filter = ColorMatrixColorFilter(matrix)
                findViewById<ImageView>(R.id.avt_cp_iva_iv_image)!!.colorFilter = filter
                findViewById<ImageView>(R.id.avt_cp_iva_iv_image)!!.setBackgroundResource(R.drawable.avtcb_shp_rt_pick_item_gray)
                0.2F
            } else {
                findViewById<ImageView>(R.id.avt_cp_iva_iv_image)!!.colorFilter = null
                val itemDetailParcel = this.extraParcel<InventoryDetailParcel>("parcel:inventory-view")
                val adapterPosition = itemDetailParcel?.adapterPosition ?: 0
                // Unused vouchers alternate between two backgrounds by list position. For example,
                // position 4 uses t01 and position 3 uses t02; a missing parcel counts as position
                // 0.
                if (adapterPosition % 2 == 0) {
                    findViewById<ImageView>(R.id.avt_cp_iva_iv_image)!!.setBackgroundResource(R.drawable.avtcb_shp_rt_pick_item_t01)
                } else {
                    findViewById<ImageView>(R.id.avt_cp_iva_iv_image)!!.setBackgroundResource(R.drawable.avtcb_shp_rt_pick_item_t02)
                }
                1.0F
            }
            findViewById<ImageView>(R.id.avt_cp_iva_iv_image)!!.alpha = alphaValue
            findViewById<ImageView>(R.id.avt_cp_iva_iv_barcode_big_open)!!.alpha = alphaValue
            findViewById<TextView>(R.id.avt_cp_iva_tv_barcode_pin_big_number)!!.alpha = alphaValue
            findViewById<RelativeLayout>(R.id.avt_cp_iva_ly_barcode)!!.alpha = alphaValue
            findViewById<TextView>(R.id.avt_cp_iva_tv_title)!!.alpha = alphaValue
            findViewById<TextView>(R.id.avt_cp_iva_tv_expire_datetime)!!.alpha = alphaValue
            findViewById<TextView>(R.id.avt_cp_iva_tv_item_shop)!!.alpha = alphaValue
        }

        // CouponEntity - Expire date time
        item.expireDateTime?.let {
            // The expire date is formatted with the pattern from string resources. With no date,
            // the text view keeps its layout text.
            findViewById<TextView>(R.id.avt_cp_iva_tv_expire_datetime)!!.text = it.toString(this@InventoryViewActivity.getString(R.string.zenrovel_string_inventory_expire_datetime_pattern))
        }
        // isUsed selects between a revealed barcode and the cover that has to be tapped first.
        if (item.isUsed) {
            var barCodeString: String = ""
            var spacedPinNumber: String = ""
            // Hides the cover and fades in the small barcode. The PIN is read and both the text
            // and the barcode are filled only when a voucher entity exists.
            visibleAnim(findViewById<TextView>(R.id.avt_cp_iva_tv_barcode_cover)!!, false)
            visibleAnim(findViewById<ImageView>(R.id.avt_cp_iva_iv_barcode_open)!!, true)
            item.voucherEntity?.let {
                barCodeString = it.pinNumber!!
                // Splits the PIN into groups of 3, 3, 3 and the rest, each separated by three
                // spaces; a 12-character PIN becomes "123   456   789   012". A PIN shorter than
                // 9 characters yields fewer or shorter groups.
                spacedPinNumber = barCodeString.take(9).chunked(3).plus(barCodeString.drop(9)).joinToString("   ")
                createBarCode(barcodeStr = barCodeString, imageView = findViewById(R.id.avt_cp_iva_iv_barcode_open)!!)
                findViewById<TextView>(R.id.avt_cp_iva_tv_barcode_pin_number)!!.text = spacedPinNumber
            }

            // Tapping the small barcode copies the spaced PIN into the large overlay and fades the
            // overlay in. The large barcode is drawn only after the fade ends and after a post, so
            // the overlay has been laid out and its image view has a size to encode into.
            findViewById<ImageView>(R.id.avt_cp_iva_iv_barcode_open)!!.setOnClickListener {
                findViewById<TextView>(R.id.avt_cp_iva_tv_barcode_pin_big_number)!!.text = spacedPinNumber
                visibleAnim(findViewById<RelativeLayout>(R.id.avt_cp_iva_ly_big_barcode)!!, true, object : Animation.AnimationListener {
                    override fun onAnimationStart(p0: Animation?) {}
                    override fun onAnimationRepeat(p0: Animation?) {}
                    override fun onAnimationEnd(p0: Animation?) {
                        findViewById<RelativeLayout>(R.id.avt_cp_iva_ly_big_barcode)!!.post {
                            createBarCode(barcodeStr = barCodeString, imageView = findViewById(R.id.avt_cp_iva_iv_barcode_big_open)!!)
                        }
                    }
                })
            }
        } else {
            // The confirm button stays disabled until the barcode is revealed, whatever the
            // voucher state.
            findViewById<Button>(R.id.avt_cp_iva_button_confirm)!!.isEnabled = false
            visibleAnim(findViewById<TextView>(R.id.avt_cp_iva_tv_barcode_cover)!!, true)
            visibleAnim(findViewById<ImageView>(R.id.avt_cp_iva_iv_barcode_open)!!, false)
            findViewById<TextView>(R.id.avt_cp_iva_tv_barcode_cover)!!.text = this.getString(R.string.zenrovel_string_inventory_barcode_cover)
            // Tapping the cover changes its text to the checking message and starts verification
            // and the use request.
            findViewById<TextView>(R.id.avt_cp_iva_tv_barcode_cover)!!.setOnClickListener {
                findViewById<TextView>(R.id.avt_cp_iva_tv_barcode_cover)!!.text = this.getString(R.string.zenrovel_string_inventory_barcode_check)
                requestInventoryUseItem()
            }
        }
        // Tapping anywhere on the large overlay fades it out and sets it to GONE.
        findViewById<RelativeLayout>(R.id.avt_cp_iva_ly_big_barcode)!!.setOnClickListener {
            visibleAnim(findViewById(R.id.avt_cp_iva_ly_big_barcode)!!, false)
        }

        // CouponEntity - Use coupon button
        findViewById<Button>(R.id.avt_cp_iva_button_confirm)!!.setOnClickListener {
            // Completion is offered only once the barcode is revealed. Before that the button only
            // shows a toast that asks the user to reveal the barcode first.
            if (item.isUsed) {
                // A non-cancelable dialog makes the user choose: confirm sends the complete
                // request, and cancel only closes the dialog.
                MessageDialog.create(this).apply {
                    this.cancelable(false)
                    this.message(this@InventoryViewActivity.getString(R.string.zenrovel_string_inventory_voucher_use_complete_info))
                    this.positive(textID = R.string.zenrovel_string_button_confirm, event = object : MessageDialog.IDialogEvent {
                        override fun onCallback(di: DialogInterface) {
                            di.dismiss()
                            requestInventoryUseCompleted()
                        }
                    })
                    this.negative(textID = R.string.zenrovel_string_button_cancel, event = object : MessageDialog.IDialogEvent {
                        override fun onCallback(di: DialogInterface) {
                            di.dismiss()
                        }
                    })
                }.also { it.show() }
            } else {
                this@InventoryViewActivity.showToast(this@InventoryViewActivity.getString(R.string.zenrovel_string_inventory_use_confirm_info))
            }
        }
    }

    private fun requestInventoryUseItem() {
        // Wraps the use request in an account check for the BARCODE action. The request and its
        // loading dialog live inside the block handed to verifyAccount.
        VerifyAccountLinkHelper.verifyAccount(activity = this@InventoryViewActivity, VerifyAccountActionType.BARCODE) {
            loadingDialog.show()
            ApiInventory.putItemUse(storeID, object : IEnvelopeCallback<ResVoid> {
                override fun onFailure(failure: EnvelopeFailure) {
                    loadingDialog.dismiss()
                    failure.showDialog(this@InventoryViewActivity) {
                        finish()
                    }
                }

                override fun onSuccess(rv: ResVoid) {
                    // Marks a result for the caller at once, so the caller sees RESULT_OK even if
                    // the user backs out before the item reloads.
                    setResult(Activity.RESULT_OK)
                    // reload the item so the barcode is shown
                    requestInventoryItem {
                        loadingDialog.dismiss()
                    }
                }
            })
        }
    }

    /**
     * Fades a view in or out over 100 ms, and when it ends sets the view to VISIBLE or GONE and
     * passes each callback on to the optional listener.
     */
    fun visibleAnim(view: View, isVisible: Boolean, animationListener: Animation.AnimationListener? = null) {
        val visibility = if (isVisible) View.VISIBLE else View.GONE
        // A fade-in animates alpha from 0 to 1, and a fade-out from 1 to 0.
        val startOffset = if (isVisible) 0f else 1f
        val endOffset = if (isVisible) 1f else 0f
        val animation = AlphaAnimation(startOffset, endOffset)
        animation.duration = 100
        view.alpha = if (isVisible) 1f else 0f
        // The view is made visible for the length of the animation even when hiding, so the fade
        // can be seen; onAnimationEnd applies the final visibility.
        view.visibility = View.VISIBLE
        view.startAnimation(animation)

        // Wraps the caller's listener, so the final visibility is set before the caller's
        // onAnimationEnd runs.
        animation.setAnimationListener(object : Animation.AnimationListener {

            override fun onAnimationEnd(animation: Animation?) {
                view.visibility = visibility
                animationListener?.onAnimationEnd(animation)
            }

            override fun onAnimationRepeat(animation: Animation?) {
                animationListener?.onAnimationRepeat(animation)
            }

            override fun onAnimationStart(animation: Animation?) {
                animationListener?.onAnimationStart(animation)
            }
        })
    }

    fun createBarCode(barcodeStr: String, imageView: ImageView) {
        // Posting to the view runs the drawing after layout, so width and height hold the measured
        // size. An image view not yet laid out would report 0.
        imageView.post {
            val defaultWidth = imageView.width
            val defaultHeight = imageView.height
            try {
                // The barcode is encoded at exactly the view's pixel size, so each matrix cell
                // maps to one bitmap pixel.
                val bitMatrix = MultiFormatWriter().encode(
                    /* contentsToEncode = */ barcodeStr,
                    /* format = */ BarcodeFormat.CODE_128,
                    /* width = */ defaultWidth,
                    /* height = */ defaultHeight
                )
                // Copies the bit matrix into a bitmap pixel by pixel: set bits become black and
                // clear bits white. A 300×100 view means 30,000 setPixel calls.
                val bitmap = Bitmap.createBitmap(defaultWidth, defaultHeight, Bitmap.Config.ARGB_8888)
                for (x in 0 until defaultWidth) {
                    for (y in 0 until defaultHeight) {
                        val color: Int = if (bitMatrix.get(x, y)) Color.BLACK else Color.WHITE
                        bitmap.setPixel(x, y, color)
                    }
                }
                imageView.setImageBitmap(bitmap)
            } catch (e: WriterException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Sends the completed-use request. On success the caller gets RESULT_OK and the screen closes;
     * on failure the error dialog also closes the screen when dismissed.
     */
    private fun requestInventoryUseCompleted() {
        loadingDialog.show()
        ApiInventory.putItemUseComplete(storeID, object : IEnvelopeCallback<ResVoid> {
            override fun onFailure(failure: EnvelopeFailure) {
                loadingDialog.dismiss()
                failure.showDialog(this@InventoryViewActivity) {
                    finish()
                }
            }

            override fun onSuccess(rv: ResVoid) {
                loadingDialog.dismiss()
                setResult(Activity.RESULT_OK)
                finish()
            }
        })
    }
}
