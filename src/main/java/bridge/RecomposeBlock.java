/*
 * Captures the arguments of one effect call and replays the call when invoked with a composer, so
 * a recomposition reruns the effect with the same controller, key and content.
 */
package bridge;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavController;
import com.torrovan.core.navigation.NavResultHelper;
import functions.DialogContent;

/**
 * The restart block of NavResultHelper.LaunchedResultEffect: on recomposition it runs the effect
 * again with the arguments it was first given. The last constructor argument is the optimizer's
 * selector.
 */
public final class RecomposeBlock implements functions.BiCallback {
    public final NavController recorder;
    public final String key;
    public final DialogContent content;
    public final int changed;

    public RecomposeBlock(NavController recorder, String key, DialogContent content, int changed, int kind) {
        this.recorder = recorder;
        this.key = key;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // The composer argument must be a Compose Composer, or the cast throws. The flags passed
        // are the captured ones with the low bit set, run through updateChangedFlags.
        NavResultHelper.LaunchedResultEffect(recorder, key, content, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        // Unit is returned because the two-argument function interface needs a result.
        return kotlin.Unit.INSTANCE;
    }
}
