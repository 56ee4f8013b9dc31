/*
 * Stores the values that one SwitchX call resolved and replays that call when Compose asks its
 * restart scope to recompose.
 */
package com.torrovan.core.ui;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import functions.BiCallback;
import functions.Callback;
import kotlin.Unit;

/**
 * Restart lambda that recomposes SwitchX with the resolved values; flags gets bit 0 forced, flags2
 * is the defaults mask.
 */
public final class SwitchXLambda implements BiCallback {
    public final boolean checked;
    public final Callback onCheckedChange;
    public final q_2 modifier;
    public final boolean enabled;
    public final SwitchXColors colors;
    public final m_2 interactionSource;
    /**
     * Holds the changed mask from the original call; bit 0 is set before the mask is reused.
     */
    public final int flags;
    public final int flags2;

    public SwitchXLambda(boolean checked, Callback onCheckedChange, q_2 modifier, boolean enabled, SwitchXColors colors, m_2 interactionSource, int flags, int flags2) {
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.colors = colors;
        this.interactionSource = interactionSource;
        this.flags = flags;
        this.flags2 = flags2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Setting bit 0 makes SwitchX keep the stored colors and interaction source instead of
        // resolving the defaults again, unless the composer reports its defaults invalid. For
        // example, flags 0x30 becomes 0x31 before updateChangedFlags.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // flags2 goes through unchanged as the defaults mask, so arguments that were omitted stay
        // marked as omitted.
        SwitchXComposables.SwitchX(this.checked, this.onCheckedChange, this.modifier, this.enabled, this.colors, this.interactionSource, composer, changedFlags, this.flags2);
        return Unit.INSTANCE;
    }
}
