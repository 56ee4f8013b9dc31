/*
 * Builds a JSON string describing the app and device from the values in AdropDefaults, read afresh
 * on each call. Each value is cast to its expected type, so a value of another type throws
 * ClassCastException instead of being written. Widths and heights are stored as doubles and the
 * time-zone offset as an integer. The locale is stored in its toString form, such as en_US.
 */
package io.adrop.ads

import ad.banner.AdropDefaults
import java.util.Locale
import org.json.JSONObject

internal object DeviceInfoJsonProvider : () -> String {
  override fun invoke(): String {
    val json =
      JSONObject().apply {
        put("platform",             AdropDefaults.platform.value as String)
        put("appName",              AdropDefaults.packageName())
        put("appVersion",           AdropDefaults.appVersion.value as String)
        put("appDebuggable",        AdropDefaults.appDebuggable.value as Boolean)
        put("osVersion",            AdropDefaults.osVersion.value as String)
        put("apiLevel",             AdropDefaults.apiLevel.value as String)
        put("deviceModel",          AdropDefaults.deviceModel.value as String)
        put("deviceWidth",          (AdropDefaults.deviceWidth.value as Number).toDouble())
        put("deviceHeight",         (AdropDefaults.deviceHeight.value as Number).toDouble())
        put("manufacturer",         AdropDefaults.manufacturer.value as String)
        put("webViewUserAgent",     AdropDefaults.webViewUserAgent.value as String)
        put("networkOperator",      AdropDefaults.networkOperator.value as String)
        put("networkOperatorName",  AdropDefaults.networkOperatorName.value as String)
        put("locale",               (AdropDefaults.locale.value as Locale).toString())
        put("timeZone",             AdropDefaults.timeZone.value as String)
        put("timeZoneOffset",       (AdropDefaults.timeZoneOffset.value as Number).toInt())
        put("certificateFingerprint", AdropDefaults.certificateFingerprint.value as String)
        put("adId",                 AdropDefaults.adId.value as String)
      }

    // JSONObject.toString produces compact JSON with no whitespace between entries.
    return json.toString()
  }
}
