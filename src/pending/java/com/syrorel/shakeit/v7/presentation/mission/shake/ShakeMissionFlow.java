/*
 * Wraps an upstream flow so that collecting it routes values through a shake-specific collector
 * that holds the view model. Kind 0 uses ShakePrimaryCollector and any other kind uses
 * ShakeSecondaryCollector. The downstream collector is handed to that wrapper, so this class
 * itself never emits anything.
 */
package com.syrorel.shakeit.v7.presentation.mission.shake;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.X0_2;

public final class ShakeMissionFlow implements Flow {
    public final int kind;
    public final X0_2 source;
    public final ShakeMissionViewModel viewModel;

    public ShakeMissionFlow(X0_2 source, ShakeMissionViewModel shakeMissionViewModel, int kind) {
        this.kind = kind;
        this.source = source;
        this.viewModel = shakeMissionViewModel;
    }

    // Collects the source through the collector chosen by the kind; returns Unit unless suspended.
    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        switch (this.kind) {
            case 0:
                Object primaryResult = this.source.collect(new ShakePrimaryCollector(collector, this.viewModel), continuation);
                // A finished collect may return any value, and it is normalised to Unit.INSTANCE.
                // The suspension marker is passed back unchanged so the caller's coroutine can
                // resume later.
                if (primaryResult != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return primaryResult;
            default:
                Object secondaryResult = this.source.collect(new ShakeSecondaryCollector(collector, this.viewModel), continuation);
                if (secondaryResult != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return secondaryResult;
        }
    }
}
