/*
 * Restart callback for AppText.PainterImage. It captures the painter, modifier, alignment, content
 * scale, color filter, enabled flag and both masks. When its scope reruns, it calls PainterImage
 * again with the Composer it is given.
 */
package com.torrovan.core.ui;

public final class ImageLambda implements functions.BiCallback {
    public final androidx.compose.ui.graphics.painter.Painter painter;
    public final androidx.compose.ui.Modifier modifier;
    public final androidx.compose.ui.Alignment alignment;
    public final androidx.compose.ui.layout.ContentScale contentScale;
    public final androidx.compose.ui.graphics.ColorFilter colorFilter;
    public final boolean enabled;
    public final int changed;
    public final int changedDefault;

    public ImageLambda(androidx.compose.ui.graphics.painter.Painter painter, androidx.compose.ui.Modifier modifier, androidx.compose.ui.Alignment alignment,
            androidx.compose.ui.layout.ContentScale contentScale, androidx.compose.ui.graphics.ColorFilter colorFilter, boolean enabled, int changed, int changedDefault) {
        this.painter = painter;
        this.modifier = modifier;
        this.alignment = alignment;
        this.contentScale = contentScale;
        this.colorFilter = colorFilter;
        this.enabled = enabled;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The caller's mask gets its low bit set through updateChangedFlags, so the rerun
        // recomposes instead of skipping. changedDefault passes unchanged, so defaulted parameters
        // stay defaulted. The second argument is cast and dereferenced, so anything but a non-null
        // Integer throws.
        int updatedChanged = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        AppText.PainterImage(this.painter, this.modifier, this.alignment, this.contentScale, this.colorFilter, this.enabled, composer, updatedChanged, this.changedDefault);
        return kotlin.Unit.INSTANCE;
    }
}
