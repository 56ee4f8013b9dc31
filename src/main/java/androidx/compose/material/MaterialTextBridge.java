/*
 * Gives Java one static entry, b, for Material's Text. It forwards colour, packed text units, the
 * overflow code and the defaults mask to MaterialCalls.text, which decodes them.
 */
package androidx.compose.material;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

/**
 * Material's Text as the lowered callers use it: `b` takes the colour and text units as 64
 * bits, the overflow as its code, and the defaults mask over Text's own parameter indices.
 */
public final class MaterialTextBridge {
    private MaterialTextBridge() {
    }

    public static void b(String text, Modifier modifier, long color, long fontSize, FontWeight fontWeight, long letterSpacing,
            Object textAlign, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
            Object onTextLayout, TextStyle style, Composer composer, int changed, int changed1, int defaults) {
        // MaterialCalls.text is composable, so from Java it takes the composer and two
        // changed-flag ints after its declared parameters; passing 0 leaves each argument's change
        // state unknown, so the callee compares them itself.
        MaterialCalls.text(text, modifier, color, fontSize, fontWeight, letterSpacing, textAlign, lineHeight, overflow,
                softWrap, maxLines, minLines, style, defaults, composer, 0, 0);
    }
}
