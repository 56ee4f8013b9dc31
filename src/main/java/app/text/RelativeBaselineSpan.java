/*
 * Shifts the baseline by a fraction of the paint's ascent.
 */
package app.text;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class RelativeBaselineSpan extends MetricAffectingSpan {

    public final float ascentScale;

    public RelativeBaselineSpan(float scale) {
        ascentScale = scale;
    }

    @Override
    public void updateMeasureState(TextPaint tp) {

        // Ascent is negative, so scale 0.5 with ascent -21 gives ceil(-10.5) = -10, raising the
        // text 10 pixels.
        tp.baselineShift += (int) Math.ceil(tp.ascent() * ascentScale);
    }

    @Override
    public void updateDrawState(TextPaint tp) {

        tp.baselineShift += (int) Math.ceil(tp.ascent() * ascentScale);
    }
}
