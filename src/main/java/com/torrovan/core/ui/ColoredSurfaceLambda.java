/*
 * Captures one AppText.ColoredSurface call's arguments, so that invoking the object with a
 * composer replays the call with the same modifier, colours, stroke width and cap.
 */
package com.torrovan.core.ui;

/**
 * Restart block of AppText.ColoredSurface; the defaults mask is passed unchanged.
 */
public final class ColoredSurfaceLambda implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.ui.Modifier modifier;
    /**
     * Both colours are kept as packed 64-bit colour values, the form that ColoredSurface takes.
     */
    public final long color;
    public final float strokeWidth;
    public final long trackColor;
    public final int strokeCap;
    public final int changed;
    public final int defaults;

    public ColoredSurfaceLambda(androidx.compose.ui.Modifier modifier, long color, float strokeWidth, long trackColor, int strokeCap, int changed, int defaults) {
        this.modifier = modifier;
        this.color = color;
        this.strokeWidth = strokeWidth;
        this.trackColor = trackColor;
        this.strokeCap = strokeCap;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        // The stored changed flags get bit 0 set and go through updateChangedFlags before the
        // call.
        AppText.ColoredSurface(this.modifier, this.color, this.strokeWidth, this.trackColor, this.strokeCap, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return kotlin.Unit.INSTANCE;
    }
}
