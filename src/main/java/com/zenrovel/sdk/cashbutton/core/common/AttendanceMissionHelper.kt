/*
 * Runs an attendance mission popup by checking local preferences and server-provided settings,
 * calling the mission API, saving the participation date and completion flag, and showing a dialog
 * on the UI thread. show always fetches the user's mission state. action posts a mission action
 * only while hasPopup is true. When the returned mission state list is non-empty, both save the
 * date and open the popup. requestGiveReward posts a reward code and passes success on to the
 * caller's callback. Some failure codes mark the mission completed locally, so later hasPopup
 * checks return false.
 */
package com.zenrovel.sdk.cashbutton.core.common

import android.annotation.SuppressLint
import android.app.Activity

import com.zenrovel.sdk.cashbutton.CashButtonConfig
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.entity.network.response.mission.ResMission
import com.zenrovel.sdk.cashbutton.core.extension.showToast
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeFailure
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeCallback
import com.zenrovel.sdk.cashbutton.core.network.showDialog
import com.zenrovel.sdk.cashbutton.core.network.showToast
import com.zenrovel.sdk.cashbutton.core.platform.LogTracer
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.core.repository.remote.ApiMission
import com.zenrovel.sdk.cashbutton.core.widget.dialog.AttendanceMissionPopupDialog

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import org.joda.time.DateTime

object AttendanceMissionHelper {
    const val NAME = "AttendanceMissionHelper"

    /**
     * Sets the completed flag and stores as the participation day the current time moved back two
     * calendar months. The time is formatted with the default time zone and a numeric offset from
     * the Z pattern. Because isCompleted becomes true, hasPopup stops at its first check from then
     * on.
     */
    internal fun attendanceMissionForceComplete() {
        val calendar = Calendar.getInstance()
        calendar.time = Date()
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
        calendar.add(Calendar.MONTH, -2)
        val forceTime = calendar.time
        val forceDateTime = dateFormat.format(forceTime).toString()
        PrefRepository.PopupAttendanceMission.isCompleted = true
        PrefRepository.PopupAttendanceMission.participatedDay = forceDateTime
    }

    private fun requestMission(activity: Activity) {
        ApiMission.getUser(object : IEnvelopeCallback<ResMission> {
            override fun onFailure(error: EnvelopeFailure) {
                LogTracer.i { "$NAME ->  requestMission -> onFailure ${error.serverMessage}" }
                // A reward already given on another phone ends the mission quietly with no toast.
                // Every other server error is shown to the user as a toast.
                if (error.serverCode.equals("err_already_give_reward_another_phone", ignoreCase = true)) {
                    attendanceMissionForceComplete()
                } else {
                    error.showToast(activity)
                }
            }

            override fun onSuccess(mission: ResMission) {
                LogTracer.i { "$NAME -> requestMission -> onSuccess ${mission.missionStates.size}" }
                // An empty mission state list means nothing is saved and no popup opens.
                if (mission.missionStates.size > 0) {
                    savePriticipateDateTime(mission)
                    showMissionPopup(activity, mission)
                }
            }
        })
    }

    private fun requestMissionAction(activity: Activity) {
        ApiMission.postAction(object : IEnvelopeCallback<ResMission> {
            override fun onFailure(error: EnvelopeFailure) {
                // Unlike requestMission, no failure here shows a toast. Two codes force
                // completion, and all other codes are only logged.
                if (error.serverCode.equals("err_already_give_reward_another_phone", ignoreCase = true)) {
                    attendanceMissionForceComplete()
                } else if (error.serverCode.equals("err_not_participate_mission", ignoreCase = true)) {
                    attendanceMissionForceComplete()
                }
                LogTracer.i { "$NAME ->  requestMissionAction -> onFailure ${error.serverMessage}" }
            }

            override fun onSuccess(mission: ResMission) {
                LogTracer.i { "$NAME -> requestMissionAction -> onSuccess ${mission.missionStates.size}" }
                if (mission.missionStates.size > 0) {
                    savePriticipateDateTime(mission)
                    showMissionPopup(activity, mission)
                }
            }
        })
    }

    /**
     * The completed flag is always overwritten from the response, even with false. The stored day
     * is left unchanged when participateDateTime is null.
     */
    internal fun savePriticipateDateTime(mission: ResMission) {
        PrefRepository.PopupAttendanceMission.isCompleted = mission.isComplete
        mission.participateDateTime?.let {
            PrefRepository.PopupAttendanceMission.participatedDay = it.toString()
        }
    }

