/*
 * Bound click handler that navigates the NavController in the a slot of the alarmRepository's d_2
 * nav holder to the "sleep" route with NavOptionsLambda(1), then logs an AfterAlarm SleepButton
 * event. Unlike the drink and step handlers, it closes nothing and starts no activity, and it logs
 * after navigating rather than before.
 */
package com.syrorel.shakeit.feature.afteralarm.ui

import com.google.firebase.crashlytics.internal.settings.d_2
import com.syrorel.shakeit.common.analytics.ButtonName
import com.syrorel.shakeit.common.analytics.ScreenName
import com.syrorel.shakeit.analytics.ShakeItAnalyticsClient
import com.syrorel.shakeit.feature.afteralarm.AfterAlarmAdFactory
import navoptions.NavOptionsLambda
import androidx.navigation.NavController
import kotlin.jvm.internal.FunctionReferenceImpl

internal class AfterAlarmSleepClick(
    hotelManager: AfterAlarmAdFactory,
) : () -> Any?, FunctionReferenceImpl(
    0,
    hotelManager,
    AfterAlarmAdFactory::class.java,
    "onClick",
    "onClick()V",
    0,
) {
    override fun invoke() {
        val factory = receiver as AfterAlarmAdFactory
        ((factory.alarmRepository.navHolder as d_2).a as NavController)
            .navigate("sleep", NavOptionsLambda(1))
        (factory.adRepository as ShakeItAnalyticsClient).logEvent(
            ScreenName.AfterAlarm.value,
            ButtonName.SleepButton.value,
        )
    }
}
