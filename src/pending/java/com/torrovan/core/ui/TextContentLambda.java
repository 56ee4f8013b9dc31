/*
 * Replays a ComposeScreenParts.clickableText call with the text, color, style and click handler
 * captured at construction, when the Compose runtime invokes it with a Composer and a changed
 * mask.
 */
package com.torrovan.core.ui;

/**
 * Captured arguments used to re-run clickableText when the composer restarts this group.
 */
public final class TextContentLambda implements kotlin.jvm.functions.Function2 {
    public final String text;
    /**
     * The color is kept as a primitive long and is handed to clickableText unchanged.
     */
    public final long color;
    public final androidx.compose.ui.text.N_2 style;
    public final kotlin.jvm.functions.Function0 onClick;
    public final int changed;

    public TextContentLambda(String text, long color, androidx.compose.ui.text.N_2 style, kotlin.jvm.functions.Function0 onClick, int changed) {
        this.text = text;
        this.color = color;
        this.style = style;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // A composerArg that is not a Composer, or a changedArg that is not a Number, throws
        // ClassCastException.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        ComposeScreenParts.clickableText(this.text, this.color, this.style, this.onClick, composer,
                androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
