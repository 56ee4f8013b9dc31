/*
 * Recomposition callback that redraws a large icon through IconsKt.LargeIcon, using the painter,
 * modifier, tint and flags captured when it was created.
 */
package androidx.compose.material;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import com.torrovan.core.ui.IconsKt;

/**
 * The design system's restart block for IconsKt.LargeIcon, which the optimizer moved into this
 * package: on recomposition it draws the icon again with the arguments it was first given. The
 * last constructor argument is the optimizer's selector; IconsKt passes 1.
 */
public final class LargeIconRestarter implements functions.BiCallback {
    public final Painter painter;
    public final Modifier modifier;
    public final long tint;
    /**
     * These are the flags from the first call, kept so that each redraw starts from the same
     * value.
     */
    public final int changed;

    public LargeIconRestarter(Painter painter, Modifier modifier, long tint, int changed, int kind) {
        this.painter = painter;
        this.modifier = modifier;
        this.tint = tint;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // The flags given at invoke are ignored; the saved value with bit 1 set goes through
        // updateChangedFlags, so changed 4 becomes 5 before that call.
        IconsKt.LargeIcon(painter, modifier, tint, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