    internal fun showMissionPopup(activity: Activity, mission: ResMission) {
        // A finishing activity gets no dialog. runOnUiThread runs at once on the main thread and
        // otherwise posts to it, so the dialog is always built on the main thread.
        if (activity.isFinishing.not()) {
            activity.runOnUiThread {
                AttendanceMissionPopupDialog(activity, mission, object : AttendanceMissionPopupDialog.IPopupAction {
                    override fun onAction(action: AttendanceMissionPopupDialog.PopupActionType) {
                        if (action == AttendanceMissionPopupDialog.PopupActionType.DISMISS) {
                            // Only a DISMISS action records showDay, as the current Joda DateTime
                            // in ISO string form. Other actions leave it untouched.
                            PrefRepository.PopupAttendanceMission.showDay = DateTime().toString()
                        }
                    }
                }).show()
            }
        }
    }

    /**
     *  - [action] : requestMissionAction
     */
    fun action(activity: Activity) {
        // Only action is gated by hasPopup. show requests the mission whatever hasPopup returns.
        if (hasPopup) {
            requestMissionAction(activity)
        }
    }

    /**
     * The checks run in order and the first one that fails returns false. The guide popup appears
     * only for a verified login with the cash button enabled, a non-empty attendance setting, the
     * guide show flag set and the guide not yet marked as shown.
     */
    val hasGuidePopup: Boolean
        get() {
            if (CashButtonConfig.isLoginVerify.not()) {
                LogTracer.i { "$NAME -> guide-> !hasGuidePopup -> !isLoginVerify (from server)" }
                return false
            }
            if (PrefRepository.Config.useCashButton.not()) {
                LogTracer.i { "$NAME -> guide-> !hasPopup -> !PrefRepository.Config.useCashButton (from server)" }
                return false
            }
            // The double negation is the same as an isEmpty check.
            if (!AppConstants.Setting.Mission.attendance.isNotEmpty()) {
                LogTracer.i { "$NAME -> guide-> !hasPopup ->  AppConstants.Setting.Mission.attendance.isEmpty() (from server)" }
                return false
            }
            if (!AppConstants.Setting.Mission.guideSetting.attendance.show) {
                LogTracer.i { "$NAME -> guide-> !hasPopup ->  AppConstants.Setting.Mission.guideSetting.attendance.show (from server)" }
                return false
            }
            if (PrefRepository.PopupAttendanceMission.isShowGuidePopup) {
                LogTracer.i { "$NAME -> guide-> !hasPopup ->  PrefRepository.PopupAttendanceMission.isShowGuidePopup" }
                return false
            }
            return true
        }

    /**
     * requestGiveReward
     * - 출석체크 리워드요청
     */
    fun requestGiveReward(activity: Activity, giveCode: String, callback: IEnvelopeCallback<ResMission>) {
        ApiMission.postGive(giveCode, object : IEnvelopeCallback<ResMission> {
            @SuppressLint("SimpleDateFormat")
            override fun onFailure(error: EnvelopeFailure) {
                if (error.serverCode.equals("err_already_give_reward_another_phone", ignoreCase = true)) {
                    // Here the error opens a dialog instead of a toast before forcing completion.
                    // The caller's callback is not told about any failure.
                    error.showDialog(activity)
                    // 다른 기기에서 이미 보상받은 경우에도 완료 처리
                    attendanceMissionForceComplete()
                } else {
                    error.showToast(activity)
                }
            }

            override fun onSuccess(mission: ResMission) {
                // The caller is notified before the preferences are saved. A toast appears only
                // when rewardMessage has at least one character.
                callback.onSuccess(mission)
                // 미션 참여날짜 저장
                savePriticipateDateTime(mission)
                // 리워드 알림이 있는 경우
                if (mission.rewardMessage.length > 0) {
                    activity.showToast(mission.rewardMessage)
                }
            }
        })
    }

    /**
     * missionPopup 을 노출할수 있는 조건에 있는지 판단 한다.
     * - [hasPopup] : true -> requestMissionAction
     */
    val hasPopup: Boolean
        get() {
            // A completed mission, an empty attendance setting or an isShowToday flag each block
            // the popup, checked in that order.
            if (PrefRepository.PopupAttendanceMission.isCompleted) {
                LogTracer.i { "$NAME -> !hasPopup -> Misson Completed" }
                return false
            }
            if (AppConstants.Setting.Mission.attendance.isEmpty()) {
                LogTracer.i { "$NAME -> !hasPopup -> AppConstants.Setting.App.missionSetting.attendance.isEmpty()" }
                return false
            }
            if (PrefRepository.PopupAttendanceMission.isShowToday) {
                LogTracer.i { "$NAME -> !hasPopup ->  isShowToday ${PrefRepository.PopupAttendanceMission.showDay}" }
                return false
            }
            return true
        }

    /**
     * show popup
     * -  미션팝업 요청후 처리
     */
    fun show(activity: Activity) {
        // Whether the popup appears depends only on the server response here, because show does
        // not check hasPopup.
        requestMission(activity)
    }
}
