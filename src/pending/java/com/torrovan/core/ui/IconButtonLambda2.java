/*
 * Restart callback that IconButton registers. When its scope reruns, it calls IconButton with the
 * captured onClick, modifier, tint, enabled flag, interaction source, content and original change
 * mask.
 */
package com.torrovan.core.ui;

public final class IconButtonLambda2 implements functions.BiCallback {
    public final functions.UnitAction onClick;
    public final androidx.compose.ui.Modifier modifier;
    public final long tint;
    public final boolean enabled;
    public final androidx.compose.foundation.interaction.MutableInteractionSource interactionSource;
    public final androidx.compose.runtime.internal.ComposableLambda content;
    public final int changed;

    public IconButtonLambda2(functions.UnitAction onClick, androidx.compose.ui.Modifier modifier, long tint, boolean enabled,
            androidx.compose.foundation.interaction.MutableInteractionSource interactionSource, androidx.compose.runtime.internal.ComposableLambda content, int changed) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.tint = tint;
        this.enabled = enabled;
        this.interactionSource = interactionSource;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Setting the low bit through updateChangedFlags forces the rerun to recompose rather than
        // skip. The second argument is cast and dereferenced, so anything but a non-null Integer
        // throws.
        int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        IconButtonKt.IconButton(this.onClick, this.modifier, this.tint, this.enabled, this.interactionSource, this.content, composer, updatedChanged);
        return kotlin.Unit.INSTANCE;
    }
}
