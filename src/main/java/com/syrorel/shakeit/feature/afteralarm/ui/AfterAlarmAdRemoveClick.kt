/*
 * Bound zero-argument click handler that first logs an AfterAlarm AdRemoveButton analytics event
 * through the receiver's adRepository. It then closes the alarmRepository controller, calls
 * refresh on the DialogResultHandler in the b slot of its d_2 nav holder, and starts the screen
 * built by ShopIntentFactory. The AfterAlarmActivityBindings passed in is kept by
 * FunctionReferenceImpl as the receiver that invoke casts back.
 */
package com.syrorel.shakeit.feature.afteralarm.ui

import com.google.firebase.crashlytics.internal.settings.d_2
import com.syrorel.shakeit.common.analytics.ButtonName
import com.syrorel.shakeit.common.analytics.ScreenName
import com.syrorel.shakeit.analytics.ShakeItAnalyticsClient
import com.syrorel.shakeit.feature.afteralarm.AfterAlarmActivityBindings
import intents.ShopIntentFactory
import app.ui.DialogResultHandler
import kotlin.jvm.internal.FunctionReferenceImpl

internal class AfterAlarmAdRemoveClick(
    travelCity: AfterAlarmActivityBindings,
) : () -> Any?, FunctionReferenceImpl(
    0,
    travelCity,
    AfterAlarmActivityBindings::class.java,
    "onClick",
    "onClick()V",
    0,
) {
    override fun invoke() {
        val bindings = receiver as AfterAlarmActivityBindings
        (bindings.adRepository as ShakeItAnalyticsClient).logEvent(
            ScreenName.AfterAlarm.value,
            ButtonName.AdRemoveButton.value,
        )
        val screenController = bindings.alarmRepository
        val activity = bindings.activity
        screenController.close()
        ((screenController.navHolder as d_2).b as DialogResultHandler).refresh()
        activity.startActivity(ShopIntentFactory.create(activity))
    }
}
