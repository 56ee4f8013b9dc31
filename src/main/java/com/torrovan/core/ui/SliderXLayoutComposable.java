/*
 * Composable callback that captures every argument of one AppText.ScaffoldLayout call and replays
 * it when invoked with a Composer. Those arguments are a modifier, four Function2 slots, an int,
 * two colors, insets and content. flags2 is ORed with 1 and passed through updateChangedFlags to
 * become the change value, while flags3 goes through unchanged as the last argument. The changed
 * argument to invoke is only cast and checked with getClass, so a null or non-Integer value
 * throws.
 */
package com.torrovan.core.ui;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import functions.BiCallback;
import kotlin.Unit;

public final class SliderXLayoutComposable implements BiCallback {
    public final Modifier modifier;
    public final kotlin.jvm.functions.Function2 thumbContent;
    public final kotlin.jvm.functions.Function2 trackContent;
    public final kotlin.jvm.functions.Function2 labelContent;
    public final kotlin.jvm.functions.Function2 supportingContent;
    public final int flags;
    public final long primaryColor;
    public final long secondaryColor;
    public final WindowInsets padding;
    public final ComposableLambda content;
    public final int flags2;
    public final int flags3;

    /**
     * Each argument is stored as given. flags, flags2 and flags3 are kept apart because each feeds
     * a different ScaffoldLayout parameter, and mixing them up changes which slot receives which
     * value.
     */
    public SliderXLayoutComposable(Modifier modifier, kotlin.jvm.functions.Function2 thumbContent, kotlin.jvm.functions.Function2 trackContent, kotlin.jvm.functions.Function2 labelContent, kotlin.jvm.functions.Function2 supportingContent, int flags, long primaryColor, long secondaryColor, WindowInsets padding, ComposableLambda content, int flags2, int flags3) {
        this.modifier = modifier;
        this.thumbContent = thumbContent;
        this.trackContent = trackContent;
        this.labelContent = labelContent;
        this.supportingContent = supportingContent;
        this.flags = flags;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.padding = padding;
        this.content = content;
        this.flags2 = flags2;
        this.flags3 = flags3;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags2 | 1);
        AppText.ScaffoldLayout(this.modifier, this.thumbContent, this.trackContent, this.labelContent, this.supportingContent, this.flags, this.primaryColor, this.secondaryColor, this.padding, this.content, composer, changedFlags, this.flags3);
        return Unit.INSTANCE;
    }
}
