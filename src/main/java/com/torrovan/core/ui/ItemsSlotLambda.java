/*
 * Re-runs AppText.BottomBarWithContent with the title lambda, modifier, colors, window insets and
 * actions list captured at construction, using the composer that invoke receives.
 */
package com.torrovan.core.ui;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.TopAppBarColors;

public final class ItemsSlotLambda implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.runtime.internal.ComposableLambda title;
    public final androidx.compose.ui.Modifier modifier;
    public final TopAppBarColors colors;
    public final WindowInsets windowInsets;
    public final kotlinx.collections.immutable.ImmutableList actions;

    public ItemsSlotLambda(androidx.compose.runtime.internal.ComposableLambda title, androidx.compose.ui.Modifier modifier, TopAppBarColors colors,
            WindowInsets windowInsets, kotlinx.collections.immutable.ImmutableList actions, int flag) {
        this.title = title;
        this.modifier = modifier;
        this.colors = colors;
        this.windowInsets = windowInsets;
        this.actions = actions;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        // The changed mask sent is always the constant 7 passed through updateChangedFlags. The
        // incoming mask plays no part, and no defaults mask is passed.
        AppText.BottomBarWithContent(this.title, this.modifier, this.colors, this.windowInsets, this.actions, composer,
                androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(7));
        return kotlin.Unit.INSTANCE;
    }
}
