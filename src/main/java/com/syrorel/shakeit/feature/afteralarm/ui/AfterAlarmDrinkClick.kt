/*
 * Bound click handler for the drink button that logs an AfterAlarm DrinkButton analytics event,
 * closes the alarmRepository controller, refreshes the nav holder's DialogResultHandler, and
 * starts the screen from DrinkIntentFactory. The AfterAlarmAdBindings given to the constructor is
 * kept by FunctionReferenceImpl as its receiver, and invoke casts it back to reach adRepository,
 * alarmRepository and activity. If adRepository is not a ShakeItAnalyticsClient, the cast throws
 * ClassCastException before anything else runs.
 */
package com.syrorel.shakeit.feature.afteralarm.ui

import com.google.firebase.crashlytics.internal.settings.d_2
import com.syrorel.shakeit.common.analytics.ButtonName
import com.syrorel.shakeit.common.analytics.ScreenName
import com.syrorel.shakeit.analytics.ShakeItAnalyticsClient
import com.syrorel.shakeit.feature.afteralarm.AfterAlarmAdBindings
import drink.DrinkIntentFactory
import app.ui.DialogResultHandler
import kotlin.jvm.internal.FunctionReferenceImpl

internal class AfterAlarmDrinkClick(
    navActions: AfterAlarmAdBindings,
) : () -> Any?, FunctionReferenceImpl(
    0,
    navActions,
    AfterAlarmAdBindings::class.java,
    "onClick",
    "onClick()V",
    0,
) {
    override fun invoke() {
        val bindings = receiver as AfterAlarmAdBindings
        (bindings.adRepository as ShakeItAnalyticsClient).logEvent(
            ScreenName.AfterAlarm.value,
            ButtonName.DrinkButton.value,
        )
        val screenController = bindings.alarmRepository
        val activity = bindings.activity
        screenController.close()
        // My Day is reached through the b slot of the screen's nav holder, its dialog-result
        // navigator.
        val myDay = (screenController.navHolder as d_2).b as DialogResultHandler
        // Opens the "my_day" tab before the drink screen opens.
        myDay.refresh()
        activity.startActivity(DrinkIntentFactory.createDrinkIntent(activity))
    }
}
