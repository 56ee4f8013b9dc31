package com.syrorel.shakeit.feature.afteralarm.ui

import com.google.firebase.crashlytics.internal.settings.d_2
import com.syrorel.shakeit.common.analytics.ButtonName
import com.syrorel.shakeit.common.analytics.ScreenName
import com.syrorel.shakeit.analytics.ShakeItAnalyticsClient
import com.syrorel.shakeit.feature.afteralarm.AfterAlarmAdFactory
import com.syrorel.shakeit.v7.presentation.common.CommonUpdateAction
import updates.KeyedUpdater
import kotlin.jvm.internal.FunctionReferenceImpl

internal class AfterAlarmSleepClick(
    hotelManager: AfterAlarmAdFactory,
) : () -> Unit, FunctionReferenceImpl(
    0,
    hotelManager,
    AfterAlarmAdFactory::class.java,
    "onClick",
    "onClick()V",
    0,
) {
    override fun invoke() {
        val factory = receiver as AfterAlarmAdFactory
        ((factory.screenController.updaters as d_2).a as KeyedUpdater)
            .update("sleep", CommonUpdateAction(1))
        (factory.analytics as ShakeItAnalyticsClient).logButtonClick(
            ScreenName.AfterAlarm.value,
            ButtonName.SleepButton.value,
        )
    }
}
