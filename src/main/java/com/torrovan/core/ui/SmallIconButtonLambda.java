/*
 * Captures one AppText.SmallIconButton call, with its action, modifier, enabled flag, colours,
 * label and changed flags, so that invoking the object with a composer replays the same call.
 */
package com.torrovan.core.ui;

/**
 * Restart block of AppText.SmallIconButton.
 */
public final class SmallIconButtonLambda implements kotlin.jvm.functions.Function2 {
    public final functions.UnitAction onClick;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    public final androidx.compose.material3.ButtonColors colors;
    public final String text;
    public final int changed;

    public SmallIconButtonLambda(functions.UnitAction onClick, androidx.compose.ui.Modifier modifier, boolean enabled, androidx.compose.material3.ButtonColors colors, String text, int changed) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.colors = colors;
        this.text = text;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        // The stored flags, with bit 0 set, pass through updateChangedFlags before the call, and
        // each invocation runs the whole button again with the captured values.
        AppText.SmallIconButton(this.onClick, this.modifier, this.enabled, this.colors, this.text, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
