/*
 * Bound click handler that closes the wrapped factory's alarmRepository, refreshes the
 * DialogResultHandler in the b slot of its d_2 nav holder, and starts the screen from
 * DreamInputIntentFactory, in that order. Unlike the drink, step and ad-remove handlers, it logs
 * no analytics event before acting.
 */
package com.syrorel.shakeit.feature.afteralarm.ui

import com.google.firebase.crashlytics.internal.settings.d_2
import com.syrorel.shakeit.feature.afteralarm.AfterAlarmActivityAlarmFactory
import dream.DreamInputIntentFactory
import app.ui.DialogResultHandler
import kotlin.jvm.internal.FunctionReferenceImpl

internal class AfterAlarmDreamClick(
    travelAgent: AfterAlarmActivityAlarmFactory,
) : () -> Any?, FunctionReferenceImpl(
    0,
    travelAgent,
    AfterAlarmActivityAlarmFactory::class.java,
    "onPromptClick",
    "onPromptClick()V",
    0,
) {
    override fun invoke() {
        val factory = receiver as AfterAlarmActivityAlarmFactory
        val screenController = factory.alarmRepository
        val activity = factory.activity
        screenController.close()
        ((screenController.navHolder as d_2).b as DialogResultHandler).refresh()
        activity.startActivity(DreamInputIntentFactory.create(activity))
    }
}
