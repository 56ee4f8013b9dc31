package com.torrovan.core.ui;

/**
 * Captured arguments used to re-run SmallIconButton when its group restarts.
 */
public final class IconButtonLambda implements S9.p_2 {
    public final S9.a_2 onClick;
    public final androidx.compose.ui.q_2 modifier;
    public final boolean enabled;
    public final androidx.compose.material3.o_2 colors;
    public final String contentDescription;
    public final int changed;

    public IconButtonLambda(S9.a_2 onClick, androidx.compose.ui.q_2 modifier, boolean enabled,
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
        androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) composerArg;
        ((Number) changedArg).intValue();
        AppText.SmallIconButton(this.onClick, this.modifier, this.enabled, this.colors, this.contentDescription,
                composer, androidx.compose.runtime.y_2.K(this.changed | 1));
        return kotlin.A_2.a;
    }
}
