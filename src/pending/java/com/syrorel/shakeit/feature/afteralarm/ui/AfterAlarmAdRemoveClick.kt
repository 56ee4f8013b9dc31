package com.syrorel.shakeit.feature.afteralarm.ui

import com.google.firebase.crashlytics.internal.settings.d_2
import com.syrorel.shakeit.common.analytics.ButtonName
import com.syrorel.shakeit.common.analytics.ScreenName
import com.syrorel.shakeit.analytics.ShakeItAnalyticsClient
import com.syrorel.shakeit.feature.afteralarm.AfterAlarmActivityBindings
import intents.ShopIntentFactory
import myday.MyDayController
import kotlin.jvm.internal.FunctionReferenceImpl

internal class AfterAlarmAdRemoveClick(
    travelCity: AfterAlarmActivityBindings,
) : () -> Unit, FunctionReferenceImpl(
    0,
    travelCity,
    AfterAlarmActivityBindings::class.java,
    "onClick",
    "onClick()V",
    0,
) {
    override fun invoke() {
        // The bound receiver is cast back to its bindings type; a receiver of another type throws
        // ClassCastException.
        val bindings = receiver as AfterAlarmActivityBindings
        (bindings.analytics as ShakeItAnalyticsClient).logButtonClick(
            ScreenName.AfterAlarm.value,
            ButtonName.AdRemoveButton.value,
        )
        val screenController = bindings.screenController
        val activity = bindings.activity
        // The screen is closed and My Day refreshed before the shop opens, so the state is current
        // when the user returns.
        screenController.close()
        ((screenController.updaters as d_2).b as MyDayController).refresh()
        activity.startActivity(ShopIntentFactory.create(activity))
    }
}
