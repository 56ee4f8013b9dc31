/*
 * Re-runs AppText.StyledText with every text parameter captured at construction, together with two
 * changed masks and a defaults mask, using the composer that invoke receives. The parameters run
 * from the string and modifier through color, font size and weight, letter spacing, decoration,
 * line height, overflow, wrapping, line limits, style and selectability.
 */
package com.torrovan.core.ui;

public final class TextLabelLambda implements kotlin.jvm.functions.Function2 {
    public final String text;
    public final androidx.compose.ui.Modifier modifier;
    public final long color;
    public final long fontSize;
    public final androidx.compose.ui.text.font.FontWeight fontWeight;
    public final long letterSpacing;
    /**
     * Typed TextDecoration and passed in the seventh argument position of StyledText.
     */
    public final androidx.compose.ui.text.style.TextDecoration textAlign;
    public final long lineHeight;
    public final int overflow;
    public final boolean softWrap;
    public final int maxLines;
    public final int minLines;
    public final androidx.compose.ui.text.TextStyle style;
    public final boolean selectable;
    /**
     * StyledText takes two changed masks; this one is the first and changed1 the second.
     */
    public final int changed;
    public final int changed1;
    /**
     * Forwarded unchanged as the last StyledText argument.
     */
    public final int defaults;

    public TextLabelLambda(String text, androidx.compose.ui.Modifier modifier, long color, long fontSize,
                           androidx.compose.ui.text.font.FontWeight fontWeight, long letterSpacing, androidx.compose.ui.text.style.TextDecoration textAlign,
                           long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
                           androidx.compose.ui.text.TextStyle style, boolean selectable, int changed, int changed1,
                           int defaults) {
        this.text = text;
        this.modifier = modifier;
        this.color = color;
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
        this.letterSpacing = letterSpacing;
        this.textAlign = textAlign;
        this.lineHeight = lineHeight;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.style = style;
        this.selectable = selectable;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Number) changedArg).intValue();
        // Only the first mask has its lowest bit set before updateChangedFlags, so changed 0
        // becomes 1 while changed1 0 stays 0. The defaults mask is forwarded as stored, and the
        // incoming invoke mask is not used.
        AppText.StyledText(this.text, this.modifier, this.color, this.fontSize, this.fontWeight, this.letterSpacing,
                this.textAlign, this.lineHeight, this.overflow, this.softWrap, this.maxLines, this.minLines,
                this.style, this.selectable, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1),
                androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed1), this.defaults);
        return kotlin.Unit.INSTANCE;
    }
}
