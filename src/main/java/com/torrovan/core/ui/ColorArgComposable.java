/*
 * Restartable composable callback that keeps one color and the caller's change flags. When the
 * composer invokes it with a Composer and a changed integer, it calls AppText.SetLightSystemBars
 * with the color and with the stored flags ORed with 1 and passed through updateChangedFlags. The
 * selector picks a branch, but both branches make the same call.
 */
package com.torrovan.core.ui;

import androidx.compose.runtime.Composer;
import functions.BiCallback;
import kotlin.Unit;

public final class ColorArgComposable implements BiCallback {
    public final int selector;
    public final long color;
    public final int flags;

    /**
     * Takes flags first, then selector and color, so the argument order differs from the field
     * order and callers must match it.
     */
    public ColorArgComposable(int flags, int selector, long color) {
        this.selector = selector;
        this.color = color;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int changedFlags;
        int selector = this.selector;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (selector) {
            case 0:
                changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                AppText.SetLightSystemBars(this.color, composer, changedFlags);
                return Unit.INSTANCE;
            default:
                changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                AppText.SetLightSystemBars(this.color, composer, changedFlags);
                return Unit.INSTANCE;
        }
    }
}
