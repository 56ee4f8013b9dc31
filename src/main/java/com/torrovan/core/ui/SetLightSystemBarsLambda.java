/*
 * Stores the changed flags and colour of one AppText.SetLightSystemBars call; invoking it with a
 * composer runs SetLightSystemBars again with that colour and the stored flags, bit 0 set, through
 * updateChangedFlags.
 */
package com.torrovan.core.ui;

/**
 * Restart block of AppText.SetLightSystemBars (kind 0: after the early return, 1: after the effect; both run it again).
 */
public final class SetLightSystemBarsLambda implements kotlin.jvm.functions.Function2 {
    public final int changed;
    public final int kind;
    /**
     * The colour as a packed 64-bit value.
     */
    public final long color;

    public SetLightSystemBarsLambda(int changed, int kind, long color) {
        this.changed = changed;
        this.kind = kind;
        this.color = color;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        AppText.SetLightSystemBars(this.color, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
