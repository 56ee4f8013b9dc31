package com.torrovan.core.ui;

public final class IconSizedLambda implements functions.BiCallback {
    public final float size;
    public final androidx.compose.ui.graphics.painter.b_2 painter;
    public final androidx.compose.ui.q_2 modifier;
    public final long tint;
    public final int changed;

    public IconSizedLambda(float size, androidx.compose.ui.graphics.painter.b_2 painter, androidx.compose.ui.q_2 modifier, long tint, int changed) {
        this.size = size;
        this.painter = painter;
        this.modifier = modifier;
        this.tint = tint;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) composerArg;
        ((Integer) changedArg).getClass();
        int updatedChanged = androidx.compose.runtime.y_2.K(this.changed | 1);
        IconsKt.IconWithSize(this.size, this.painter, this.modifier, this.tint, composer, updatedChanged);
        return kotlin.A_2.a;
    }
}
