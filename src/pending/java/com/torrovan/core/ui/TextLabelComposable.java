package com.torrovan.core.ui;

import androidx.compose.material3.L2_2;
import androidx.compose.material3.N2;
import androidx.compose.runtime.W0_2;
import androidx.compose.runtime.l_2;
import androidx.compose.runtime.r_2;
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
                l_2 composer = (l_2) composerArg;
                // Rendering is skipped only when the low two changed bits equal 2 and the composer
                // allows skipping; otherwise the text is drawn.
                if ((((Number) changedArg).intValue() & 3) != 2 || !((r_2) composer).z()) {
                    String text = this.text;
                    // A null text renders nothing but still counts as composed.
                    if (text != null) {
                        W0_2 typographyLocal = N2.a;
                        AppText.StyledText(text, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, ((L2_2) ((r_2) composer).j(typographyLocal)).o, false, composer, 0, 3120, 186366);
                    }
                } else {
                    ((r_2) composer).Q();
                }
                return Unit.INSTANCE;
            }
            default: {
                l_2 composer = (l_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) != 2 || !((r_2) composer).z()) {
                    String text = this.text;
                    if (text != null) {
                        W0_2 typographyLocal = N2.a;
                        AppText.StyledText(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((L2_2) ((r_2) composer).j(typographyLocal)).g, false, composer, 0, 0, 196606);
                    }
                } else {
                    ((r_2) composer).Q();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
