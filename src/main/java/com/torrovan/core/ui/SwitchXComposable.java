/*
 * Composable callback that holds the arguments of one AppText.SelectableChip call and replays that
 * call when invoked with a Composer. Those arguments are a checked state, a click action, an int,
 * a modifier, an enabled flag, a label, an icon flag and NavigationRailItemColorValues. The change
 * flags come from a fixed constant passed through updateChangedFlags, so neither the constructor's
 * changed value nor invoke's changed argument affects them.
 */
package com.torrovan.core.ui;

import androidx.compose.material3.NavigationRailItemColorValues;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import functions.BiCallback;
import functions.UnitAction;
import kotlin.Unit;

public final class SwitchXComposable implements BiCallback {
    public final boolean checked;
    public final UnitAction onClick;
    public final int flags;
    public final Modifier modifier;
    public final boolean enabled;
    public final String label;
    public final boolean hasIcon;
    public final NavigationRailItemColorValues colors;

    public SwitchXComposable(boolean checked, UnitAction onClick, int flags, Modifier modifier, boolean enabled, String label, boolean hasIcon, NavigationRailItemColorValues colors, int changed) {
        this.checked = checked;
        this.onClick = onClick;
        this.flags = flags;
        this.modifier = modifier;
        this.enabled = enabled;
        this.label = label;
        this.hasIcon = hasIcon;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The same constant is used on every call, so the changed argument only needs to be a
        // non-null Integer to get past the cast.
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(385);
        AppText.SelectableChip(this.checked, this.onClick, this.flags, this.modifier, this.enabled, this.label, this.hasIcon, this.colors, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
