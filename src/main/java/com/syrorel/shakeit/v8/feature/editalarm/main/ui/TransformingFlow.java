/*
 * Flow that adapts the consent source flow. Collecting it collects consentFlow through a wrapper
 * around the downstream collector: AlarmWidgetStateCollector for kind 0 and AlarmWidgetStateMapper
 * for every other kind.
 */
package com.syrorel.shakeit.v8.feature.editalarm.main.ui;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class TransformingFlow implements kotlinx.coroutines.flow.Flow {
    public final int kind;
    public final com.syrorel.shakeit.core.consent.SourceFlow consentFlow;

    public TransformingFlow(com.syrorel.shakeit.core.consent.SourceFlow sourceFlow, int i) {
        this.kind = i;
        this.consentFlow = sourceFlow;
    }

    @Override // kotlinx.coroutines.flow.Flow
    public final Object collect(kotlinx.coroutines.flow.FlowCollector collector, kotlin.coroutines.Continuation continuation) {
        switch (this.kind) {
            case 0: {
                Object collect = this.consentFlow.collect(new AlarmWidgetStateCollector(collector), continuation);
                // Passing COROUTINE_SUSPENDED back tells the caller that collection will resume
                // later through the continuation; any other result means upstream collection
                // finished, so Unit is returned.
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            }
            default: {
                Object collect = this.consentFlow.collect(new AlarmWidgetStateMapper(collector), continuation);
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            }
        }
    }
}
