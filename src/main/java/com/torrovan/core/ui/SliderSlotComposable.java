/*
 * Composable callback that stores a modifier, two colors, a size, window insets and content, and
 * on each call passes them all to AppText.BottomAppBar. The constructor's changed argument is not
 * stored. The changed argument given to invoke is cast to Integer and checked only with getClass,
 * so a null or non-Integer value throws.
 */
package com.torrovan.core.ui;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import functions.BiCallback;
import kotlin.Unit;

public final class SliderSlotComposable implements BiCallback {
    public final Modifier modifier;
    public final long primaryColor;
    public final long secondaryColor;
    public final float size;
    public final WindowInsets padding;
    public final ComposableLambda content;

    public SliderSlotComposable(Modifier modifier, long primaryColor, long secondaryColor, float size, WindowInsets padding, ComposableLambda content, int changed) {
        this.modifier = modifier;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.size = size;
        this.padding = padding;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The flags come from a constant, not from the instance, so every call passes the same
        // change value.
        int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(196609);
        AppText.BottomAppBar(this.modifier, this.primaryColor, this.secondaryColor, this.size, this.padding, this.content, composer, flags);
        return Unit.INSTANCE;
    }
}
