/*
 * Restart callback for two composables. It keeps up to eight arguments as plain Objects, and kind
 * chooses which call to replay when the Compose runtime invokes it with a Composer. Kind 0 replays
 * AppNavHost, and any other kind replays MyDayScaffold. Argument types are checked only by the
 * casts in invoke, so arguments that do not match the kind fail with ClassCastException.
 */
package com.syrorel.shakeit.app.navigation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import com.syrorel.shakeit.core.admob.BannerAdOption;
import com.syrorel.shakeit.core.admob.NativeAdOption;
import com.syrorel.shakeit.v8.feature.myday.AdState;
import com.syrorel.shakeit.v8.feature.myday.MyDayMarker;
import com.syrorel.shakeit.v8.feature.myday.MyDayModule;
import com.syrorel.shakeit.v8.feature.myday.MyDayScreenKt;
import com.syrorel.shakeit.v8.feature.myday.RewardState;
import com.syrorel.shakeit.v8.feature.myday.StepState;

import kotlin.Unit;

import androidx.navigation.NavHostController;

public final class NavHostContentLambda implements Function2 {
    public final int kind;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public final Object arg5;
    public final Object arg6;
    public final Object arg7;
    public final Object arg8;

    public NavHostContentLambda(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6,
            Object arg7, Object arg8, int changed, int kind) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.arg5 = arg5;
        this.arg6 = arg6;
        this.arg7 = arg7;
        this.arg8 = arg8;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The runtime's second argument is never read; each branch supplies its own changed value.
        switch (this.kind) {
            case 0:
                {
                    // This order matches AppNavHost's own registration: controller, modifier,
                    // alignment, enter, exit, pop enter, pop exit, builder.
                    NavHostController navController = (NavHostController) arg1;
                    Modifier modifier = (Modifier) arg2;
                    Alignment alignment = (Alignment) arg3;
                    Function1 enter = (Function1) arg4;
                    Function1 exit = (Function1) arg5;
                    Function1 popEnter = (Function1) arg6;
                    Function1 popExit = (Function1) arg7;
                    Function1 builder = (Function1) arg8;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    NavigationComposeKt.AppNavHost(navController, modifier, alignment, enter, exit, popEnter, popExit,
                            builder, composer, androidx.compose.runtime.y_2.K(49));
                    break;
                }
            default:
                {
                    // The constructor order differs from MyDayScaffold's parameter order. For
                    // example, arg1 (the module) is passed seventh and arg4 (the banner option)
                    // fifth. When adding or moving an argument, keep the creator's order and this
                    // call in step.
                    MyDayModule module = (MyDayModule) arg1;
                    AdState adState = (AdState) arg2;
                    StepState stepState = (StepState) arg3;
                    BannerAdOption bannerAdOption = (BannerAdOption) arg4;
                    NativeAdOption nativeAdOption = (NativeAdOption) arg5;
                    MyDayMarker marker = (MyDayMarker) arg6;
                    RewardState rewardState = (RewardState) arg7;
                    SnackbarHostState material = (SnackbarHostState) arg8;
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    MyDayScreenKt.MyDayScaffold(adState, stepState, marker, nativeAdOption, bannerAdOption, rewardState,
                            module, material, composer, androidx.compose.runtime.y_2.K(12582913));
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
