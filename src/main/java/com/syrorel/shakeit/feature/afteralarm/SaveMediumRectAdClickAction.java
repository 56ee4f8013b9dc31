/*
 * Saves a medium-rectangle ad click for one AfterAlarmAdViewModel: invoke starts a coroutine in
 * that view model's scope to store the click timestamp and returns Unit without waiting for it.
 * saveMediumRectAdClick builds and invokes one per click.
 */
package com.syrorel.shakeit.feature.afteralarm;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SaveMediumRectAdClickAction implements Function0 {
    public final AfterAlarmAdViewModel viewModel;

    public SaveMediumRectAdClickAction(AfterAlarmAdViewModel afterAlarmAdViewModel) {
        this.viewModel = afterAlarmAdViewModel;
    }

    @Override
    public final Object invoke() {
        AfterAlarmAdViewModel viewModel = this.viewModel;
        // EmptyCoroutineContext adds no elements, so dispatcher and job come from viewModelScope()
        // alone.
        BuildersKt.launch(viewModel.viewModelScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> AfterAlarmAdViewModelPerformSaveMediumRectangleAdClickTimestampKt.performSaveMediumRectangleAdClickTimestamp(viewModel, continuation));
        return Unit.INSTANCE;
    }
}
