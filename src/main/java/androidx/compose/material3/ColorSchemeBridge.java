/*
 * Reads colours from the current Material 3 colour scheme for Java by consuming the static local a
 * through the composer, and returns them as 64-bit values.
 */
package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;

import kotlin.jvm.functions.Function1;

/**
 * ColorSchemeKt as the lowered callers use it, for Java callers: `a` is LocalColorScheme,
 * a(colour) is contentColorFor(colour) in the current scheme, c(token) is the current scheme's
 * colour that the token picks, all as 64-bit colours.
 */
public final class ColorSchemeBridge {
    public static final ProvidableCompositionLocal a = ColorSchemeKt.getLocalColorScheme();

    private ColorSchemeBridge() {
    }

    public static long a(long containerColor, Composer composer) {
        // The consumed scheme and the 64-bit container colour go to
        // ColorSchemeValues.contentColorFor, which rebuilds the Color and returns the bits of its
        // content colour.
        return ColorSchemeValues.contentColorFor(composer.consume(a), containerColor);
    }

    public static long c(Function1<ColorScheme, ?> token, Composer composer) {
        // The token picks a colour from the consumed scheme, and u_2.a turns that result into the
        // returned long.
        return androidx.compose.ui.graphics.u_2.a(token.invoke((ColorScheme) composer.consume(a)));
    }
}
