/*
 * Wraps a source Flow so that collecting it feeds every upstream value through one of four adapter
 * collectors, each built around the downstream collector. Kind 0 maps drink progress, 1 uses the
 * minus-one-cup mapper, 2 sleep segments, and every other value day counts.
 */
package com.syrorel.shakeit.data.drink.repository;


import com.syrorel.shakeit.data.sleep.repository.SleepSegmentFlowCollector;
import com.syrorel.shakeit.data.step.repository.DayCountFlowCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class DrinkSourceFlow implements Flow {
    public final Flow source;
    // Selects which collector collect() wraps around the downstream collector
    public final int kind;

    public DrinkSourceFlow(Flow sourceFlow, int kind) {
        this.kind = kind;
        source = sourceFlow;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        switch (kind) {
            case 0:
                DrinkProgressMapper progressMapper = new DrinkProgressMapper(collector);
                Object progressResult = source.collect(progressMapper, continuation);
                // Returns the suspension marker when the upstream collection suspends, so the
                // coroutine machinery resumes later. Otherwise completion is reported as Unit,
                // dropping the upstream result.
                return progressResult == CoroutineSingletons.COROUTINE_SUSPENDED ? progressResult : Unit.INSTANCE;
            case 1:
                MinusOneCupMapper minusOneCupMapper = new MinusOneCupMapper(collector);
                Object minusOneCupResult = source.collect(minusOneCupMapper, continuation);
                return minusOneCupResult == CoroutineSingletons.COROUTINE_SUSPENDED ? minusOneCupResult : Unit.INSTANCE;
            case 2:
                SleepSegmentFlowCollector sleepSegmentCollector = new SleepSegmentFlowCollector(collector);
                Object sleepSegmentResult = source.collect(sleepSegmentCollector, continuation);
                return sleepSegmentResult == CoroutineSingletons.COROUTINE_SUSPENDED ? sleepSegmentResult : Unit.INSTANCE;
            // Any kind outside 0 to 2, negative values included, falls through to the day-count
            // collector rather than failing.
            default:
                DayCountFlowCollector dayCountCollector = new DayCountFlowCollector(collector);
                Object dayCountResult = source.collect(dayCountCollector, continuation);
                return dayCountResult == CoroutineSingletons.COROUTINE_SUSPENDED ? dayCountResult : Unit.INSTANCE;
        }
    }
}
