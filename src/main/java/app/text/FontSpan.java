/*
 * Changes one font property of the text paint, chosen by kind, the same way for measuring and
 * drawing so measured width matches drawn glyphs.
 */
package app.text;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class FontSpan extends MetricAffectingSpan {

    /**
     * Kind 0 needs a String of feature settings as value; any other kind needs a Typeface, or the
     * cast throws.
     */
    public final int kind;
    public final Object value;

    public FontSpan(Object value, int kind) {

        this.kind = kind;
        this.value = value;
    }

    @Override
    public void updateMeasureState(TextPaint tp) {

        switch (kind) {

            case 0 -> tp.setFontFeatureSettings((String) value);
            default -> tp.setTypeface((Typeface) value);
        }
    }

    @Override
    public void updateDrawState(TextPaint tp) {

        switch (kind) {

            case 0 -> tp.setFontFeatureSettings((String) value);
            default -> tp.setTypeface((Typeface) value);
        }
    }
}
