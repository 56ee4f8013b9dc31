/*
 * Static bridges to Box: a measure policy for a content alignment, the placement of one child, and
 * an empty box. The placement call goes through placeInBox, so a child's own alignment wins over
 * the box's.
 */
package androidx.compose.foundation.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.unit.LayoutDirection;

/**
 * BoxKt under the name the optimizer gave it: `d` is a box's measure policy for its content alignment, `a` an empty box,
 * `b` places one child in the box.
 */
public final class BoxCalls {
    private BoxCalls() {
    }

    public static MeasurePolicy d(Alignment alignment, boolean propagateMinConstraints) {
        // propagateMinConstraints decides whether the box's minimum constraints are passed on to
        // its children.
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }

    public static void b(Placeable.PlacementScope scope, Placeable placeable, Measurable measurable,
            LayoutDirection layoutDirection, int boxWidth, int boxHeight, Alignment alignment) {
        // Forwards every argument unchanged, including the box size that the measure step
        // computed.
        BoxPlacement.placeInBox(scope, placeable, measurable, layoutDirection, boxWidth, boxHeight, alignment);
    }

    public static void a(Modifier modifier, Composer composer, int changed) {
        // changed is ignored, and 0 is passed in its place.
        BoxKt.Box(modifier, composer, 0);
    }
}
