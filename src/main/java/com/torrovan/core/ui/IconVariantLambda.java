/*
 * Restart callback registered by NormalIcon (variant 0) and SmallIcon (any other variant). On
 * recomposition it calls the same composable again with the captured painter, modifier, tint,
 * change mask and defaults mask. The captured modifier and tint are the values the call resolved,
 * so a default filled in on the first run travels with the restart.
 */
package com.torrovan.core.ui;

public final class IconVariantLambda implements functions.BiCallback {
    public final int variant;
    public final androidx.compose.ui.graphics.painter.Painter painter;
    public final androidx.compose.ui.Modifier modifier;
    public final long tint;
    public final int changed;
    public final int changedDefault;

    public IconVariantLambda(androidx.compose.ui.graphics.painter.Painter painter, androidx.compose.ui.Modifier modifier, long tint, int changed, int changedDefault, int variant) {
        this.variant = variant;
        this.painter = painter;
        this.modifier = modifier;
        this.tint = tint;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Setting the low bit of the stored mask forces the restarted call to recompose
                // instead of skipping. changedDefault passes through unchanged, so the same
                // parameters still count as omitted.
                int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                IconsKt.NormalIcon(this.painter, this.modifier, this.tint, composer, updatedChanged, this.changedDefault);
                break;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                ((Integer) changedArg).getClass();
                int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                IconsKt.SmallIcon(this.painter, this.modifier, this.tint, composer, updatedChanged, this.changedDefault);
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
