/*
 * A popup that guides the user to an attendance mission. It sits beside the cash button on the
 * configured side and shows an image taken from a server response. The init block inflates the
 * layout, anchors the content block to that side, aligns the inner views to the opposite edge,
 * picks the matching background and wires the close and more buttons. show posts a delayed request
 * on a handler that is created lazily. On success, while the view is still attached, it fades in,
 * loads the image with Glide, stores the notice id and records in preferences that the popup was
 * shown. Detaching cancels pending posts, close fades the popup out, and more opens the notice
 * screen.
 */
package com.zenrovel.sdk.cashbutton.core.widget.popup

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.zenrovel.sdk.cashbutton.CashButtonConfig
import com.zenrovel.sdk.cashbutton.CashButtonPosition
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.common.AttendanceMissionHelper
import com.zenrovel.sdk.cashbutton.core.entity.miscellaneous.AnimationEventCallback
import com.zenrovel.sdk.cashbutton.core.entity.network.response.mission.ResMission
import com.zenrovel.sdk.cashbutton.core.entity.parcel.NoticeParcel
import com.zenrovel.sdk.cashbutton.core.extension.AnimationExtension.fadeIn
import com.zenrovel.sdk.cashbutton.core.extension.AnimationExtension.fadeOut
import com.zenrovel.sdk.cashbutton.core.extension.toVisible
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiMission
import com.zenrovel.sdk.cashbutton.ui.notice.NoticeViewActivity
import com.bumptech.glide.Glide

@SuppressLint("UseCompatLoadingForDrawables")
internal class AttendanceUserGuidePopupLayout constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs), View.OnClickListener {
    /**
     * Empty until a response supplies an id; the more button is shown only when this is non-empty,
     * and it is passed into NoticeParcel.
     */
    var noticeID = ""
    /**
     * Created on the first show and reused, so onDetachedFromWindow can cancel every delayed
     * request posted through it.
     */
    private var showHandler: Handler? = null

