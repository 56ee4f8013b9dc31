/*
 * Shows a full-screen, non-cancelable attendance mission popup built from a ResMission: an HTML
 * description, a remote image loaded with Glide, and a RecyclerView of per-day mission states.
 * show() binds every view first, so the popup starts from the constructor's resMission. Tapping a
 * done row may call requestGiveReward, which shows a loading overlay and, on success, replaces the
 * list with the states from the response. The close icon reports DISMISS to the IPopupAction
 * caller before dismissing, while the detail button opens the notice screen for
 * resMission.noticeID and leaves the dialog open.
 */
package com.zenrovel.sdk.cashbutton.core.widget.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.common.AttendanceMissionHelper
import com.zenrovel.sdk.cashbutton.core.common.MessageDialogHelper
import com.zenrovel.sdk.cashbutton.core.entity.base.UserProviderType
import com.zenrovel.sdk.cashbutton.core.entity.network.response.mission.ResMission
import com.zenrovel.sdk.cashbutton.core.entity.network.response.mission.item.ResUserMissionStateEntity
import com.zenrovel.sdk.cashbutton.core.entity.parcel.NoticeParcel
import com.zenrovel.sdk.cashbutton.core.extension.toHtml
import com.zenrovel.sdk.cashbutton.core.extension.toVisible
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.ui.account.register.AccountRegisterActivity
import com.zenrovel.sdk.cashbutton.ui.notice.NoticeViewActivity
import java.util.ArrayList

/**
 * popupAction only ever receives DISMISS from this class; LANDING is never sent here.
 */
