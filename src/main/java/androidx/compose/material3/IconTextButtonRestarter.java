/*
 * Reruns AppText.IconTextButton with the arguments captured on its last run, so the composable can
 * be recomposed on its own when invoked with a composer.
 */
package androidx.compose.material3;

/**
 * Restart block of AppText.IconTextButton: runs it again with the captured arguments; the defaults mask is passed unchanged.
 */
public final class IconTextButtonRestarter implements kotlin.jvm.functions.Function2 {
    /**
     * The fields hold the arguments in the order IconTextButton takes them; changed and defaults
     * are its flag and mask ints.
     */
    public final functions.UnitAction onClick;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    public final ButtonColors colors;
    public final String text;
    public final Integer icon;
    public final androidx.compose.ui.graphics.u_2 color;
    public final int changed;
    public final int defaults;
    public final int kind;

    public IconTextButtonRestarter(functions.UnitAction onClick, androidx.compose.ui.Modifier modifier, boolean enabled, ButtonColors colors, String text, Integer icon, androidx.compose.ui.graphics.u_2 color, int changed, int defaults, int kind) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.colors = colors;
        this.text = text;
        this.icon = icon;
        this.color = color;
        this.changed = changed;
        this.defaults = defaults;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        // Bit 0 is ORed into the captured changed flags, and the result goes through the runtime's
        // updateChangedFlags, so the rerun works from the first call's flags rather than from
        // changedArg. defaults is passed as captured, which keeps the same parameters on their
        // defaults.
        com.torrovan.core.ui.AppText.IconTextButton(this.onClick, this.modifier, this.enabled, this.colors, this.text, this.icon, this.color, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return kotlin.Unit.INSTANCE;
    }
}
