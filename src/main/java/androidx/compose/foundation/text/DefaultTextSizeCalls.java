/*
 * Measures one line of placeholder text for a style, density and font resolver by handing
 * foundation's size helper its own empty-text replacement and a line count of 1.
 */
package androidx.compose.foundation.text;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.unit.Density;

/**
 * The text field size helper for Kotlin callers: foundation's
 * computeSizeForDefaultText with its default text and one line (a packed IntSize).
 */
public final class DefaultTextSizeCalls {
    private DefaultTextSizeCalls() {
    }

    /**
     * The result packs the width in the upper 32 bits and the height in the lower 32, the layout
     * TextFieldMinSizeMeasure unpacks.
     */
    public static long computeSizeForDefaultText(TextStyle style, Density density, FontFamily.Resolver fontFamilyResolver) {
        return TextFieldDelegateKt.computeSizeForDefaultText(style, density, fontFamilyResolver,
                TextFieldDelegateKt.getEmptyTextReplacement(), 1);
    }
}