internal class AttendanceMissionPopupDialog(
    private val activity: Activity,
    private val resMission: ResMission,
    private val popupAction: IPopupAction,
) : Dialog(activity, R.style.Zenrovel_Widget_Dialog_Popup), View.OnClickListener {

    internal companion object {
        const val NAME = "AttendanceMissionPopupDialog"
    }

    /**
     * Reused for the dialog's whole life: onPreDialogShow attaches it to the list, and both the
     * first bind and each successful reward response feed it through setData.
     */
    private val adapter = AttendanceMissionStateAdapter()

    /**
     * Runs after adapter is set, because Kotlin runs property initialisers and init blocks in
     * declaration order. The window fills the screen with a 0.8 dim and the popup animation, and
     * setCancelable(false) stops back presses from closing it.
     */
    init {
        setContentView(R.layout.component_attendance_popup_dialog_layout)
        this.window?.run {
            val params = WindowManager.LayoutParams()
            params.copyFrom(this.attributes)
            params.dimAmount = 0.8f
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.MATCH_PARENT
            params.windowAnimations = R.style.Zenrovel_Animation_Dialog
            this.attributes = params
        }
        setCancelable(false)
    }

    /**
     * Calling show() again rebinds and resets the list to resMission.missionStates, dropping any
     * states that arrived later from a reward response.
     */
    override fun show() {
        onPreDialogShow()
        super.show()
    }

    private fun onPreDialogShow() {
        findViewById<TextView>(R.id.avt_cp_capdl_tv_event_description)!!.text = activity.getString(R.string.zenrovel_string_attendance_popup_detail_description).toHtml

        Glide.with(activity)
            .load(resMission.popupImgUrl)
            .into(findViewById<ImageView>(R.id.avt_cp_capdl_iv_event_item)!!)

        findViewById<ImageView>(R.id.avt_cp_capdl_iv_close)!!.setOnClickListener(this)
        findViewById<AppCompatButton>(R.id.avt_cp_capdl_button_event_detail)!!.setOnClickListener(this)
        // The loading overlay starts hidden; only requestGiveReward shows it.
        findViewById<RelativeLayout>(R.id.avt_cp_capdl_ly_event_loading)!!.toVisible(false)
        findViewById<RecyclerView>(R.id.avt_cp_capdl_rcv_event_list)!!.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = this@AttendanceMissionPopupDialog.adapter
        }
        adapter.setData(resMission.missionStates)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.avt_cp_capdl_iv_close -> {
                // The caller is notified before the dialog is dismissed.
                this.popupAction.onAction(PopupActionType.DISMISS)
                this.dismiss()
            }

            R.id.avt_cp_capdl_button_event_detail -> {
                // Rebuilds the window attributes with windowAnimations set to -1 instead of the
                // style set in init; nothing in this class restores it.
                this.window?.run {
                    val params = WindowManager.LayoutParams()
                    params.copyFrom(this.attributes)
                    params.dimAmount = 0.8f
                    params.width = WindowManager.LayoutParams.MATCH_PARENT
                    params.height = WindowManager.LayoutParams.MATCH_PARENT
                    params.windowAnimations = -1
                    this.attributes = params
                }
                NoticeViewActivity.start(
                    activity = activity,
                    parcel = NoticeParcel(resMission.noticeID)
                )
            }
        }
    }

    /**
     * On failure the overlay is hidden and the list stays as it was; on success the whole list is
     * replaced, so a row whose isRewardGived became true rebinds as a disabled, completed button.
     */
    fun requestGiveReward(giveID: String) {
        LogTracer.i { "AttendanceMissionPopupDialog -> requestGiveReward -> $giveID" }
        findViewById<RelativeLayout>(R.id.avt_cp_capdl_ly_event_loading)!!.toVisible(true)
        AttendanceMissionHelper.requestGiveReward(
            activity = activity,
            giveCode = giveID,
            callback = object : IEnvelopeCallback<ResMission> {
                override fun onFailure(failure: EnvelopeFailure) {
                    LogTracer.i { "AttendanceMissionPopupDialog -> requestGiveReward -> onFailure -> ${failure.serverMessage}" }
                    findViewById<RelativeLayout>(R.id.avt_cp_capdl_ly_event_loading)!!.toVisible(false)
                }

                override fun onSuccess(value: ResMission) {
                    LogTracer.i { "AttendanceMissionPopupDialog -> requestGiveReward ->onSuccess" }
                    findViewById<RelativeLayout>(R.id.avt_cp_capdl_ly_event_loading)!!.toVisible(false)
                    adapter.setData(value.missionStates)
                }
            }
        )
    }

    enum class PopupActionType {
        DISMISS,
        LANDING
    }

    interface IPopupAction {
        fun onAction(type: PopupActionType)
    }

    inner class AttendanceMissionStateAdapter : RecyclerView.Adapter<AttendanceMissionStateAdapter.AttendanceMissionViewHolder>() {
        /**
         * Starts empty, so getItemCount is 0 until setData runs; setData keeps the list it is
         * given and notifyDataSetChanged rebinds every row.
         */
        private var missionStates: List<ResUserMissionStateEntity> = ArrayList()

        override fun getItemCount(): Int = missionStates.size

        fun setData(missionStates: List<ResUserMissionStateEntity>) {
            this.missionStates = missionStates
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttendanceMissionViewHolder {
            return AttendanceMissionViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.list_row_attendance,
                    parent, false
                )
            )
        }

        override fun onBindViewHolder(holder: AttendanceMissionViewHolder, position: Int) {
            holder.bind(this.missionStates[position])
        }

        inner class AttendanceMissionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val containerView: View
                get() = itemView

            @SuppressLint("SetTextI18n")
            fun bind(entity: ResUserMissionStateEntity) {
                // Both formats take itemName as their argument; only the reward state picks which
                // one is used.
                val stringResource = if (entity.isRewardGived.not()) {
                    R.string.zenrovel_string_attendance_popup_mission_states_action
                } else {
                    R.string.zenrovel_string_attendance_popup_mission_states_action_completed
                }
                itemView.findViewById<AppCompatButton>(R.id.avt_cp_lra_button_action)!!.text = this@AttendanceMissionPopupDialog.activity.getString(stringResource, entity.itemName)
                // An empty itemName hides the button, and a given reward disables it so it can't
                // be claimed twice.
                itemView.findViewById<AppCompatButton>(R.id.avt_cp_lra_button_action)!!.toVisible(entity.itemName.isNotEmpty())
                itemView.findViewById<AppCompatButton>(R.id.avt_cp_lra_button_action)!!.isEnabled = !entity.isRewardGived
                // missionActionValue "3" and "5" each get their own drawable; any other value,
                // empty included, gets the default one.
                itemView.findViewById<AppCompatButton>(R.id.avt_cp_lra_button_action)!!.setBackgroundResource(
                    when (entity.missionActionValue) {
                        "3" -> R.drawable.avtcb_slt_button_ff9100_ced4db
                        "5" -> R.drawable.avtcb_slt_button_f06292_ced4db
                        else -> R.drawable.avtcb_slt_button_0091ea_ced4db
                    }
                )
                itemView.findViewById<TextView>(R.id.avt_cp_lra_tv_day)!!.text = this@AttendanceMissionPopupDialog.activity.getString(
                    R.string.zenrovel_string_attendance_popup_mission_states_day,
                    entity.missionActionValue
                )
                itemView.findViewById<AppCompatButton>(R.id.avt_cp_lra_button_action)!!.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        // Rows that are not done ignore the click; they stay clickable but are
                        // drawn at 0.3 alpha below.
                        if (entity.isDone) {
                            // Guests claim directly, except on mission "5", which first asks them
                            // to register; RECOVERY users always claim directly, and any other
                            // provider type gets no action.
                            when (PrefRepository.Account.providerType) {
                                UserProviderType.GUEST -> {
                                    if ("5" == entity.missionActionValue) {
                                        // Only the positive button acts: it opens
                                        // AccountRegisterActivity with newTask = false and does
                                        // not claim the reward.
                                        MessageDialogHelper.determine(
                                            activity = this@AttendanceMissionPopupDialog.activity,
                                            message = this@AttendanceMissionPopupDialog.activity.getString(R.string.zenrovel_string_verify_account_action_attendance_mission),
                                            positive = R.string.zenrovel_string_button_account_code_issue,
                                            negative = R.string.zenrovel_string_button_cancel,
                                            positiveBlock = {
                                                AccountRegisterActivity.start(
                                                    activity = this@AttendanceMissionPopupDialog.activity,
                                                    newTask = false
                                                )
                                            }
                                        ).show()
                                    } else {
                                        requestGiveReward(entity.giveID)
                                    }
                                }

                                UserProviderType.RECOVERY -> requestGiveReward(entity.giveID)
                                else -> {}
                            }
                        }
                    }
                })
                // Set on every bind because RecyclerView reuses row views; otherwise a reused row
                // could keep the alpha of the row it last showed.
                itemView.alpha = if (entity.isDone) 1.0f else 0.3f
            }
        }
    }
}
