/*
 * Two-argument callback that renders the sleep list content. Given a composer as its first
 * argument, it forwards the captured state, state provider, ad option, reward status, dependencies
 * and snackbar host state to SleepListContent and returns Unit.
 */
package com.syrorel.shakeit.v8.feature.sleeplist.main;

import androidx.compose.material3.SnackbarHostState;

import com.syrorel.shakeit.core.admob.BannerAdOption;
import functions.BiCallback;
import kotlin.Unit;

public final class SleepListScreenContent implements BiCallback {

    public final SleepListState uiState;
    public final SleepListStateProvider sleepListSource;
    public final BannerAdOption adController;
    public final RewardStatus rewardState;
    public final SleepListDependencies dependencies;
    /**
     * Despite its name, this holds the snackbar host state handed on to the content.
     */
    public final SnackbarHostState theme;

    public SleepListScreenContent(SleepListState uiState, SleepListStateProvider sleepListSource,
            BannerAdOption adController, RewardStatus rewardState, SleepListDependencies dependencies, SnackbarHostState theme,
            int flags) {
        this.uiState = uiState;
        this.sleepListSource = sleepListSource;
        this.adController = adController;
        this.rewardState = rewardState;
        this.dependencies = dependencies;
        this.theme = theme;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        // Only the first argument is read, cast to the composer; the captured values are passed in
        // a fixed order.
        SleepListScreenKt.SleepListContent(
            uiState,
            sleepListSource,
            adController,
            rewardState,
            dependencies,
            theme,
            (androidx.compose.runtime.Composer) o,
            androidx.compose.runtime.y_2.K(196609)
        );
        return Unit.INSTANCE;
    }
}
