package com.syrorel.shakeit.v8.feature.sleep.main;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.datetime.LocalDate;

/**
 * The flatMapLatest block of SleepViewModel's daily sleep stream (Kotlin's inlined lambda class,
 * under the name the view model uses): a new date drops the previous date's sleep and follows
 * the chosen date's.
 */
public final class SleepViewModel$special$$inlined$flatMapLatest$2 implements Function3<Object, Object, Object, Object> {
    public final SleepViewModel viewModel;

    public SleepViewModel$special$$inlined$flatMapLatest$2(final Continuation continuation, final SleepViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(final Object collector, final Object date, final Object continuation) {
        return FlowKt.emitAll((FlowCollector) collector, viewModel.sleepUseCase.repository.getDaySleepFlow((LocalDate) date), (Continuation) continuation);
    }
}
