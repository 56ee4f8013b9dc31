/*
 * Routes an app landing type to a screen. executeLanding opens the main screen on the matching
 * bottom tab, or opens the notice list. requestLanding turns a string into a type and hands it to
 * Flower without an Activity.
 */
package com.zenrovel.sdk.cashbutton.core.common

import android.app.Activity

import com.zenrovel.sdk.cashbutton.CashButtonConfig
import com.zenrovel.sdk.cashbutton.R
import com.zenrovel.sdk.cashbutton.core.entity.base.AppLandingType
import com.zenrovel.sdk.cashbutton.core.entity.base.BottomTabMenuType
import com.zenrovel.sdk.cashbutton.core.entity.parcel.MainParcel
import com.zenrovel.sdk.cashbutton.core.extension.showToast
import com.zenrovel.sdk.cashbutton.core.flow.Flower
import com.zenrovel.sdk.cashbutton.ui.main.MainActivity
import com.zenrovel.sdk.cashbutton.ui.notice.NoticeListActivity

internal object LandingHelper {

    fun executeLanding(activity: Activity, type: AppLandingType) {
        when (type) {
            // NONE opens nothing and only shows the common error message, using the application
            // context rather than the activity.
            AppLandingType.NONE -> CashButtonConfig.appContext.showToast(R.string.zenrovel_string_message_error_common)
            AppLandingType.OFFERWALL -> MainActivity.start(activity, MainParcel(BottomTabMenuType.OFFERWALL))
            AppLandingType.NEWSPICK -> MainActivity.start(activity, MainParcel(BottomTabMenuType.NEWS))
            AppLandingType.ITEMPICK -> MainActivity.start(activity, MainParcel(BottomTabMenuType.PICK))
            AppLandingType.INVENTORY -> MainActivity.start(activity, MainParcel(BottomTabMenuType.INVENTORY))
            AppLandingType.NOTICE -> NoticeListActivity.start(activity)
        }
    }

    fun requestLanding(value: String) {
        val landingType = AppLandingType.from(value)
        Flower.landing(landingType)
    }
}
