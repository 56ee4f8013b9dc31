/*
 * Captures painter, modifier, the raw 64-bit tint, the change flags and the defaults mask in final
 * fields at construction. invoke casts its first argument to the Composer, calls ExtraSmallIcon
 * with the stored values and returns Unit.
 */
package androidx.compose.material3.internal;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import com.torrovan.core.ui.IconsKt;

/**
 * The design system's restart block for IconsKt.ExtraSmallIcon, which the optimizer moved into
 * this package: on recomposition it draws the icon again with the arguments it was first given.
 */
public final class ExtraSmallIconRestarter implements functions.BiCallback {
    public final Painter painter;
    public final Modifier modifier;
    public final long tint;
    public final int changed;
    public final int defaults;

    public ExtraSmallIconRestarter(Painter painter, Modifier modifier, long tint, int changed, int defaults) {
        this.painter = painter;
        this.modifier = modifier;
        this.tint = tint;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // changed | 1 sets Compose's force bit so the icon is drawn again rather than skipped, and
        // updateChangedFlags adapts the remaining parameter bits for the restarted call.
        IconsKt.ExtraSmallIcon(painter, modifier, tint, (Composer) composer,
                RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return kotlin.Unit.INSTANCE;
    }
}
