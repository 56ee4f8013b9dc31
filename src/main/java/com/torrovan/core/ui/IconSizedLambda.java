/*
 * Restart callback that IconWithSize registers with the scope returned by endRestartGroup. When
 * that group recomposes, it calls IconWithSize again with the captured size, painter, modifier,
 * tint and original change mask.
 */
package com.torrovan.core.ui;

public final class IconSizedLambda implements functions.BiCallback {
    public final float size;
    public final androidx.compose.ui.graphics.painter.Painter painter;
    public final androidx.compose.ui.Modifier modifier;
    public final long tint;
    public final int changed;

    public IconSizedLambda(float size, androidx.compose.ui.graphics.painter.Painter painter, androidx.compose.ui.Modifier modifier, long tint, int changed) {
        this.size = size;
        this.painter = painter;
        this.modifier = modifier;
        this.tint = tint;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The incoming flags are not used. Instead, the stored mask with its low bit set goes
        // through updateChangedFlags, so the restarted call recomposes rather than skips.
        int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        IconsKt.IconWithSize(this.size, this.painter, this.modifier, this.tint, composer, updatedChanged);
        return kotlin.Unit.INSTANCE;
    }
}
