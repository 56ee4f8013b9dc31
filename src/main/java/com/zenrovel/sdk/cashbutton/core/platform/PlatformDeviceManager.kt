/*
 * Reads device identifiers and the current network type through the app context held by
 * CashButtonConfig, and gets the advertising ID through a background task that may ask the user
 * for consent first. requestDeviceADID starts ADIDTask, which fetches the ad info off the main
 * thread. Back on the main thread, the task either shows a dialog or invokes the callback. An ID
 * the user accepts is stored in PrefRepository.Account.adid, so a later request that gets the same
 * ID skips the consent dialog.
 */
package com.zenrovel.sdk.cashbutton.core.platform

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.AsyncTask
import android.os.Build
import android.provider.Settings

import com.zenrovel.sdk.cashbutton.CashButtonConfig
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.repository.local.PrefRepository
import com.zenrovel.sdk.cashbutton.core.widget.dialog.MessageDialog

object PlatformDeviceManager {

    /**
     * Read again on each access; a null from the settings provider becomes an empty string, so
     * callers never receive null.
     */
    val deviceAndroidID: String
        @SuppressLint("HardwareIds")
        get() = Settings.Secure.getString(CashButtonConfig.appContext.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    /**
     * Recomputed on each access and returns "wifi", "mobile" or an empty string.
     */
    val deviceConnectivityTypeName: String
        @SuppressLint("MissingPermission")
        get() {
        val wifi = "wifi"
        val mobile = "mobile"
        val connMgr = CashButtonConfig.appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // From API 23 the transports of the active network are checked with wifi first, so a
        // network reporting both transports yields "wifi". No active network, or some other
        // transport, yields an empty string.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val networkCapabilities = connMgr.getNetworkCapabilities(connMgr.activeNetwork)
            when {
                networkCapabilities != null -> when {
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> wifi
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> mobile
                    else -> ""
                }
                else -> ""
            }
        } else {
            // Older devices only check whether wifi is connected; anything else, including having
            // no connection at all, reports "mobile".
            val activeNetworkInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
            if (activeNetworkInfo?.isConnected == true) wifi else mobile
        }
    }

    /**
     * The callback receives the ID only after the user consents now, or consented earlier to the
     * same ID. It is not called when ad tracking is limited or consent is declined.
     */
    fun requestDeviceADID(activity: Activity, callback: (String) -> Unit) {
        ADIDTask(activity, callback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }

    class ADIDTask(val context: Activity, val callback: (String) -> Unit) : AsyncTask<Void, Void, AdvertisingInfoManager.AdInfo>() {

        private fun showConsentForUseDialog(id: String) {
            MessageDialog.create(context).apply {
                this.cancelable(false)
                this.message(R.string.zenrovel_string_google_adid_agree_message)
                // Consenting is the only path that stores the ID, so the next request that fetches
                // an unchanged ID goes straight to the callback.
                this.positive(textID = R.string.zenrovel_string_button_consent) { dialogInterface ->
                    dialogInterface.dismiss()
                    PrefRepository.Account.adid = id
                    callback(id)
                }
                // Declining stores nothing and leaves the callback uncalled.
                this.negative(textID = R.string.zenrovel_string_button_cancel) { dialogInterface ->
                    dialogInterface.dismiss()
                }
                this.show()
            }
        }

        private fun showLimitAdTrackingDialog() {
            MessageDialog.create(context).apply {
                this.cancelable(false)
                this.message(R.string.zenrovel_string_turn_off_personal_optimization_selection_for_ads)
                this.positive(textID = R.string.zenrovel_string_button_setting_turn_off) { dialogInterface ->
                    dialogInterface.dismiss()
                    val intent = Intent("com.google.android.gms.settings.ADS_PRIVACY")
                    // the dialog's own context
                    context.startActivity(intent)
                }
                this.negative(textID = R.string.zenrovel_string_button_cancel) { dialogInterface ->
                    dialogInterface.dismiss()
                }
                this.show()
            }
        }

        override fun doInBackground(vararg params: Void?): AdvertisingInfoManager.AdInfo {
            return AdvertisingInfoManager.requestAdvertisingInfo(context)
        }

        /**
         * AsyncTask runs this on the main thread after doInBackground returns, which is why the
         * dialogs can be shown here.
         */
        override fun onPostExecute(result: AdvertisingInfoManager.AdInfo) {
            when {
                result.isLimitAdTrackingEnabled -> {
                    showLimitAdTrackingDialog()
                }
                else -> {
                    // An empty stored value never matches, so the first request always asks for
                    // consent. For example, a stored ID A and a fetched ID B also bring the dialog
                    // back, and consenting overwrites A with B.
                    if (PrefRepository.Account.adid.isNotEmpty() && PrefRepository.Account.adid == result.id) {
                        callback(result.id)
                    } else {
                        showConsentForUseDialog(result.id)
                    }
                }
            }
        }
    }

}
