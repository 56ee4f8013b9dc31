/*
 * Wraps a flow so that collection routes its values through a collector bound to one
 * RemoteConfigKey. Kind 0 selects the string-stream collector, and every other kind selects the
 * string-read collector. Apart from that choice, both branches suspend or return Unit in the same
 * way.
 */
package com.syrorel.shakeit.data.remoteconfig.local.datastore;

import com.syrorel.shakeit.domain.remoteconfig.RemoteConfigKey;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class RemoteConfigKeyFlow implements Flow {
    public final int kind;
    public final Flow upstream;
    public final RemoteConfigKey key;

    /**
     * The key is handed to whichever collector is built, so one instance always reads the same
     * remote config key.
     */
    public RemoteConfigKeyFlow(Flow upstreamFlow, RemoteConfigKey remoteConfigKey, int i) {
        this.kind = i;
        this.upstream = upstreamFlow;
        this.key = remoteConfigKey;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        Object obj;
        // The kind selects which collector wraps the upstream values.
        switch (this.kind) {
            case 0:
                RemoteConfigStringStreamCollector remoteConfigStringStreamCollector = new RemoteConfigStringStreamCollector(collector, this.key);
                obj = this.upstream.collect(remoteConfigStringStreamCollector, continuation);
                if (obj != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    obj = Unit.INSTANCE;
                    break;
                }
                break;
            // Covers kind 1 and any value other than 0.
            default:
                RemoteConfigStringReadCollector remoteConfigStringReadCollector = new RemoteConfigStringReadCollector(collector, this.key);
                obj = this.upstream.collect(remoteConfigStringReadCollector, continuation);
                if (obj != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    obj = Unit.INSTANCE;
                    break;
                }
                break;
        }
        // Passing the suspension marker back lets the caller resume when the upstream finishes.
        // Otherwise Unit signals that collection has already completed.
        if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return obj;
        }
        return Unit.INSTANCE;
    }
}