    override fun onDetachedFromWindow() {
        // Dropping all pending posts keeps a delayed request from starting after the view has left
        // the window.
        showHandler?.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.component_popup_attendance_guide_layout, this)
        /**
         * Position
         */
        val startSide = CashButtonConfig.cashButtonPosition == CashButtonPosition.START
        // With START, the block aligns to the parent start with marginStart equal to the cash
        // button size and marginEnd 0; END mirrors this, so the popup sits next to the button
        // instead of over it.
        findViewById<RelativeLayout>(R.id.avt_cp_cpial_ly_attendance)!!.apply {
            (layoutParams as RelativeLayout.LayoutParams).addRule(if (startSide) RelativeLayout.ALIGN_PARENT_START else RelativeLayout.ALIGN_PARENT_END)
            (layoutParams as RelativeLayout.LayoutParams).marginStart = when (startSide) {
                true -> context.resources.getDimensionPixelSize(R.dimen.avt_cp_dimen_cash_button_size)
                else -> 0
            }
            (layoutParams as RelativeLayout.LayoutParams).marginEnd = when (startSide) {
                true -> 0
                else -> context.resources.getDimensionPixelSize(R.dimen.avt_cp_dimen_cash_button_size)
            }
        }
        // The more button, the contents block and the event image align to the edge opposite the
        // one the block is anchored to.
        val alignRule = when (startSide) {
            true -> RelativeLayout.ALIGN_PARENT_END
            else -> RelativeLayout.ALIGN_PARENT_START
        }
        (findViewById<Button>(R.id.avt_cp_cpial_attendance_more_button)!!.layoutParams as RelativeLayout.LayoutParams).addRule(alignRule)
        (findViewById<RelativeLayout>(R.id.avt_cp_cpial_ly_attendance_contents)!!.layoutParams as RelativeLayout.LayoutParams).addRule(alignRule)
        (findViewById<ImageView>(R.id.avt_cp_cpial_iv_attendance_contents_event_item)!!.layoutParams as RelativeLayout.LayoutParams).addRule(alignRule)
        // This checks for END while startSide checks for START, so any position other than END
        // gets the start drawable.
        val image = if (CashButtonConfig.cashButtonPosition == CashButtonPosition.END) {
            R.drawable.avtcb_ir_attendance_guide_popup_end
        } else {
            R.drawable.avtcb_ir_attendance_guide_popup_start
        }
        findViewById<ImageView>(R.id.avt_cp_cpial_iv_attendance_contents)!!.setImageDrawable(ContextCompat.getDrawable(context, image))
        /**
         * Listener
         */
        findViewById<ImageView>(R.id.avt_cp_cpial_iv_attendance_close)!!.setOnClickListener(this)
        findViewById<Button>(R.id.avt_cp_cpial_attendance_more_button)!!.setOnClickListener(this)
    }

    internal fun hide() {
        // Returns early when the popup is not visible, so repeated close taps do not restart the
        // fade.
        if (visibility != View.VISIBLE) return
        fadeOut(callback = object : AnimationEventCallback() {
            override fun onAnimationEnd(animation: Animation?) {
                // Hides the popup only after the fade ends, so the animation stays on screen.
                this@AttendanceUserGuidePopupLayout.toVisible(false)
            }
        })
    }

    override fun onClick(view: View?) {
        view ?: return
        when (view.id) {
            R.id.avt_cp_cpial_attendance_more_button -> run {
                // Starting the notice screen needs an Activity context; with any other context the
                // tap does nothing.
                if (context is Activity) {
                    NoticeViewActivity.Companion.start(context as Activity, NoticeParcel(noticeID))
                }
            }
            R.id.avt_cp_cpial_iv_attendance_close -> run {
                hide()
            }
        }
    }

    fun show(delay: Long = 0) {
        LogTracer.i { "${AttendanceUserGuidePopupLayout.NAME} --> avt_cp_base_attendance_guide_popup.show($delay) --> ${AttendanceMissionHelper.hasGuidePopup}" }
        // Returns before anything is posted when the helper reports no guide popup.
        if (!AttendanceMissionHelper.hasGuidePopup) return
        // The no-argument Handler binds to the calling thread's looper, so show must run on a
        // thread that has one, such as the main thread.
        val handler = showHandler ?: Handler().also { showHandler = it }
        handler.postDelayed({
            ApiMission.getMissionUserPopup(object : IEnvelopeCallback<ResMission> {
                override fun onSuccess(response: ResMission) {
                    LogTracer.i { "${AttendanceUserGuidePopupLayout.NAME} --> ApiMission.getMissionUserPopup() --> ${response.popupImgUrl}" }
                    // The response can arrive after detachment; nothing is shown or recorded then.
                    if (!isAttachedToWindow) return
                    // An empty image URL leaves the popup hidden and the preference flag
                    // unchanged.
                    if (response.popupImgUrl.isNotEmpty()) {
                        fadeIn()
                        Glide.with(this@AttendanceUserGuidePopupLayout.context)
                            .load(response.popupImgUrl)
                            .into(findViewById<ImageView>(R.id.avt_cp_cpial_iv_attendance_contents_event_item)!!)
                        noticeID = response.noticeID
                        findViewById<Button>(R.id.avt_cp_cpial_attendance_more_button)!!.toVisible(noticeID.isNotEmpty())
                        // Set only after the popup has actually been displayed.
                        PrefRepository.PopupAttendanceMission.isShowGuidePopup = true
                    }
                }

                // A failure is only logged; the popup stays as it was.
                override fun onFailure(failure: EnvelopeFailure) {
                    LogTracer.i { "${AttendanceUserGuidePopupLayout.NAME} --> ApiMission.getMissionUserPopup() --> ${failure.serverMessage}" }
                }
            })
        }, delay)
    }

    companion object {
        /**
         * Prefix used in this class's log lines.
         */
        const val NAME = "AttendanceUserGuidePopupLayout"
    }
}
