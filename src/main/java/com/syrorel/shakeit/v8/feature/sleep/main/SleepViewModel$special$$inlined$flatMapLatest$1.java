/*
 * Turns each permission status into the flow that says whether sleep tracking reads on. The
 * surrounding flatMapLatest cancels the previous inner flow, so a grant swaps the fixed false for
 * the stored activation flow.
 */
package com.syrorel.shakeit.v8.feature.sleep.main;

import app.permission.PermissionStatus;
import com.syrorel.shakeit.v8.domain.sleep.usecase.SleepSessionUseCase;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

/**
 * The flatMapLatest block of SleepViewModel's sleep-on stream (Kotlin's inlined lambda class,
 * under the name the view model uses): while the activity-recognition permission is known to be
 * missing, sleep reads off; otherwise (granted, or no permission needed) it follows the stored
 * sleep activation.
 */
public final class SleepViewModel$special$$inlined$flatMapLatest$1 implements Function3<Object, Object, Object, Object> {
    /**
     * The use case whose repository supplies the stored activation flow at each invoke.
     */
    public final SleepSessionUseCase sleepSession;

    public SleepViewModel$special$$inlined$flatMapLatest$1(final Continuation continuation, final SleepSessionUseCase sleepSession) {
        this.sleepSession = sleepSession;
    }

    @Override
    public Object invoke(final Object collector, final Object permission, final Object continuation) {
        final PermissionStatus status = (PermissionStatus) permission;
        // Example: a denied status emits a single false and completes. A later grant arrives as a
        // new status, which then follows getActivationFlow.
        final Flow sleepOn = status != null && !status.getGranted() ? FlowKt.flowOf(Boolean.FALSE) : sleepSession.repository.getActivationFlow();
        return FlowKt.emitAll((FlowCollector) collector, sleepOn, (Continuation) continuation);
    }
}
