/*
 * Switches a StaticLayout builder to fallback line spacing on API 28 and above, where that setter
 * first exists; on older releases the builder is left unchanged.
 */
package Y3;

import android.os.Build;
import android.text.StaticLayout;

/**
 * A text layout option of StaticLayout. The one caller passes only the
 * builder; `setOn` takes it as the line spacing option that platform text turns on from API 28 (the
 * fallback fonts' ascent and descent count toward the line height).
 */
public final class FallbackLineSpacing {
    private FallbackLineSpacing() {
    }

    public static void setOn(StaticLayout.Builder builder) {
        if (Build.VERSION.SDK_INT >= 28) {
            builder.setUseLineSpacingFromFallbacks(true);
        }
    }
}
