/*
 * Sets each line's ascent and descent so lines reach a target height, splitting the extra or
 * missing space above and below the baseline by a ratio. The split is computed once, on the first
 * call that passes the early exits, and reused for every later line. The first line can keep the
 * font's ascent and the last line the font's descent when alignTop or alignBottom are set.
 */
package app.text;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

import app.checks.Checks;

public final class TopRatioLineHeightSpan implements LineHeightSpan {

    public final float lineHeight;
    public final float topRatio;

    public final boolean keepFontMetrics;
    public final boolean alignTop;
    public final boolean alignBottom;

    public final int lastLineIndex;

    public int ascentDelta, descentDelta;

    public int adjustedAscent;
    public int lineDescent;

    public int resolvedAscent;
    public int resolvedDescent;

    public TopRatioLineHeightSpan(float lineHeight, int lastLineIndex, boolean alignTop, boolean alignBottom, float topRatio, boolean keepFontMetrics) {

        this.lineHeight = lineHeight;
        this.lastLineIndex = lastLineIndex;
        this.alignTop = alignTop;
        this.alignBottom = alignBottom;
        this.topRatio = topRatio;
        this.keepFontMetrics = keepFontMetrics;

        // MIN_VALUE marks the metrics as not yet computed; only resolvedAscent is tested for it.
        resolvedAscent = Integer.MIN_VALUE;
        adjustedAscent = Integer.MIN_VALUE;
        lineDescent = Integer.MIN_VALUE;
        resolvedDescent = Integer.MIN_VALUE;

        // topRatio must lie in [0, 1] or be exactly -1, which takes the ratio from the font; 1.5
        // or NaN reach Checks.fail.
        if (!(0.0F <= topRatio && topRatio <= 1.0F)) {
            if (topRatio != -1.0F) {
                Checks.fail("topRatio should be in [0..1] range or -1");
            }
        }
    }

    @Override
    public void chooseHeight(CharSequence text, int start, int end, int spanstartv, int lineHeight, Paint.FontMetricsInt fm) {

        int originalAscent = fm.ascent;
        int originalDescent = fm.descent;

        int originalHeight = originalDescent - originalAscent;
        if (originalHeight <= 0) {
            return;
        }

        boolean firstLine = (start == 0);
        // A line counts as last when its end offset equals lastLineIndex.
        boolean lastLine = (end == lastLineIndex);

        // A single line aligned at both ends keeps the font's own metrics.
        if (firstLine && lastLine && alignTop && alignBottom) {
            return;
        }

        // Resolving metrics
        if (resolvedAscent == Integer.MIN_VALUE) {

            int targetHeight = (int) Math.ceil(this.lineHeight);
            int heightDelta = targetHeight - originalHeight;
            float ratio;

            // With keepFontMetrics, a target no taller than the font leaves the metrics unchanged
            // instead of shrinking the line.
            if (keepFontMetrics && heightDelta <= 0) {

                adjustedAscent = resolvedAscent = fm.ascent;
                lineDescent = resolvedDescent = fm.descent;
                ascentDelta = descentDelta = 0;
            }
            else {
                if (topRatio == -1.0F) {
                    // Use the font's own share of the height above the baseline
                    ratio = Math.abs((float) fm.ascent) / (float) (fm.descent - fm.ascent);
                }
                else {
                    ratio = topRatio;
                }

                int diff;
                if (heightDelta <= 0) {

                    diff = (int) (float) Math.ceil((float) heightDelta * ratio);
                }
                else {
                    // Example: ascent -16, descent 4, lineHeight 30, topRatio -1 gives ratio 0.8,
                    // delta 10 and diff ceil(10 x 0.2) = 2, so descent 6 and ascent -24: eight
                    // extra pixels go above, two below.
                    diff = (int) (float) Math.ceil((float) heightDelta * (1.0F - ratio));
                }

                lineDescent = originalDescent + diff;
                adjustedAscent = lineDescent - targetHeight;

                resolvedAscent = (alignTop ? fm.ascent : adjustedAscent);
                resolvedDescent = (alignBottom ? fm.descent : lineDescent);

                ascentDelta = fm.ascent - resolvedAscent;
                descentDelta = resolvedDescent - originalDescent;
            }
        }

        fm.ascent = (firstLine ? resolvedAscent : adjustedAscent);
        fm.descent = (lastLine ? resolvedDescent : lineDescent);
    }
}
