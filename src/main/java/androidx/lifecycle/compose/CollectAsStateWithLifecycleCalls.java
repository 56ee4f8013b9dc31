/*
 * Lets Java callers collect a state flow as Compose state; the State starts at the flow's current
 * value and changes only while collection runs.
 */
package androidx.lifecycle.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import kotlinx.coroutines.flow.StateFlow;

/**
 * collectAsStateWithLifecycle for callers that pass the composer: `collect` collects a state flow while
 * the lifecycle in scope is at least started (owner, state and context at their defaults).
 */
public final class CollectAsStateWithLifecycleCalls {
    private CollectAsStateWithLifecycleCalls() {
    }

    public static <T> State<T> collect(StateFlow<? extends T> flow, Composer composer) {
        // Mask 7 marks the three parameters after the flow as defaulted, so the nulls passed for
        // them are ignored.
        return FlowExtKt.collectAsStateWithLifecycle(flow, (androidx.lifecycle.LifecycleOwner) null, null, null, composer, 0, 7);
    }
}
