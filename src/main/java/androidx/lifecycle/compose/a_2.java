package androidx.lifecycle.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import kotlinx.coroutines.flow.StateFlow;

/**
 * collectAsStateWithLifecycle under the name the optimizer gave it: `b` collects a state flow while
 * the lifecycle in scope is at least started (owner, state and context at their defaults).
 */
public final class a_2 {
    private a_2() {
    }

    public static <T> State<T> b(StateFlow<? extends T> flow, Composer composer) {
        return FlowExtKt.collectAsStateWithLifecycle(flow, (androidx.lifecycle.LifecycleOwner) null, null, null, composer, 0, 7);
    }
}
