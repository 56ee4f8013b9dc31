/*
 * Returns a column's measure policy for a vertical arrangement and a horizontal alignment.
 */
package androidx.compose.foundation.layout;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

/** ColumnKt.columnMeasurePolicy under the name the optimizer gave it: a column's measure policy for its arrangement and horizontal alignment. */
public final class ColumnMeasurePolicies {
    private ColumnMeasurePolicies() {
    }

    public static MeasurePolicy a(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        // The composer and changed flags are passed through unchanged.
        return ColumnKt.columnMeasurePolicy(arrangement, alignment, composer, changed);
    }
}
