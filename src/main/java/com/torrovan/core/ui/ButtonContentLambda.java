/*
 * Re-runs AppText.PrimaryIconTextButton with the click action, modifier, enabled flag, text and
 * flag masks captured at construction, using the composer that invoke receives.
 */
package com.torrovan.core.ui;

public final class ButtonContentLambda implements kotlin.jvm.functions.Function2 {
    public final functions.UnitAction onClick;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    public final String text;
    /**
     * Changed mask captured at construction; invoke forwards this value, with its lowest bit set,
     * in place of the mask it receives.
     */
    public final int changed;
    public final int defaults;

    public ButtonContentLambda(functions.UnitAction onClick, androidx.compose.ui.Modifier modifier, boolean enabled, String text,
            int changed, int defaults) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.text = text;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        // The lowest bit of the stored mask is set before updateChangedFlags, so 6 becomes 7. The
        // defaults mask goes through as stored.
        AppText.PrimaryIconTextButton(this.onClick, this.modifier, this.enabled, this.text, composer,
                androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return kotlin.Unit.INSTANCE;
    }
}
