/*
 * Wraps an upstream flow and, on each collect, forwards its values through a collector picked by
 * mode. Mode 0 selects AdIdMappingCollector, which EnterChatAdViewModel uses. Any other value
 * selects LocaleMappingCollector, which EnterChatViewModel picks with 1.
 */
package com.syrorel.shakeit.v8.feature.enterchat.main;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class MappedFlow implements Flow {
    public final int mode;
    public final Flow upstream;

    public MappedFlow(Flow upstream, int mode) {
        this.mode = mode;
        this.upstream = upstream;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        // Mode 0 maps the ad unit id stream, any other mode maps the locale state.
        return switch (mode) {
            case 0 -> {
                Object result = upstream.collect(new AdIdMappingCollector(collector), continuation);
                // A suspended upstream returns the COROUTINE_SUSPENDED marker unchanged so the
                // caller suspends as well; a finished collection reports Unit.
                yield result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
            default -> {
                Object result = upstream.collect(new LocaleMappingCollector(collector), continuation);
                yield result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
            }
        };
    }
}
