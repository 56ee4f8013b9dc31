/*
 * Row content for a field: an optional leading icon, the text in the theme's bodyLarge style, and
 * an optional trailing icon, drawn in that order. Each icon is drawn only when its drawable id is
 * non-null; it is loaded with painterResource and shown through IconsKt.SmallIcon. Icon color
 * comes from the stored tint when present, otherwise from the current LocalContentColor.
 */
package com.torrovan.core.ui;


public final class TextFieldIconsLambda implements kotlin.jvm.functions.Function3 {
    public final Integer leadingIcon;
    public final String text;
    public final Integer trailingIcon;
    /**
     * Nullable; when it is null, each icon reads the ambient content color at draw time instead.
     */
    public final androidx.compose.ui.graphics.u_2 tint;

    public TextFieldIconsLambda(Integer drawableId, String text, Integer trailingIcon,
            androidx.compose.ui.graphics.u_2 tint) {
        this.leadingIcon = drawableId;
        this.text = text;
        this.trailingIcon = trailingIcon;
        this.tint = tint;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        androidx.compose.foundation.layout.RowScope rowScope = (androidx.compose.foundation.layout.RowScope) scopeArg;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        // Mask 0x11 keeps bits 0 and 4. A masked 16 with a skipping composer skips all three parts
        // and returns at once.
        if ((((Number) changedArg).intValue() & 0x11) == 16 && ((androidx.compose.runtime.Composer) composer).getSkipping()) {
            androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
            composerImpl.skipToGroupEnd();
            return kotlin.Unit.INSTANCE;
        }
        androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
        // This replace group encloses the leading icon, so the composition stays consistent
        // whether the id is null and nothing is drawn, or set and an icon appears.
        composerImpl.startReplaceGroup(441842713);
        androidx.compose.ui.Modifier modifier = androidx.compose.ui.Modifier.Companion;
        androidx.compose.ui.graphics.u_2 iconTint = this.tint;
        Integer leadingIconId = this.leadingIcon;
        if (leadingIconId != null) {
            androidx.compose.ui.graphics.painter.Painter leadingPainter =
                    androidx.compose.ui.res.PainterResources_androidKt.painterResource(leadingIconId.intValue(), composerImpl, 0);
            androidx.compose.ui.Modifier leadingModifier =
                    androidx.compose.foundation.layout.k_2.r(modifier, 0, 0, 6, 0, 11);
            // The color choice gets its own group because consume runs only when tint is null, so
            // the composition reads differ between the two cases.
            composerImpl.startReplaceGroup(441846546);
            long leadingColor = iconTint == null
                    ? androidx.compose.ui.graphics.u_2.a(composerImpl.consume(androidx.compose.material3.ContentColorKt.getLocalContentColor()))
                    : iconTint.a;
            composerImpl.endReplaceGroup();
            IconsKt.SmallIcon(leadingPainter, leadingModifier, leadingColor, composerImpl, 48, 4);
        }
        composerImpl.endReplaceGroup();

        // Typography is read from LocalTypography on every run, so a change to the provided
        // typography reaches the text style.
        androidx.compose.ui.text.TextStyle textStyle = ((androidx.compose.material3.Typography) composerImpl.consume(androidx.compose.material3.TypographyKt.getLocalTypography())).getBodyLarge();

        // Only the text, the bodyLarge style and the composer carry real values here. Every other
        // argument is null, zero or false, two zero masks follow the composer, and 196606 is the
        // last argument.
        AppText.StyledText(this.text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyle, false,
                composerImpl, 0, 0, 196606);


        Integer trailingIconId = this.trailingIcon;
        // The trailing icon mirrors the leading one but gets its modifier from k_2.r with
        // different constant arguments.
        if (trailingIconId != null) {
            androidx.compose.ui.graphics.painter.Painter trailingPainter =
                    androidx.compose.ui.res.PainterResources_androidKt.painterResource(trailingIconId.intValue(), composerImpl, 0);
            androidx.compose.ui.Modifier trailingModifier =
                    androidx.compose.foundation.layout.k_2.r(modifier, 6, 0.0F, 0.0F, 0.0F, 14);
            // Same tint fallback as the leading icon, in its own group for the same reason.
            composerImpl.startReplaceGroup(441855186);
            long trailingColor = iconTint == null
                    ? androidx.compose.ui.graphics.u_2.a(composerImpl.consume(androidx.compose.material3.ContentColorKt.getLocalContentColor()))
                    : iconTint.a;
            composerImpl.endReplaceGroup();
            IconsKt.SmallIcon(trailingPainter, trailingModifier, trailingColor, composerImpl, 48, 4);
        }
        return kotlin.Unit.INSTANCE;
    }
}
