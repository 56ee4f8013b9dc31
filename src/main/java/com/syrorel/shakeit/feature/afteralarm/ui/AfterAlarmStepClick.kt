/*
 * Bound click handler for the step button, using the wrapped AfterAlarmMissionBindings as its
 * FunctionReferenceImpl receiver. It logs an AfterAlarm StepButton event, closes alarmRepository,
 * refreshes the DialogResultHandler in the b slot of the d_2 nav holder, and starts the screen
 * from StepIntentFactory.
 */
package com.syrorel.shakeit.feature.afteralarm.ui

import com.google.firebase.crashlytics.internal.settings.d_2
import com.syrorel.shakeit.common.analytics.ButtonName
import com.syrorel.shakeit.common.analytics.ScreenName
import com.syrorel.shakeit.analytics.ShakeItAnalyticsClient
import com.syrorel.shakeit.feature.afteralarm.AfterAlarmMissionBindings
import app.util.StepIntentFactory
import app.ui.DialogResultHandler
import kotlin.jvm.internal.FunctionReferenceImpl

internal class AfterAlarmStepClick(
    travelProfile: AfterAlarmMissionBindings,
) : () -> Any?, FunctionReferenceImpl(
    0,
    travelProfile,
    AfterAlarmMissionBindings::class.java,
    "onClick",
    "onClick()V",
    0,
) {
    override fun invoke() {
        // A receiver whose adRepository is not a ShakeItAnalyticsClient throws before the screen
        // is closed, but a wrong nav holder type throws only after close() has already run.
        val bindings = receiver as AfterAlarmMissionBindings
        (bindings.adRepository as ShakeItAnalyticsClient).logEvent(
            ScreenName.AfterAlarm.value,
            ButtonName.StepButton.value,
        )
        val screenController = bindings.alarmRepository
        val activity = bindings.activity
        // The order matches the drink button: log, close, open the "my_day" tab, then open the
        // step screen.
        screenController.close()
        val myDay = (screenController.navHolder as d_2).b as DialogResultHandler
        myDay.refresh()
        activity.startActivity(StepIntentFactory.create(activity))
    }
}
