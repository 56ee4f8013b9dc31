/*
 * Runs the button handlers of the pay option selection screen, and kind picks one of five
 * branches. Kind 0 logs a ticket button event and launches the view model's affordability check.
 * Kind 1 logs an ad button event, returns PayOption.RewardedAd as an OK result and closes the
 * screen. Kind 2 only closes, kind 3 opens the shop and clears the loading flag, and any other
 * kind only clears the loading flag. Every branch returns Unit.
 */
package com.syrorel.shakeit.v7.presentation.selectpayoption;

import android.content.Intent;

import com.syrorel.shakeit.common.analytics.ButtonName;
import com.syrorel.shakeit.common.analytics.ScreenName;
import com.syrorel.shakeit.v7.data.model.PayOption;
import com.syrorel.shakeit.v7.presentation.shop.ShopActivity;

import kotlin.Unit;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;

import functions.UnitAction;

public final class SelectPayOptionAction implements UnitAction {
    public final SelectPayOptionActivity activity;
    public final int kind;

    public SelectPayOptionAction(SelectPayOptionActivity selectPayOptionActivity, int i) {
        this.kind = i;
        this.activity = selectPayOptionActivity;
    }

    @Override // functions.UnitAction
    public final Object invoke() {
        SelectPayOptionActivity selectPayOptionActivity;
        switch (this.kind) {
            case 0: {
                selectPayOptionActivity = this.activity;
                selectPayOptionActivity.getAnalyticsClient().logEvent(ScreenName.PayOptionSelect.getValue(), ButtonName.PayAsTicketButton.getValue());
                SelectPayOptionViewModel viewModel = selectPayOptionActivity.getViewModel();
                // The check runs in the view model's scope, so invoke returns before the check
                // finishes.
                BuildersKt.launch(viewModel.scope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SelectPayOptionViewModel$checkAffordable$1(viewModel, null));
                break;
            }
            case 1:
                selectPayOptionActivity = this.activity;
                selectPayOptionActivity.getAnalyticsClient().logEvent(ScreenName.PayOptionSelect.getValue(), ButtonName.PayAsAdButton.getValue());
                // Result code -1 is Activity.RESULT_OK. The chosen option travels under the
                // EXTRA_RESULT key, where the caller reads it from the returned Intent.
                selectPayOptionActivity.setResult(-1, new Intent().putExtra("EXTRA_RESULT", PayOption.RewardedAd));
                selectPayOptionActivity.finish();
                break;
            case 2:
                selectPayOptionActivity = this.activity;
                selectPayOptionActivity.finish();
                break;
            case 3: {
                selectPayOptionActivity = this.activity;
                int defaultValue = ShopActivity.$stable;
                // The shop is started first and this screen is not finished, so it stays in the
                // back stack under the shop with loadingFlag reset to false.
                selectPayOptionActivity.startActivity(new Intent(selectPayOptionActivity, ShopActivity.class));
                SelectPayOptionActivity.Companion payOptionLauncher = SelectPayOptionActivity.Companion;
                MutableStateFlow loadingFlag = selectPayOptionActivity.getViewModel().loadingFlag;
                Boolean bool = Boolean.FALSE;
                loadingFlag.getClass();
                // Writing false to loadingFlag also updates isLoading, the read-only view of the
                // same flow in the view model.
                loadingFlag.setValue(bool);
                break;
            }
            default: {
                selectPayOptionActivity = this.activity;
                SelectPayOptionActivity.Companion payOptionLauncher = SelectPayOptionActivity.Companion;
                MutableStateFlow loadingFlag = selectPayOptionActivity.getViewModel().loadingFlag;
                Boolean bool = Boolean.FALSE;
                loadingFlag.getClass();
                // This fallback branch does the same reset without opening anything, for any kind
                // other than 0 to 3.
                loadingFlag.setValue(bool);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
