/*
 * Same pattern as the reward-use-case KindSwitchFlow with fewer wrappers: kind 0 wraps the
 * downstream collector in AdUnitIdFlow, kind 1 in AdSizeStateFlow, and any other value in
 * NonNullFlagCollector. Here the after-alarm ad view model builds kind 0 over its ad-state flow,
 * and the screen view model builds kind 1 over the day's drink amounts.
 */
package com.syrorel.shakeit.feature.afteralarm;

import com.syrorel.shakeit.v7.presentation.shop.NonNullFlagCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/* Wraps the downstream collector in the mapper selected by kind before collecting the upstream. */
public final class AfterAlarmKindSwitchFlow implements Flow {
    public final int kind;
    public final Flow upstream;

    public AfterAlarmKindSwitchFlow(Flow flatMapFlow, int i) {
        this.kind = i;
        this.upstream = flatMapFlow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        switch (this.kind) {
            case 0:
                {
                    AdUnitIdFlow adUnitIdFlow = new AdUnitIdFlow(flowCollector);
                    Object objCollect = this.upstream.collect(adUnitIdFlow, continuation);
                    // As in every branch, a COROUTINE_SUSPENDED result is passed up so the caller
                    // suspends; any other result becomes Unit.
                    return objCollect != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : objCollect;
                }
            case 1:
                {
                    AdSizeStateFlow adSizeStateFlow = new AdSizeStateFlow(flowCollector);
                    Object objCollect2 = this.upstream.collect(adSizeStateFlow, continuation);
                    return objCollect2 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : objCollect2;
                }
            // Catch-all: any kind other than 0 or 1, negatives included, lands here.
            default:
                {
                    NonNullFlagCollector shopStateFlow = new NonNullFlagCollector(flowCollector);
                    Object objCollect3 = this.upstream.collect(shopStateFlow, continuation);
                    return objCollect3 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : objCollect3;
                }
        }
    }
}
