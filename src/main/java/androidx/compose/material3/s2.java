/*
 * Exposes Material's text style local, Text and ProvideTextStyle to Java callers as statics,
 * rewriting the change words before forwarding.
 */
package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextDecoration;

/**
 * Material's Text and LocalTextStyle under the name the optimizer gave them: `a` is LocalTextStyle,
 * `b` is Text through {@link TextBridge}, a(style, content) is ProvideTextStyle; the caller's change and default words are not passed on
 * (every argument is given, and the callee compares them itself).
 */
public final class s2 {
    /**
     * Read once when the class loads, so every use shares the same local instance.
     */
    public static final ProvidableCompositionLocal a = TextKt.getLocalTextStyle();

    private s2() {
    }

    public static void b(String text, Modifier modifier, long color, long fontSize, FontWeight fontWeight,
            long letterSpacing, TextDecoration textDecoration, long lineHeight, int overflow, boolean softWrap,
            int maxLines, int minLines, TextStyle style, Composer composer, int changed, int changed1, int defaults) {
        TextBridge.b(text, modifier, color, fontSize, fontWeight, letterSpacing, textDecoration, lineHeight, overflow,
                softWrap, maxLines, minLines, style, composer, 0, 0);
    }

    public static void a(TextStyle style, kotlin.jvm.functions.Function2 content, Composer composer, int changed) {
        // The mask 0x7e keeps bits 1 to 6 of changed and clears the force bit 0 along with
        // everything above the two parameters' three-bit fields. Example: 0x83 becomes 0x02.
        TextKt.ProvideTextStyle(style, content, composer, changed & 0x7e);
    }
}
