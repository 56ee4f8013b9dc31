/*
 * Maps each button on the drink screen to one action, chosen by an integer kind fixed at
 * construction. Kinds 0 and 1 start coroutines in the view model's scope that lower or raise the
 * drink count. Kind 2 closes the screen. Kinds 3 and 5 open an input screen only once the matching
 * view-model flow holds a value. The remaining kinds start the summary, notification-setting or
 * unit-input screens.
 */
package com.syrorel.shakeit.v7.presentation.drink;

import android.content.Intent;

import model.LiquidVolume;

import com.syrorel.shakeit.v7.presentation.drink.input.DrinkInputActivity;
import com.syrorel.shakeit.v7.presentation.drink.unitinput.DrinkUnitInputActivity;
import com.syrorel.shakeit.v7.presentation.drinksummary.DrinkSummaryActivity;
import com.syrorel.shakeit.v7.presentation.notificationsetting.NotificationSettingActivity;

import functions.UnitAction;

import kotlin.Unit;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class DrinkClickAction implements UnitAction {
    public final int kind;
    public final DrinkActivity activity;

    public DrinkClickAction(DrinkActivity drinkActivity, int kind) {
        this.kind = kind;
        this.activity = drinkActivity;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        // Every branch returns the same Unit instance, which the action contract requires as its
        // Object result.
        Unit unit = Unit.INSTANCE;
        DrinkActivity drinkActivity = this.activity;
        switch (kind) {
            case 0:
                {
                    int defaultId = DrinkActivity.DEFAULT_ID;
                    DrinkViewModel viewModel = drinkActivity.getViewModel();
                    // The coroutine is bound to the view model's scope rather than the activity,
                    // and it starts immediately under CoroutineStart.DEFAULT with no added
                    // context.
                    BuildersKt.launch(viewModel.scope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> DrinkViewModelPerformKt.performMinusDrink(viewModel, continuation));
                    return unit;
                }
            case 1:
                {
                    int defaultId = DrinkActivity.DEFAULT_ID;
                    DrinkViewModel viewModel = drinkActivity.getViewModel();
                    // This mirrors kind 0 but calls performPlusDrink.
                    BuildersKt.launch(viewModel.scope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> DrinkViewModelPerformKt.performPlusDrink(viewModel, continuation));
                    return unit;
                }
            case 2:
                drinkActivity.finish();
                return unit;
            case 3:
                {
                    int defaultId = DrinkActivity.DEFAULT_ID;
                    // unitFlow starts as null, so a tap before the repository emits a cup size
                    // does nothing.
                    LiquidVolume liquidVolume = (LiquidVolume) drinkActivity.getViewModel().unitFlow.getValue();
                    if (liquidVolume != null) {
                        int inputId = DrinkInputActivity.DEFAULT_ID;
                        // The Intent built by E is given the cup size and the flag true, while
                        // kind 5 passes false, so one input screen serves both cases.
                        drinkActivity.startActivity(android.support.v4.media.session.b_2.E(drinkActivity, liquidVolume, true));
                    }
                    return unit;
                }
            case 4:
                {
                    drinkActivity.startActivity(new Intent(drinkActivity, DrinkSummaryActivity.class));
                    return unit;
                }
            case 5:
                {
                    int defaultId = DrinkActivity.DEFAULT_ID;
                    // todayDrinks also starts as null and is only shared while subscribed, so this
                    // click is ignored until a value has arrived.
                    LiquidVolume liquidVolume = (LiquidVolume) drinkActivity.getViewModel().todayDrinks.getValue();
                    if (liquidVolume != null) {
                        int inputId = DrinkInputActivity.DEFAULT_ID;
                        drinkActivity.startActivity(android.support.v4.media.session.b_2.E(drinkActivity, liquidVolume, false));
                    }
                    return unit;
                }
            case 6:
                {
                    drinkActivity.startActivity(new Intent(drinkActivity, NotificationSettingActivity.class));
                    return unit;
                }
            default:
                {
                    // Kind 7 and any higher or negative kind land here, and flag 65536 is added to
                    // the intent.
                    drinkActivity.startActivity(new Intent(drinkActivity, DrinkUnitInputActivity.class).addFlags(65536));
                    return unit;
                }
        }
    }
}
