/*
 * Wraps a MutableStateFlow so that each collection sends its values through one of six collector
 * types, chosen by an integer kind and each given the PermissionRepositoryImpl. collect builds the
 * chosen collector around the downstream collector and collects the upstream into it. It then
 * passes back the coroutine suspension marker, or returns Unit once collection has finished. Kinds
 * 0 to 4 pick fixed collectors, and any other value picks CanScheduleExactAlarmCollector.
 */
package com.syrorel.shakeit.data.permission.repository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class PermissionFlow implements Flow {
    public final int kind;
    public final Flow upstream;
    public final PermissionRepositoryImpl source;

    /**
     * The kind is stored without a range check. Only the values 0 to 4 select a specific branch in
     * collect.
     */
    public PermissionFlow(MutableStateFlow upstreamFlow, PermissionRepositoryImpl permissionRepositoryImpl, int i) {
        this.kind = i;
        this.upstream = upstreamFlow;
        this.source = permissionRepositoryImpl;
    }

    /**
     * A new collector is built on every call, so concurrent collections of the same instance do
     * not share collector state.
     */
    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        Object obj;
        // The kind selects which collector wraps the upstream values.
        switch (this.kind) {
            case 0:
                AlarmFireChannelCollector alarmFireChannelCollector = new AlarmFireChannelCollector(collector, this.source);
                obj = this.upstream.collect(alarmFireChannelCollector, continuation);
                // A non-suspended result means the upstream finished synchronously, so the result
                // is replaced by Unit instead of being forwarded.
                if (obj != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    obj = Unit.INSTANCE;
                    break;
                }
                break;
            case 1:
                ContextFallbackCollector contextFallbackCollector = new ContextFallbackCollector(collector, this.source);
                obj = this.upstream.collect(contextFallbackCollector, continuation);
                if (obj != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    obj = Unit.INSTANCE;
                    break;
                }
                break;
            case 2:
                BatteryOptimizationCollector batteryOptimizationCollector = new BatteryOptimizationCollector(collector, this.source);
                obj = this.upstream.collect(batteryOptimizationCollector, continuation);
                if (obj != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    obj = Unit.INSTANCE;
                    break;
                }
                break;
            case 3:
                CanDrawOverlayCollector canDrawOverlayCollector = new CanDrawOverlayCollector(collector, this.source);
                obj = this.upstream.collect(canDrawOverlayCollector, continuation);
                if (obj != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    obj = Unit.INSTANCE;
                    break;
                }
                break;
            case 4:
                FullScreenIntentCollector fullScreenIntentCollector = new FullScreenIntentCollector(collector, this.source);
                obj = this.upstream.collect(fullScreenIntentCollector, continuation);
                if (obj != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    obj = Unit.INSTANCE;
                    break;
                }
                break;
            // Reached for kind 5 and for every value not matched above, including negative ones.
            default:
                CanScheduleExactAlarmCollector canScheduleExactAlarmCollector = new CanScheduleExactAlarmCollector(collector, this.source);
                obj = this.upstream.collect(canScheduleExactAlarmCollector, continuation);
                if (obj != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    obj = Unit.INSTANCE;
                    break;
                }
                break;
        }
        // COROUTINE_SUSPENDED must be returned unchanged so the coroutine machinery resumes the
        // caller later. Any other value would be read as completion.
        if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return obj;
        }
        return Unit.INSTANCE;
    }
}
