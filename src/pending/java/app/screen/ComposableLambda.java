/*
 * A Compose callback that passes its stored modifier and content to one of two renderers, chosen
 * by kind, along with the composer and a fixed changed mask. The Integer argument is only
 * type-checked and then ignored, and every call returns Unit.
 */
package app.screen;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import layout.ModifierContent;

import util.AttributeUtils;

public final class ComposableLambda implements ui.BiCallback {
    public final int kind;
    public final q_2 modifier;
    public final c_2 content;

    public ComposableLambda(q_2 modifier, c_2 content, int i, int i2) {
        // 0 picks AttributeUtils.Show and anything else ModifierContent.Show; the third int is
        // ignored.
        this.kind = i2;
        this.modifier = modifier;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The composer is cast once, ahead of the switch, because both renderers take it.
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        switch (this.kind) {
            case 0:
                // Mask 49 is passed unchanged to whichever renderer runs.
                AttributeUtils.Show(this.modifier, this.content, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49));
                break;
            default:
                // Gets the same modifier, content and mask as AttributeUtils.Show, so the two
                // branches differ only in the renderer.
                ModifierContent.Show(this.modifier, this.content, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49));
                break;
        }
        return Unit.INSTANCE;
    }
}
