/*
 * Calls Material's MaterialTheme from Java and builds the defaults mask from which arguments are
 * null. In c, a null typography sets bit 1 and a null shapes sets bit 2. In d, bits 0 to 2 are
 * set, so colours, typography and shapes all come from the enclosing theme.
 */
package androidx.compose.material;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

/**
 * Material (2) theme calls under the name the optimizer gave them: c is MaterialTheme(colors,
 * typography, shapes, content), a null typography or shapes taking the current theme's; d is
 * MaterialTheme(content) with every value taken from the current theme.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class j {
    private j() {
    }

    public static void c(Colors colors, Typography typography, Shapes shapes, Function2 content, Composer composer, int changed) {
        // For example, a null typography with shapes given yields 2, so only typography is
        // defaulted; colours are always passed through in c.
        int defaults = (typography == null ? 2 : 0) | (shapes == null ? 4 : 0);
        MaterialThemeKt.MaterialTheme(colors, typography, shapes, content, composer, changed, defaults);
    }

    public static void d(Function2 content, Composer composer, int changed) {
        MaterialThemeKt.MaterialTheme(null, null, null, content, composer, 0, 7);
    }
}
