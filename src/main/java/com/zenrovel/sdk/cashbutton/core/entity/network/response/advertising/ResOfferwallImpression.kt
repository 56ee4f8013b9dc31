/*
 * Parses the offerwall detail response into mutable fields. makeBody reads one JSON object and
 * assigns every field, so a missing or null key resets its field to the reader's default ("" for
 * text, 0 for numbers) instead of keeping an earlier value. Product and journey codes become enums
 * through their from functions, which never fail.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.advertising

import com.zenrovel.sdk.cashbutton.core.entity.base.OfferwallJourneyType
import com.zenrovel.sdk.cashbutton.core.entity.base.OfferwallProductType
import com.zenrovel.sdk.cashbutton.core.extension.toDateTimeValue
import com.zenrovel.sdk.cashbutton.core.extension.toIntValue
import com.zenrovel.sdk.cashbutton.core.extension.toStringValue
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import org.joda.time.DateTime
import org.json.JSONObject

/**
 * An offerwall campaign as its detail screen shows it, with where the user stands: the journey,
 * the click (null before the first) and the state of a reward inquiry (0 when there is none).
 */
class ResOfferwallImpression : EnvelopeSuccess() {
    var advertiseID: String = ""
    var impressionID: String = ""
    var clickID: String = ""
    var productID: OfferwallProductType = OfferwallProductType.ETC
    var title: String = ""
    var iconUrl: String = ""
    var reward: Int = 0
    var actionName: String = ""
    var actionGuide: String = ""
    var userGuide: String = ""
    var packageName: String = ""
    var landingUrl: String = ""
    var journeyState: OfferwallJourneyType = OfferwallJourneyType.NONE
    var contactState: Int = 0
    var clickDateTime: DateTime? = null

    override fun makeBody(responseValue: String) {
        JSONObject(responseValue).apply {
            advertiseID = toStringValue("advertiseID")
            impressionID = toStringValue("impressionID")
            clickID = toStringValue("clickID")
            // The productID text maps without regard to case: "cpi" gives CPI, and an absent key
            // reads as "" and so gives ETC.
            productID = OfferwallProductType.from(toStringValue("productID"))
            title = toStringValue("title")
            iconUrl = toStringValue("iconUrl")
            reward = toIntValue("reward")
            actionName = toStringValue("actionName")
            actionGuide = toStringValue("actionGuide")
            userGuide = toStringValue("userGuide")
            packageName = toStringValue("packageName")
            landingUrl = toStringValue("landingUrl")
            // An absent journeyState reads as 0 and so gives NONE; code 1 gives PARTICIPATE.
            journeyState = OfferwallJourneyType.from(toIntValue("journeyState"))
            contactState = toIntValue("contactState")
            // A date that does not parse also yields null, the same as having no click.
            clickDateTime = toDateTimeValue("clickDateTime")
        }
    }
}
