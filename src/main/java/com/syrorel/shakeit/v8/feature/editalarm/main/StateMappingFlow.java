/*
 * Wraps a source flow and, on each collect, places a per-kind collector between it and the
 * downstream collector. That collector converts each value before passing it on. The kind is fixed
 * at construction, and any kind other than 0 to 4 uses FlagWrappingCollector. The flow stays cold:
 * nothing runs until collect is called, and each collect builds a fresh wrapper.
 */
package com.syrorel.shakeit.v8.feature.editalarm.main;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The alarm editor's field flows as their UI states, one mapping per kind: 0 the label, 1 the
 * home button protection, 2 the selected days, 3 the mission, 4 the alarm tone switch, 5 the
 * vibration switch.
 */
public final class StateMappingFlow implements Flow {
    public final Flow source;
    public final int kind;

    public StateMappingFlow(Flow source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        FlowCollector mapped;
        // Example: kind 2 wraps the downstream in a SetWrappingCollector, while kind 7 falls to
        // the default just like 5.
        switch (kind) {
            case 0:
                mapped = new SpecialStringCollector(collector);
                break;
            case 1:
                mapped = new SpecialBooleanCollector(collector);
                break;
            case 2:
                mapped = new SetWrappingCollector(collector);
                break;
            case 3:
                mapped = new MissionWrappingCollector(collector);
                break;
            case 4:
                mapped = new BooleanWrappingCollector(collector);
                break;
            default:
                mapped = new FlagWrappingCollector(collector);
                break;
        }
        Object result = source.collect(mapped, continuation);
        // When the source's collect suspends, it returns the suspension marker, which must go back
        // up so the caller suspends. A finished collect reports Unit.
        return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
    }
}
