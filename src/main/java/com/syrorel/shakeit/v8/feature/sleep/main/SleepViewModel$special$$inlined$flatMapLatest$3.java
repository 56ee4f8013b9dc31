/*
 * For each value of whether an API key is set, chooses which dream state flow the surrounding
 * flatMapLatest follows. With a key, it observes today's dreams and maps each value to
 * TodayDreamUiState, which is true when the value is non-null. Without a key, it emits
 * NoDreamUiState once.
 */
package com.syrorel.shakeit.v8.feature.sleep.main;

import com.syrorel.shakeit.v8.domain.sleep.usecase.SleepAnalysisUseCase;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;
import util.AttributeUtils;

/**
 * The flatMapLatest block of SleepViewModel's dream stream (Kotlin's inlined lambda class, under
 * the name the view model uses): with an API key for the dream interpreter, whether today's dream
 * is in; without one there is no dream to show.
 */
public final class SleepViewModel$special$$inlined$flatMapLatest$3 implements Function3<Object, Object, Object, Object> {
    /**
     * Supplies the dream repository that is observed while a key is set.
     */
    public final SleepAnalysisUseCase dreamAnalysis;

    public SleepViewModel$special$$inlined$flatMapLatest$3(final Continuation continuation, final SleepAnalysisUseCase dreamAnalysis) {
        this.dreamAnalysis = dreamAnalysis;
    }

    @Override
    public Object invoke(final Object collector, final Object hasApiKey, final Object continuation) {
        // today() is read once per key value, so a flow started before midnight keeps observing
        // that day until the key flag emits again.
        final Flow dream = (Boolean) hasApiKey
                ? FlowKt.map(dreamAnalysis.repository.observeDreams(AttributeUtils.today()), (value, c) -> new TodayDreamUiState(value != null))
                : FlowKt.flowOf(NoDreamUiState.INSTANCE);
        return FlowKt.emitAll((FlowCollector) collector, dream, (Continuation) continuation);
    }
}
