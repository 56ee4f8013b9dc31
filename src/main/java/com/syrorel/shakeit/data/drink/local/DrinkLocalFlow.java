/*
 * Adapts a preference data stream into a Flow whose collection runs each upstream value through
 * one of two collectors, each built around the downstream collector and the preferences store.
 * Kind 0 uses the goal collector, and any other kind uses the one-cup collector.
 */
package com.syrorel.shakeit.data.drink.local;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class DrinkLocalFlow implements Flow {
    public final Flow source;
    public final DrinkPreferencesStore localDataStore;
    // Selects which collector collect() wraps around the downstream collector
    public final int kind;

    public DrinkLocalFlow(Flow sourceFlow, DrinkPreferencesStore dataStore, int kind) {
        this.kind = kind;
        source = sourceFlow;
        localDataStore = dataStore;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        switch (kind) {
            case 0:
                GoalMlFlowCollector goalMlCollector = new GoalMlFlowCollector(collector, localDataStore);
                Object collectionResult = source.collect(goalMlCollector, continuation);
                return collectionResult == CoroutineSingletons.COROUTINE_SUSPENDED ? collectionResult : Unit.INSTANCE;
            default:
                OneCupMlFlowCollector oneCupCollector = new OneCupMlFlowCollector(collector, localDataStore);
                Object oneCupResult = source.collect(oneCupCollector, continuation);
                return oneCupResult == CoroutineSingletons.COROUTINE_SUSPENDED ? oneCupResult : Unit.INSTANCE;
        }
    }
}
