/*
 * Restart callback that IconButtonWithSize registers with its resolved modifier, interaction
 * source and enabled flag. A rerun reuses these along with the resource index.
 */
package com.torrovan.core.ui;

public final class IconButtonSizedLambda implements functions.BiCallback {
    public final functions.UnitAction onClick;
    public final androidx.compose.ui.Modifier modifier;
    public final long tint;
    public final boolean enabled;
    public final androidx.compose.foundation.interaction.MutableInteractionSource interactionSource;
    public final int index;
    public final int changed;
    public final int changedDefault;

    public IconButtonSizedLambda(functions.UnitAction onClick, androidx.compose.ui.Modifier modifier, long tint, boolean enabled,
            androidx.compose.foundation.interaction.MutableInteractionSource interactionSource, int index, int changed, int changedDefault) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.tint = tint;
        this.enabled = enabled;
        this.interactionSource = interactionSource;
        this.index = index;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // With the low bit set and defaults still valid, IconButtonWithSize skips its defaults
        // block. It then keeps the captured interaction source and enabled value instead of
        // remembering new ones, and changedDefault still marks an omitted modifier.
        int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        IconButtonKt.IconButtonWithSize(this.onClick, this.modifier, this.tint, this.enabled, this.interactionSource, this.index, composer, updatedChanged, this.changedDefault);
        return kotlin.Unit.INSTANCE;
    }
}
