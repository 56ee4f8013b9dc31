/*
 * Holds the inputs and the cached result of a text field's minimum-size calculation as public
 * mutable fields that callers update in place.
 */
package androidx.compose.foundation.text;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

/**
 * The text field's minimum-size state (TextFieldSize), with the
 * fields the lowered textFieldMinSize (IndexedComposableLambda kind 1) keeps up to date: the layout direction `a`, the
 * density `b`, the font resolver `c`, the resolved style `d`, the resolved typeface `e` and `f`, the
 * packed IntSize of one line of default text in that style.
 */
public final class TextFieldMinSizeState {
    public LayoutDirection a;
    public Density b;
    public FontFamily.Resolver c;
    public TextStyle d;
    public Object e;
    /**
     * TextFieldMinSizeMeasure reads this as a width in the upper 32 bits and a height in the lower
     * 32; until it is set it is 0, so that minimum falls back to the parent's own minimums.
     */
    public long f;
}
