/*
 * Callback that calls ComposeScreenParts.tintedImage with a captured modifier, size, tint and
 * enabled flag.
 */
package com.torrovan.core.ui;

public final class IconComposableLambda implements functions.BiCallback {
    public final androidx.compose.ui.Modifier modifier;
    public final float size;
    public final long tint;
    public final boolean enabled;
    public final int changed;

    /**
     * The fifth constructor argument is not stored.
     */
    public IconComposableLambda(androidx.compose.ui.Modifier modifier, float size, long tint, boolean enabled, int unusedFlags, int changed) {
        this.modifier = modifier;
        this.size = size;
        this.tint = tint;
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The mask sent is always updateChangedFlags(7), not one derived from a stored mask, and
        // the changed field goes in the final argument position.
        int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7);
        ComposeScreenParts.tintedImage(this.modifier, this.size, this.tint, this.enabled, composer, updatedChanged, this.changed);
        return kotlin.Unit.INSTANCE;
    }
}
