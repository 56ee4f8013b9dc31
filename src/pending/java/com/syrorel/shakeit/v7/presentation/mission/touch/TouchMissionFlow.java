/*
 * Wraps an upstream flow so that collecting it passes values through a touch-specific collector
 * that holds the view model. Kind 0 uses TouchPrimaryCollector and any other kind uses
 * TouchSecondaryCollector. The downstream collector goes into that wrapper, so this class never
 * emits on its own.
 */
package com.syrorel.shakeit.v7.presentation.mission.touch;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.X0_2;

public final class TouchMissionFlow implements Flow {
    public final int kind;
    public final X0_2 source;
    public final TouchMissionViewModel viewModel;

    public TouchMissionFlow(X0_2 source, TouchMissionViewModel touchMissionViewModel, int kind) {
        this.kind = kind;
        this.source = source;
        this.viewModel = touchMissionViewModel;
    }

    // Collects the source through the collector chosen by the kind; returns Unit unless suspended.
    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        switch (this.kind) {
            case 0:
                Object primaryResult = this.source.collect(new TouchPrimaryCollector(collector, this.viewModel), continuation);
                // A completed collect may return any value, and it is replaced by Unit.INSTANCE.
                // The suspension marker is returned unchanged so the caller's coroutine can resume
                // later.
                if (primaryResult != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return primaryResult;
            default:
                Object secondaryResult = this.source.collect(new TouchSecondaryCollector(collector, this.viewModel), continuation);
                if (secondaryResult != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return secondaryResult;
        }
    }
}
