package com.torrovan.core.ui;

/**
 * Captured arguments for re-running ColoredSurface; the changed value is accepted but not stored,
 * and the re-run always passes flag 1.
 */
public final class ProgressLambda implements S9.p_2 {
    public final androidx.compose.ui.q_2 modifier;
    public final long color;
    public final float strokeWidth;
    public final long trackColor;
    public final int strokeCap;
    public final int defaults;

    public ProgressLambda(androidx.compose.ui.q_2 modifier, long color, float strokeWidth, long trackColor,
            int strokeCap, int changed, int defaults) {
        this.modifier = modifier;
        this.color = color;
        this.strokeWidth = strokeWidth;
        this.trackColor = trackColor;
        this.strokeCap = strokeCap;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) composerArg;
        ((Number) changedArg).intValue();
        AppText.ColoredSurface(this.modifier, this.color, this.strokeWidth, this.trackColor, this.strokeCap, composer,
                androidx.compose.runtime.y_2.K(1), this.defaults);
        return kotlin.A_2.a;
    }
}
