/*
 * Returns the registered operator's numeric MCC+MNC string from TelephonyManager on API 29 and
 * later, and "unknown" otherwise.
 */
package io.adrop.ads

import ad.banner.AdropSdk

import android.content.Context
import android.telephony.TelephonyManager

object NetworkOperatorProvider : () -> String {
    override fun invoke(): String {
        // Older versions skip the lookup. Any exception from the SDK instance, the service lookup
        // or the cast also yields "unknown".
        return if (android.os.Build.VERSION_CODES.Q <= android.os.Build.VERSION.SDK_INT) try {
            val manager =
                AdropSdk.holder.getInstance().context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            manager.networkOperator
        } catch (e: Exception) {
            "unknown"
        } else "unknown"
    }
}
