/*
 * Builds one shared E1_2 from ColorUtils.rounded applied to 4, 8, 12, 16 and 28, in that order.
 */
package app.theme;

import androidx.compose.material3.E1_2;

import shape.ColorUtils;

public abstract class SpacingTokens {
    public static final E1_2 spacingScale = new E1_2(ColorUtils.rounded(4), ColorUtils.rounded(8), ColorUtils.rounded(12), ColorUtils.rounded(16), ColorUtils.rounded(28));
}
