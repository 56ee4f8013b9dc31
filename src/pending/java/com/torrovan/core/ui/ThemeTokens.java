/*
 * Builds four static values once, when the class is first used. Two are W0_2 objects, made from
 * q2_2 instances created with 10 and 11 respectively. The other two are long values returned by
 * GraphicsCalls.e for fixed numbers.
 */
package com.torrovan.core.ui;

import androidx.compose.material3.q2_2;
import androidx.compose.runtime.W0_2;

public abstract class ThemeTokens {
    public static final W0_2 localTokens;
    public static final W0_2 localSecondaryTokens;
    public static final long redAccent;
    public static final long blueAccent;

    static {
        q2_2 tokensFactory = new q2_2(10);
        localTokens = new W0_2(tokensFactory);
        q2_2 secondaryTokensFactory = new q2_2(11);
        localSecondaryTokens = new W0_2(secondaryTokensFactory);
        redAccent = androidx.compose.ui.graphics.GraphicsCalls.e(4294520611L);
        blueAccent = androidx.compose.ui.graphics.GraphicsCalls.e(4283349759L);
    }
}
