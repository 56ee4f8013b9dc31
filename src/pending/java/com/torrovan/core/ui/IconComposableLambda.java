package com.torrovan.core.ui;

/**
 * Restart block stored by the composer so this group can be recomposed on its own; it replays the
 * call with the captured arguments.
 */
public final class IconComposableLambda implements functions.BiCallback {
    public final androidx.compose.ui.q_2 modifier;
    public final float size;
    public final long tint;
    public final boolean enabled;
    public final int changed;

    public IconComposableLambda(androidx.compose.ui.q_2 modifier, float size, long tint, boolean enabled, int unusedFlags, int changed) {
        this.modifier = modifier;
        this.size = size;
        this.tint = tint;
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) composerArg;
        ((Integer) changedArg).getClass();
        // The mask passed on is built from the fixed value 7 and ignores this.changed; the stored
        // changed value goes through as the last argument.
        int updatedChanged = androidx.compose.runtime.y_2.K(7);
        ComposeScreenParts.tintedImage(this.modifier, this.size, this.tint, this.enabled, composer, updatedChanged, this.changed);
        return kotlin.A_2.a;
    }
}
