/*
 * Parses a mission response body into action, completion, popup and per-mission state fields that
 * callers read once makeBody has run. makeBody builds one JSONObject from the body, copies scalar
 * values through the toXxxValue extensions, then turns each object of the userMissionState array
 * into a ResUserMissionStateEntity. Every setter is private, so makeBody is the only writer.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.mission

import com.zenrovel.sdk.cashbutton.core.entity.network.response.mission.item.ResUserMissionStateEntity
import com.zenrovel.sdk.cashbutton.core.extension.toBooleanValue
import com.zenrovel.sdk.cashbutton.core.extension.toDateTimeValue
import com.zenrovel.sdk.cashbutton.core.extension.toJSONArrayValue
import com.zenrovel.sdk.cashbutton.core.extension.toStringValue
import com.zenrovel.sdk.cashbutton.core.extension.until
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import org.joda.time.DateTime
import org.json.JSONObject

class ResMission : EnvelopeSuccess() {

    /**
     * Lateinit: reading it before makeBody assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var actionID: String
        private set
    lateinit var actionValue: String
        private set

    var isComplete: Boolean = false
        private set
    var participateDateTime: DateTime? = null
        private set

    var missionStates: MutableList<ResUserMissionStateEntity> = mutableListOf()
        private set
    var rewardMessage: String = ""
        private set
    var noticeID: String = ""
        private set
    var popupImgUrl: String = ""
        private set

    override fun makeBody(body: String) {
        JSONObject(body).let { jsonObj ->
            actionID = jsonObj.toStringValue("actionID")
            actionValue = jsonObj.toStringValue("actionValue")
            popupImgUrl = jsonObj.toStringValue("popupImgUrl")
            noticeID = jsonObj.toStringValue("noticeID")
            isComplete = jsonObj.toBooleanValue("isComplete")
            participateDateTime = jsonObj.toDateTimeValue("participateDateTime")
            // When the array result is null the safe call skips the loop and missionStates is left
            // as it was; otherwise each object handed to until appends one entity, in array order.
            jsonObj.toJSONArrayValue("userMissionState")?.until { itObj ->
                missionStates.add(
                    ResUserMissionStateEntity(
                        itObj.toStringValue("giveID"),
                        itObj.toStringValue("missionActionValue"),
                        itObj.toStringValue("itemName"),
                        itObj.toBooleanValue("isDone"),
                        itObj.toBooleanValue("isRewardGived")
                    )
                )
            }
            // Only a present key overwrites the empty default, so a body without rewardMessage
            // keeps "".
            if (jsonObj.has("rewardMessage")) {
                rewardMessage = jsonObj.toStringValue("rewardMessage")
            }
        }
    }
}
