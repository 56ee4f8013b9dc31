/*
 * Static entry points that let Java callers use two composables with an explicit composer: one
 * turns a state flow into Compose state, and the other draws the sleep hours section.
 */
package com.facebook.imagepipeline.nativecode;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import com.syrorel.shakeit.v8.feature.sleep.main.HoursResultState;
import com.syrorel.shakeit.v8.feature.sleep.main.SleepSectionsKt;

import kotlinx.coroutines.flow.StateFlow;

/**
 * App composables that the optimizer moved into this package, for callers that pass the composer.
 * Only the members that callers use are here.
 */
public final class c_2 {
    private c_2() {
    }

    /** A view model's state flow as Compose state (collectAsState), as the lowered screens read it (ScreenContentLambda kind 22). */
    public static <T> State<T> q(StateFlow<? extends T> flow, Composer composer) {
        // The trailing 1 marks the context argument as defaulted, so the null passed for it is
        // ignored and collection uses the default empty context. The returned State starts from
        // the flow's current value.
        return SnapshotStateKt.collectAsState(flow, null, composer, 0, 1);
    }

    /** The sleep screen's hours section (ScreenContent kind 3): SleepHoursSection. */
    public static void f(HoursResultState state, Modifier modifier, Composer composer, int changed) {
        // changed is forwarded as received, so the section can skip recomposition when its inputs
        // are stable and unchanged.
        SleepSectionsKt.SleepHoursSection(state, modifier, composer, changed);
    }
}
