/*
 * Slants text horizontally for both measuring and drawing.
 */
package app.text;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class TextSkewSpan extends MetricAffectingSpan {

    public final float skew;

    public TextSkewSpan(float ratio) {
        skew = ratio;
    }

    @Override
    public void updateMeasureState(TextPaint tp) {

        // The skew is added to the current value, so two overlapping spans of -0.25 each give
        // -0.5.
        tp.setTextSkewX(tp.getTextSkewX() + skew);
    }

    @Override
    public void updateDrawState(TextPaint tp) {

        tp.setTextSkewX(tp.getTextSkewX() + skew);
    }
}
