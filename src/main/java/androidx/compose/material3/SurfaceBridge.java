/*
 * Forwards Java-style Surface calls to Material3Calls, always passing 0 as the changed flags
 * whatever the caller gave.
 */
package androidx.compose.material3;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Material 3's Surface as the lowered callers use it: `a` the plain surface, `b` the
 * clickable one (bit 2 of the mask keeps it enabled).
 */
public final class SurfaceBridge {
    private SurfaceBridge() {
    }

    public static void a(Modifier modifier, Shape shape, long color, long contentColor, float tonalElevation,
            float shadowElevation, Function2 content, Composer composer, int changed, int defaults) {
        // changed and defaults are not forwarded, so no argument of a falls back to a default
        // value.
        Material3Calls.surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, content, composer, 0);
    }

    public static void b(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, long color, long contentColor,
            float tonalElevation, Object border, Object interactionSource, Function2 content, Composer composer,
            int changed, int defaults) {
        // With defaults = 68 (bits 4 and 64), the surface is enabled whatever enabled says and its
        // tonal elevation is 0. interactionSource is not forwarded, and a border that is not a
        // BorderStroke throws.
        Material3Calls.clickableSurface(onClick, modifier, (defaults & 4) != 0 || enabled, shape, color, contentColor,
                (defaults & 64) != 0 ? 0f : tonalElevation, (BorderStroke) border, content, composer, 0);
    }
}
