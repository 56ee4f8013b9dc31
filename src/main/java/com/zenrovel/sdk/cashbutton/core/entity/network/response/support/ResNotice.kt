/*
 * Parses a single notice's JSON object into three fields. makeBody overwrites each one, so a
 * missing subject or body becomes "" and a missing or unparsable noticeDateTime becomes null.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.support

import com.zenrovel.sdk.cashbutton.core.extension.toDateTimeValue
import com.zenrovel.sdk.cashbutton.core.extension.toStringValue
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import org.joda.time.DateTime
import org.json.JSONObject

/** One notice: its subject, date and HTML body. */
class ResNotice : EnvelopeSuccess() {
    var subject: String = ""
    var body: String = ""
    var noticeDateTime: DateTime? = null

    override fun makeBody(responseValue: String) {
        JSONObject(responseValue).apply {
            subject = toStringValue("subject")
            body = toStringValue("body")
            noticeDateTime = toDateTimeValue("noticeDateTime")
        }
    }
}
