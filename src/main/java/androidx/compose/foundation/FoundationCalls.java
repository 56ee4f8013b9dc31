/*
 * Gives Java callers Foundation's Image, Canvas, background and clickable, taking either the
 * composer and changed flags or a bit mask that replaces some arguments with their defaults. Every
 * method forwards to ImageKt, CanvasKt, BackgroundKt or FoundationModifiers after applying its
 * mask.
 */
package androidx.compose.foundation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;
import kotlin.jvm.functions.Function0;

/**
 * Foundation's image, canvas and modifiers for callers that pass the composer or a defaults mask:
 * Image(painter), Canvas, background(colour, shape) and clickable (the mask's bits keep enabled,
 * label and role at their defaults).
 */
public final class FoundationCalls {
    private FoundationCalls() {
    }

    public static void Image(Painter painter, String contentDescription, Modifier modifier, Alignment alignment,
            ContentScale contentScale, float alpha, ColorFilter colorFilter, Composer composer, int changed, int defaults) {
        // Bit 32 of defaults replaces alpha with 1.0f. changed is masked with 0x7ffffe, which
        // clears bit 0 and everything above bit 22, so 0x800003 becomes 2. A defaults mask of 0
        // then makes the callee use every value it is given.
        ImageKt.Image(painter, contentDescription, modifier, alignment, contentScale,
                (defaults & 32) != 0 ? 1.0f : alpha, colorFilter, composer, changed & 0x7ffffe, 0);
    }

    /** Canvas(modifier, onDraw) */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void Canvas(Modifier modifier, kotlin.jvm.functions.Function1 onDraw, Composer composer, int changed) {
        // Masking changed with 0x7e keeps only bits 1 to 6 and drops bit 0.
        CanvasKt.Canvas(modifier, onDraw, composer, changed & 0x7e);
    }

    public static Modifier background(Modifier modifier, long color, Shape shape) {
        return FoundationModifiers.background(modifier, color, shape);
    }

    public static Modifier clickable(int mask, Function0 onClick, Modifier modifier, String onClickLabel, boolean enabled) {
        // Bit 1 forces enabled to true and bit 2 drops the label, so mask 3 with enabled false
        // gives an enabled click with no label.
        return FoundationModifiers.clickable(modifier, (mask & 1) != 0 || enabled, (mask & 2) != 0 ? null : onClickLabel, onClick);
    }

    /** background(brush) over the whole rectangle. */
    public static Modifier background(Modifier modifier, androidx.compose.ui.graphics.Brush brush) {
        // Alpha is fixed at 1.0f, and the shape is always the rectangle.
        return BackgroundKt.background(modifier, brush, androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape(), 1.0f);
    }

    /**
     * clickable(interactionSource, indication, enabled, role, onClick); bit 2 of the mask keeps
     * enabled at its default (true), bit 4 the role (none).
     */
    public static Modifier clickable(Modifier modifier, androidx.compose.foundation.interaction.MutableInteractionSource interactionSource,
            Indication indication, boolean enabled, Object role, Function0 onClick, int mask) {
        // Example: mask 20 with enabled false and a role gives enabled true and no role.
        return FoundationModifiers.clickable(modifier, interactionSource, indication, (mask & 4) != 0 || enabled,
                (mask & 16) != 0 ? null : role, onClick);
    }
}
