/*
 * Static helpers: a dp-to-pixel conversion and two argument checks that throw
 * IllegalArgumentException with the caller's message.
 */
package c.k.d.o;

import android.content.Context;
import android.util.TypedValue;

/**
 * The optimizer's merged helper class as the mz and dorretec ad SDK files call it: a density-independent size in
 * pixels, and the argument checks of the ad verification setup.
 */
public final class o {
    private o() {}

    public static int a(Context context, int dp) {
        // The int cast truncates: 3dp at density 1.5 is 4.5 px and becomes 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static void e(Object value, String message) {
        if (value == null) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void g(String value, String message) {
        // An empty string fails like null, while a string of spaces passes.
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException(message);
        }
    }
}
