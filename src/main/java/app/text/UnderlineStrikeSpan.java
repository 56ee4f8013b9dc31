/*
 * Sets underline and strike-through on the draw paint from two flags.
 */
package app.text;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

public final class UnderlineStrikeSpan extends CharacterStyle {

    public final boolean underline;
    public final boolean strikeThrough;

    public UnderlineStrikeSpan(boolean drawUnderline, boolean drawStrikeThrough) {

        this.underline = drawUnderline;
        this.strikeThrough = drawStrikeThrough;
    }

    @Override
    public void updateDrawState(TextPaint tp) {

        // Both flags are always written, so a false value turns off an underline or strike set by
        // an earlier span.
        tp.setUnderlineText(underline);
        tp.setStrikeThruText(strikeThrough);
    }
}
