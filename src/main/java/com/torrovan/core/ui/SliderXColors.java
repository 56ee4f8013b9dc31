/*
 * Value holder for three packed color longs, with equality, hashing and a text form built from
 * them. equals compares each field pair through u_2.c, hashCode folds the three through HashCodes
 * with the factor 31, and toString renders each color through u_2.i into a labeled string.
 */
package com.torrovan.core.ui;

import androidx.compose.ui.graphics.u_2;
import androidx.compose.ui.n_2;
import composeutil.ComposeUtils;
import hashing.HashCodes;

public final class SliderXColors {
    public final long thumbColor;
    public final long activeTrackColor;
    public final long inactiveTrackColor;

    public SliderXColors(long thumbColor, long activeTrackColor, long inactiveTrackColor) {
        this.thumbColor = thumbColor;
        this.activeTrackColor = activeTrackColor;
        this.inactiveTrackColor = inactiveTrackColor;
    }

    @Override
    public final int hashCode() {
        int colorHash = u_2.h;
        // The thumb hash is multiplied by 31 and handed with 31 and the active track color to
        // HashCodes.combine, and the inactive track hash is added last, so field order changes the
        // result.
        int combined = HashCodes.combine(HashCodes.hashOf(this.thumbColor) * 31, 31, this.activeTrackColor);
        return HashCodes.hashOf(this.inactiveTrackColor) + combined;
    }

    @Override
    public final String toString() {
        String thumbText = u_2.i(this.thumbColor);
        String activeText = u_2.i(this.activeTrackColor);
        String inactiveText = u_2.i(this.inactiveTrackColor);
        StringBuilder builder = n_2.G("SliderXColors(thumbColor=", thumbText, ", activeTrackColor=", activeText, ", inactiveTrackColor=");
        return ComposeUtils.finish(builder, inactiveText, ")");
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SliderXColors)) {
            return false;
        }
        SliderXColors sliderXColors = (SliderXColors) other;
        // Fields are compared in declaration order, and the first mismatch returns false without
        // checking the rest.
        if (!u_2.c(this.thumbColor, sliderXColors.thumbColor)) {
            return false;
        }
        if (!u_2.c(this.activeTrackColor, sliderXColors.activeTrackColor)) {
            return false;
        }
        return u_2.c(this.inactiveTrackColor, sliderXColors.inactiveTrackColor);
    }
}
