package com.syrorel.shakeit.feature.afteralarm.ui

import com.google.firebase.crashlytics.internal.settings.d_2
import com.syrorel.shakeit.common.analytics.ButtonName
import com.syrorel.shakeit.common.analytics.ScreenName
import com.syrorel.shakeit.analytics.ShakeItAnalyticsClient
import com.syrorel.shakeit.feature.afteralarm.AfterAlarmAdBindings
import drink.DrinkIntentFactory
import myday.MyDayController
import tasks.MyDayUpdateTask
import kotlin.jvm.internal.FunctionReferenceImpl

internal class AfterAlarmDrinkClick(
    navActions: AfterAlarmAdBindings,
) : () -> Unit, FunctionReferenceImpl(
    0,
    navActions,
    AfterAlarmAdBindings::class.java,
    "onClick",
    "onClick()V",
    0,
) {
    override fun invoke() {
        val bindings = receiver as AfterAlarmAdBindings
        (bindings.analytics as ShakeItAnalyticsClient).logButtonClick(
            ScreenName.AfterAlarm.value,
            ButtonName.DrinkButton.value,
        )
        val screenController = bindings.screenController
        val activity = bindings.activity
        screenController.close()
        // My Day is reached through the b slot of the screen's updaters, which must hold a
        // MyDayController.
        val myDay = (screenController.updaters as d_2).b as MyDayController
        // Runs a My Day update under the "my_day" key with argument 0 before the drink screen
        // opens.
        myDay.updater.update("my_day", MyDayUpdateTask(myDay, 0))
        activity.startActivity(DrinkIntentFactory.create(activity))
    }
}
