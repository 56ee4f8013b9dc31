/*
 * Re-runs AppText.ColoredSurface with the modifier, color, stroke width, track color, stroke cap
 * and defaults mask captured at construction, using the composer that invoke receives.
 */
package com.torrovan.core.ui;

public final class ProgressLambda implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final long color;
    public final float strokeWidth;
    public final long trackColor;
    public final int strokeCap;
    public final int defaults;

    public ProgressLambda(androidx.compose.ui.Modifier modifier, long color, float strokeWidth, long trackColor,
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
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        // The changed mask sent is the constant 1 passed through updateChangedFlags. Only defaults
        // comes from a stored field.
        AppText.ColoredSurface(this.modifier, this.color, this.strokeWidth, this.trackColor, this.strokeCap, composer,
                androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), this.defaults);
        return kotlin.Unit.INSTANCE;
    }
}
