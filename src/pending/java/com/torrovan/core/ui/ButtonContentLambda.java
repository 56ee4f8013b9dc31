package com.torrovan.core.ui;

/**
 * Captured arguments used to re-run PrimaryIconTextButton on restart; the defaults mask is passed
 * unchanged so skipped parameters keep their defaults.
 */
public final class ButtonContentLambda implements S9.p_2 {
    public final S9.a_2 onClick;
    public final androidx.compose.ui.q_2 modifier;
    public final boolean enabled;
    public final String text;
    public final int changed;
    public final int defaults;

    public ButtonContentLambda(S9.a_2 onClick, androidx.compose.ui.q_2 modifier, boolean enabled, String text,
            int changed, int defaults) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.text = text;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) composerArg;
        ((Number) changedArg).intValue();
        // Only the changed flags get bit 1 set; defaults must stay as captured.
        AppText.PrimaryIconTextButton(this.onClick, this.modifier, this.enabled, this.text, composer,
                androidx.compose.runtime.y_2.K(this.changed | 1), this.defaults);
        return kotlin.A_2.a;
    }
}
