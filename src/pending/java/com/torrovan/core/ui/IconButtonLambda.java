/*
 * Stores every argument of one AppText.SmallIconButton call so the Compose runtime can replay that
 * call when its group restarts. The runtime calls invoke with a Composer and a changed mask, and
 * invoke casts the Composer and issues SmallIconButton again with the captured fields.
 */
package com.torrovan.core.ui;

/**
 * Captured arguments used to re-run SmallIconButton when its group restarts.
 */
public final class IconButtonLambda implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function0 onClick;
    public final androidx.compose.ui.Modifier modifier;
    public final boolean enabled;
    public final androidx.compose.material3.o_2 colors;
    public final String contentDescription;
    public final int changed;

    public IconButtonLambda(kotlin.jvm.functions.Function0 onClick, androidx.compose.ui.Modifier modifier, boolean enabled,
            androidx.compose.material3.o_2 colors, String contentDescription, int changed) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.colors = colors;
        this.contentDescription = contentDescription;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        // The mask captured at construction is sent on, not the one passed in. ORing 1 sets its
        // lowest bit before updateChangedFlags adjusts it for the restarted call.
        AppText.SmallIconButton(this.onClick, this.modifier, this.enabled, this.colors, this.contentDescription,
                composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
