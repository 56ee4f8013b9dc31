/*
 * Composable callback that holds one boolean. When invoked with a Composer, it passes that boolean
 * to ComposeScreenParts.setNavigationBarContrast with updateChangedFlags(1) as the change value.
 * The variant selects a branch, but both branches make the same call. The constructor's changed
 * argument is not kept, and invoke only needs a non-null Integer.
 */
package com.torrovan.core.ui;

import androidx.compose.runtime.Composer;
import functions.BiCallback;
import kotlin.Unit;

public final class BooleanComposableLambda implements BiCallback {
    public final int variant;
    public final boolean enabled;

    public BooleanComposableLambda(boolean enabled, int changed, int variant) {
        this.variant = variant;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        switch (variant) {
            case 0:
                ComposeScreenParts.setNavigationBarContrast(this.enabled, composer, flags);
                return Unit.INSTANCE;
            default:
                ComposeScreenParts.setNavigationBarContrast(this.enabled, composer, flags);
                return Unit.INSTANCE;
        }
    }
}
