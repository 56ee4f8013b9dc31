/*
 * Builds a log line for a Google Play services availability code, returned lazily as a lambda;
 * code 0 is reported as success.
 */
package com.zenrovel.sdk.cashbutton.ui

internal class GooglePlayStatusLog(private val googlePlayServiceStatus: Int):() -> String {
    override fun invoke(): String {
        return "CashButtonLayout -> isGooglePlayServicesAvailable -> { success:${googlePlayServiceStatus == 0}, value:$googlePlayServiceStatus }"
    }
}
