/*
 * For each chosen date, collects that day's sleep record into the downstream collector through
 * SleepDurationCollector. invoke stays suspended for as long as the day's flow runs. The
 * surrounding flatMapLatest cancels it when the date changes, so records of an earlier date stop
 * reaching the collector.
 */
package com.syrorel.shakeit.v8.feature.sleep.main;

import com.syrorel.shakeit.v8.domain.sleep.usecase.SleepDurationCollector;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.datetime.LocalDate;

/**
 * The flatMapLatest block of SleepViewModel's daily sleep stream (Kotlin's inlined lambda class,
 * under the name the view model uses): a new date drops the previous date's sleep and follows
 * the chosen date's, as the SleepDuration that the duration and time streams read.
 */
public final class SleepViewModel$special$$inlined$flatMapLatest$2 implements Function3<Object, Object, Object, Object> {
    /**
     * The view model itself is held, and its sleepUseCase repository is reached anew at each
     * invoke.
     */
    public final SleepViewModel viewModel;

    public SleepViewModel$special$$inlined$flatMapLatest$2(final Continuation continuation, final SleepViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(final Object collector, final Object date, final Object continuation) {
        // The night's record reaches the duration and time streams as its length with its bed and
        // wake times.
        return ((Flow) viewModel.sleepUseCase.repository.getDaySleepFlow((LocalDate) date))
                .collect(new SleepDurationCollector((FlowCollector) collector), (Continuation) continuation);
    }
}
