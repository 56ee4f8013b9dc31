/*
 * Gives Java callers one static step to a Row's MeasurePolicy; a passes its four arguments
 * unchanged to RowKt.rowMeasurePolicy, so it must run inside a composition, with that
 * composition's composer.
 */
package androidx.compose.foundation.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** RowKt.rowMeasurePolicy under the name the optimizer gave it: a row's measure policy for its arrangement and vertical alignment. */
public final class RowMeasurePolicies {
    private RowMeasurePolicies() {
    }

    public static MeasurePolicy a(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return RowKt.rowMeasurePolicy(arrangement, alignment, composer, changed);
    }
}
