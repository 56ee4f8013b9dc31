/*
 * Keeps one button call's arguments so the composition can replay the call during recomposition.
 */
package buttons;

/**
 * Restart block of AppText.ErrorIconTextButton.
 */
public final class IconButtonLambdaErr implements kotlin.jvm.functions.Function2 {
    public final int changed;
    public final functions.UnitAction onClick;
    public final androidx.compose.ui.Modifier modifier;
    public final String text;
    public final boolean enabled;

    public IconButtonLambdaErr(int changed, functions.UnitAction onClick, androidx.compose.ui.Modifier modifier, String text, boolean enabled) {
        this.changed = changed;
        this.onClick = onClick;
        this.modifier = modifier;
        this.text = text;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // composerArg must be a Composer, or the cast throws ClassCastException.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        // The field order differs from the call order: enabled goes before text, so a change to
        // either list must keep this mapping.
        com.torrovan.core.ui.AppText.ErrorIconTextButton(this.onClick, this.modifier, this.enabled, this.text, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        // Unit is returned to satisfy Function2.
        return kotlin.Unit.INSTANCE;
    }
}
