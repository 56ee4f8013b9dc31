package com.syrorel.shakeit.feature.afteralarm.ui

import com.google.firebase.crashlytics.internal.settings.d_2
import com.syrorel.shakeit.common.analytics.ButtonName
import com.syrorel.shakeit.common.analytics.ScreenName
import com.syrorel.shakeit.analytics.ShakeItAnalyticsClient
import com.syrorel.shakeit.feature.afteralarm.AfterAlarmMissionBindings
import app.util.StepIntentFactory
import myday.MyDayController
import tasks.MyDayUpdateTask
import kotlin.jvm.internal.FunctionReferenceImpl

internal class AfterAlarmStepClick(
    travelProfile: AfterAlarmMissionBindings,
) : () -> Unit, FunctionReferenceImpl(
    0,
    travelProfile,
    AfterAlarmMissionBindings::class.java,
    "onClick",
    "onClick()V",
    0,
) {
    override fun invoke() {
        val bindings = receiver as AfterAlarmMissionBindings
        (bindings.analytics as ShakeItAnalyticsClient).logButtonClick(
            ScreenName.AfterAlarm.value,
            ButtonName.StepButton.value,
        )
        val screenController = bindings.screenController
        val activity = bindings.activity
        // The order matches the drink button: log, close, queue the "my_day" update with 0, then
        // open the step screen.
        screenController.close()
        val myDay = (screenController.updaters as d_2).b as MyDayController
        myDay.updater.update("my_day", MyDayUpdateTask(myDay, 0))
        activity.startActivity(StepIntentFactory.create(activity))
    }
}
