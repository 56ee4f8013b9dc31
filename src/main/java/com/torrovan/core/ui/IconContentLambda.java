/*
 * Supplies composable content that draws the drawable resource resId as a normal-size icon.
 * IconButtonWithSize builds it with kind 0 and wraps it in rememberComposableLambda. invoke
 * receives the Composer and the lambda's change flags, and either skips the group or loads a
 * Painter through painterResource and passes it to IconsKt.NormalIcon. Both kinds run the same
 * body.
 */
package com.torrovan.core.ui;

public final class IconContentLambda implements functions.BiCallback {
    public final int kind;
    public final int resId;

    public IconContentLambda(int resId, int kind) {
        this.kind = kind;
        this.resId = resId;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int changedFlags = ((Number) changedArg).intValue();
                androidx.compose.runtime.Composer composerImpl;
                // The group is skipped only when the two low flag bits equal 2 (low bit clear,
                // next bit set) and the composer reports skipping. Any other value, such as 3 or
                // 0, draws again.
                if ((changedFlags & 3) != 2 || !(composerImpl = (androidx.compose.runtime.Composer) composer).getSkipping()) {
                    androidx.compose.ui.graphics.painter.Painter painter = androidx.compose.ui.res.PainterResources_androidKt.painterResource(this.resId, composer, 0);
                    // Defaults mask 14 includes bits 2 and 8, so NormalIcon replaces the null
                    // modifier with Modifier.Companion and takes the tint from LocalContentColor;
                    // the 0L tint is never used.
                    IconsKt.NormalIcon(painter, null, 0L, composer, 0, 14);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
                int changedFlags = ((Number) changedArg).intValue();
                androidx.compose.runtime.Composer composerImpl;
                if ((changedFlags & 3) != 2 || !(composerImpl = (androidx.compose.runtime.Composer) composer).getSkipping()) {
                    androidx.compose.ui.graphics.painter.Painter painter = androidx.compose.ui.res.PainterResources_androidKt.painterResource(this.resId, composer, 0);
                    IconsKt.NormalIcon(painter, null, 0L, composer, 0, 14);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
