/*
 * Turns one upstream flow into a differently shaped flow by choosing, on every collect call, which
 * collector wrapper stands between the upstream and the downstream collector. The constructor's
 * kind is the only selector: 0 picks AlarmListRewardTakenFilterCollector, 1
 * ShopRewardTakenFilterCollector, 2 AdIdMapCollector, 3 MyDayAdLoadMapper, and any other value
 * AdStateMapper. A new wrapper is made per collect, so one instance can serve several collectors,
 * each starting its own upstream collection.
 */
package com.syrorel.shakeit.domain.reward.usecase;

import com.syrorel.shakeit.feature.alarmlist.presentation.AdIdMapCollector;
import com.syrorel.shakeit.v8.feature.myday.MyDayAdLoadMapper;
import com.syrorel.shakeit.v8.feature.sleeplist.main.AdStateMapper;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/* Wraps the downstream collector in the mapper selected by kind before collecting the upstream. */
public final class KindSwitchFlow implements Flow {
    /**
     * Fixed for the instance's life; negative values and values above 3 all reach the default
     * branch.
     */
    public final int kind;
    public final Flow upstream;

    public KindSwitchFlow(Flow coldFlow, int i) {
        this.kind = i;
        this.upstream = coldFlow;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        switch (this.kind) {
            case 0:
                {
                    AlarmListRewardTakenFilterCollector flowCollectorShiftValue = new AlarmListRewardTakenFilterCollector(flowCollector);
                    Object objCollect = this.upstream.collect(flowCollectorShiftValue, continuation);
                    // The upstream's result is returned as is only when it is COROUTINE_SUSPENDED,
                    // so the caller suspends as well; any other result means collection has
                    // finished and is reported as Unit. The same rule repeats in every branch.
                    return objCollect != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : objCollect;
                }
            case 1:
                {
                    ShopRewardTakenFilterCollector nonDeletedChatsFlow = new ShopRewardTakenFilterCollector(flowCollector);
                    Object objCollect2 = this.upstream.collect(nonDeletedChatsFlow, continuation);
                    return objCollect2 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : objCollect2;
                }
            case 2:
                {
                    AdIdMapCollector alarmListRewardTakenCollector = new AdIdMapCollector(flowCollector);
                    Object objCollect3 = this.upstream.collect(alarmListRewardTakenCollector, continuation);
                    return objCollect3 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : objCollect3;
                }
            case 3:
                {
                    MyDayAdLoadMapper myDayAdLoadMapper = new MyDayAdLoadMapper(flowCollector);
                    Object objCollect4 = this.upstream.collect(myDayAdLoadMapper, continuation);
                    return objCollect4 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : objCollect4;
                }
            default:
                {
                    AdStateMapper sleepListRewardTakenCollector = new AdStateMapper(flowCollector);
                    Object objCollect5 = this.upstream.collect(sleepListRewardTakenCollector, continuation);
                    return objCollect5 != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : objCollect5;
                }
        }
    }
}
