/*
 * Parses a version response body from JSON into typed fields. makeBody builds a JSONObject from
 * the raw string and fills each property from the key of the same name, converting osType from an
 * int through AppOSType.from. The lateinit properties hold no value until makeBody has run, so
 * reading one earlier throws UninitializedPropertyAccessException.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.response.version

import com.zenrovel.sdk.cashbutton.core.entity.base.AppOSType
import com.zenrovel.sdk.cashbutton.core.extension.toDateTimeValue
import com.zenrovel.sdk.cashbutton.core.extension.toIntValue
import com.zenrovel.sdk.cashbutton.core.extension.toStringValue
import com.zenrovel.sdk.cashbutton.core.network.EnvelopeSuccess
import org.joda.time.DateTime
import org.json.JSONObject

internal class ResVersion : EnvelopeSuccess() {
    lateinit var versionID: String
    lateinit var osType: AppOSType
    var minVersionCode: Int = 0
    lateinit var minVersionName: String
    var lastVersionCode: Int = 0
    lateinit var lastVersionName: String
    lateinit var description: String
    var createDateTime: DateTime? = null

    /**
     * Overrides the EnvelopeSuccess hook. The JSONObject constructor throws JSONException when
     * json is not a JSON object, and in that case no field is set.
     */
    override fun makeBody(json: String) {
        JSONObject(json).let {
            this.versionID = it.toStringValue("versionID")
            this.osType = AppOSType.from(it.toIntValue("osType"))
            this.minVersionCode = it.toIntValue("minVersionCode")
            this.minVersionName = it.toStringValue("minVersionName")
            this.lastVersionCode = it.toIntValue("lastVersionCode")
            this.lastVersionName = it.toStringValue("lastVersionName")
            this.description = it.toStringValue("description")
            this.createDateTime = it.toDateTimeValue("createDateTime")
        }
    }
}
