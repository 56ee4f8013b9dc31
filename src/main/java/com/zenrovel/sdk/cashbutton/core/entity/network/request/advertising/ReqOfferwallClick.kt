/*
 * Builds the request body for an offerwall click. It merges the three IDs given to the constructor
 * with the app and user IDs, the device identifier, the network type and build details, all read
 * from shared config when bodyArgs is read.
 */
package com.zenrovel.sdk.cashbutton.core.entity.network.request.advertising

import android.os.Build
import com.zenrovel.sdk.cashbutton.CashButtonConfig
import com.zenrovel.sdk.cashbutton.core.AppConstants
import com.zenrovel.sdk.cashbutton.core.network.IEnvelopeReuqest
import com.zenrovel.sdk.cashbutton.core.platform.PlatformDeviceManager
import java.util.Locale

class ReqOfferwallClick(
    private val advertiseID: String,
    private val impressionID: String,
    private val deviceADID: String,
) : IEnvelopeReuqest {
    /**
     * A fresh map is built on every read, so later changes to the account or device values show up
     * in the next body.
     */
    override val bodyArgs: HashMap<String, Any>
        get() {
            // In deviceModel, each whitespace character becomes a hyphen and the result is
            // uppercased with the default locale, so "Pixel 7" becomes "PIXEL-7".
            return hashMapOf<String, Any>(
                "appID" to CashButtonConfig.appID,
                "userID" to AppConstants.Account.userID,
                "advertiseID" to advertiseID,
                "impressionID" to impressionID,
                "deviceADID" to deviceADID,
                "deviceID" to AppConstants.Device.androidID,
                "deviceAccounts" to "",
                "deviceNetwork" to PlatformDeviceManager.deviceConnectivityTypeName,
                "deviceModel" to Build.MODEL.replace("\\s".toRegex(), "-").uppercase(Locale.getDefault()),
                "deviceCarrier" to Build.VERSION.RELEASE,
                "deviceOS" to "Android-${Build.VERSION.RELEASE}",
                "deviceIP" to ""
            )
        }
}
