/*
 * Re-runs DeepLinkLaunchedEffect when Compose restarts its recompose scope, casting the three
 * stored arguments back to the controller, intent and target and passing on the composer it is
 * handed. The kind chosen at construction must be 5; any other kind throws on the first invoke,
 * not at construction.
 */
package N;

import android.content.Intent;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;

import com.syrorel.shakeit.app.navigation.NavigationComposeKt;
import com.syrorel.shakeit.app.navigation.NavigationTarget;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambdas that the optimizer merged under one class, chosen by the last constructor
 * argument: 5 recomposes NavigationComposeKt.DeepLinkLaunchedEffect with its stored arguments.
 */
public final class DeepLinkEffectRestartLambda implements Function2 {
    public final Object a;
    public final Object b;
    public final Object c;
    public final int changed;
    public final int kind;

    public DeepLinkEffectRestartLambda(Object a, Object b, Object c, int changed, int kind) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        if (kind != 5) {
            throw new IllegalArgumentException("DeepLinkEffectRestartLambda kind " + kind);
        }
        NavigationComposeKt.DeepLinkLaunchedEffect((NavHostController) a, (Intent) b, (NavigationTarget) c,
                (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
