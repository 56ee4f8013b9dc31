/*
 * Composable callback that stores a label, a text color, a click action, a q_2 value and an
 * enabled flag. When invoked with a Composer, it passes them in that order to
 * ComposeScreenParts.defaultClickableText with updateChangedFlags(1). The constructor's changed
 * value is discarded, and invoke only requires its second argument to be a non-null Integer.
 */
package com.torrovan.core.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import functions.BiCallback;
import functions.UnitAction;
import kotlin.Unit;

public final class ClickableLabelComposable implements BiCallback {
    public final String label;
    public final long textColor;
    public final UnitAction onClick;
    public final q_2 modifier;
    public final boolean enabled;

    public ClickableLabelComposable(String label, long textColor, UnitAction onClick, q_2 modifier, boolean enabled, int changed) {
        this.label = label;
        this.textColor = textColor;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        ComposeScreenParts.defaultClickableText(this.label, this.textColor, this.onClick, this.modifier, this.enabled, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
