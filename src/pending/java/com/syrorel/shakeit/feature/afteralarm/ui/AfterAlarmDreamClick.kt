package com.syrorel.shakeit.feature.afteralarm.ui

import com.google.firebase.crashlytics.internal.settings.d_2
import com.syrorel.shakeit.feature.afteralarm.AfterAlarmActivityAlarmFactory
import dream.DreamInputIntentFactory
import myday.MyDayController
import kotlin.jvm.internal.FunctionReferenceImpl

internal class AfterAlarmDreamClick(
    travelAgent: AfterAlarmActivityAlarmFactory,
) : () -> Unit, FunctionReferenceImpl(
    0,
    travelAgent,
    AfterAlarmActivityAlarmFactory::class.java,
    "onPromptClick",
    "onPromptClick()V",
    0,
) {
    override fun invoke() {
        val factory = receiver as AfterAlarmActivityAlarmFactory
        val screenController = factory.screenController
        val activity = factory.activity
        // Close first, then refresh My Day, then launch dream input; no analytics event is logged
        // for this button.
        screenController.close()
        ((screenController.updaters as d_2).b as MyDayController).refresh()
        activity.startActivity(DreamInputIntentFactory.create(activity))
    }
}
