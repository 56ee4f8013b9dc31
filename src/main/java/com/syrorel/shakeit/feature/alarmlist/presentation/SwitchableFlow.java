/*
 * Wraps a source flow and, on collect, passes the source's values through one of two collectors
 * chosen by variant before they reach the downstream collector. A new wrapping collector is made
 * for each collect call.
 */
package com.syrorel.shakeit.feature.alarmlist.presentation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SwitchableFlow implements kotlinx.coroutines.flow.Flow {
    /**
     * 0 selects NextAlarmTimeCollector, and any other value selects AlarmListSortCollector.
     */
    public final int variant;
    public final kotlinx.coroutines.flow.Flow source;

    public SwitchableFlow(kotlinx.coroutines.flow.Flow source, int variant) {
        this.variant = variant;
        this.source = source;
    }

    // The variant selects which collector transforms the upstream values.
    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector collector, kotlin.coroutines.Continuation continuation) {
        // Only 0 is matched exactly, so 1, as AlarmListViewModel passes, and any other value all
        // take the default branch.
        switch (variant) {
            case 0:
                {
                    NextAlarmTimeCollector observeCollector = new NextAlarmTimeCollector(collector);
                    Object result = source.collect(observeCollector, continuation);
                    // If the source suspended, the COROUTINE_SUSPENDED marker is passed up so the
                    // caller resumes later; otherwise collection has finished and Unit is
                    // returned.
                    return result != CoroutineSingletons.COROUTINE_SUSPENDED ? kotlin.Unit.INSTANCE : result;
                }
            default:
                {
                    AlarmListSortCollector saveCollector = new AlarmListSortCollector(collector);
                    Object result = source.collect(saveCollector, continuation);
                    return result != CoroutineSingletons.COROUTINE_SUSPENDED ? kotlin.Unit.INSTANCE : result;
                }
        }
    }
}
