/*
 * Composable callback that draws optional text with AppText.StyledText in one of two styles chosen
 * by selector. Selector 0 uses labelSmall from the composition's Typography, and any other value
 * uses titleLarge. A null text draws nothing but still returns Unit.
 */
package com.torrovan.core.ui;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import functions.BiCallback;
import kotlin.Unit;

public final class TextLabelComposable implements BiCallback {
    public final int selector;
    public final String text;

    public TextLabelComposable(String text, int selector) {
        this.selector = selector;
        this.text = text;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.selector) {
            case 0: {
                Composer composer = (Composer) composerArg;
                // The text is drawn when the low two bits of changed are anything but 2, or when
                // the composer is not skipping. For example, changed 6 has low bits 2, so it skips
                // only if getSkipping is true.
                if ((((Number) changedArg).intValue() & 3) != 2 || !((Composer) composer).getSkipping()) {
                    String text = this.text;
                    if (text != null) {
                        ProvidableCompositionLocal typographyLocal = androidx.compose.material3.TypographyKt.getLocalTypography();
                        // Apart from the style, this call differs from the other branch in its int
                        // arguments: 2, 1, 3120 and 186366 here, against 0, 0, 0 and 196606 there.
                        AppText.StyledText(text, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, ((androidx.compose.material3.Typography) ((Composer) composer).consume(typographyLocal)).getLabelSmall(), false, composer, 0, 3120, 186366);
                    }
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !((Composer) composer).getSkipping()) {
                    String text = this.text;
                    if (text != null) {
                        ProvidableCompositionLocal typographyLocal = androidx.compose.material3.TypographyKt.getLocalTypography();
                        AppText.StyledText(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((androidx.compose.material3.Typography) ((Composer) composer).consume(typographyLocal)).getTitleLarge(), false, composer, 0, 0, 196606);
                    }
                } else {
                    ((Composer) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
