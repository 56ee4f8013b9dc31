/*
 * Wraps an upstream Flow and, on collection, forwards its emissions through one of two collectors
 * chosen by mode. Both collectors receive the downstream collector and the repository, and the
 * choice is fixed at construction.
 */
package com.syrorel.shakeit.data.alarm.repository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class AlarmFlow implements Flow {

    // Selects the collector: 0 sorts by remaining time, anything else picks the nearest morning call.
    public final int mode;
    public final Flow upstream;
    /**
     * Repository handed to whichever collector mode selects.
     */
    public final AlarmRepositoryImpl transform;

    public AlarmFlow(Flow upstream, AlarmRepositoryImpl alarmRepositoryImpl, int mode) {
        this.mode = mode;
        this.upstream = upstream;
        this.transform = alarmRepositoryImpl;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                // Passes COROUTINE_SUSPENDED through when upstream suspends, so the caller resumes
                // later; otherwise collection has finished and Unit is returned.
                Object result = this.upstream.collect(new RemainTimeSortCollector(collector, this.transform), continuation);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
            default:
                Object result2 = this.upstream.collect(new MorningCallNearestCollector(collector, this.transform), continuation);
                return result2 == CoroutineSingletons.COROUTINE_SUSPENDED ? result2 : unit;
        }
    }
}
