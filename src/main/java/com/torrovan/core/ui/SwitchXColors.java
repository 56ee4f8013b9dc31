/*
 * Immutable set of eight packed color longs: thumb, track, border and icon colors for the checked
 * state, then the same four for the unchecked state. It gives value equality, hashing and a
 * labeled text form over all eight. SwitchXComposables reads the fields to build the palette it
 * hands to n2_2.a. The constructor, hashCode, toString and equals all walk the fields in the same
 * order, so adding a color means updating all four.
 */
package com.torrovan.core.ui;

import androidx.compose.ui.graphics.u_2;
import androidx.compose.ui.n_2;
import hashing.HashCodes;
import app.density.StringUtils;

public final class SwitchXColors {
    public final long checkedThumbColor;
    public final long checkedTrackColor;
    public final long checkedBorderColor;
    public final long checkedIconColor;
    public final long uncheckedThumbColor;
    public final long uncheckedTrackColor;
    public final long uncheckedBorderColor;
    public final long uncheckedIconColor;

    /**
     * The four checked colors come before the four unchecked ones, so swapping the two groups at a
     * call site silently inverts the palette without any error.
     */
    public SwitchXColors(long checkedThumbColor, long checkedTrackColor, long checkedBorderColor, long checkedIconColor, long uncheckedThumbColor, long uncheckedTrackColor, long uncheckedBorderColor, long uncheckedIconColor) {
        this.checkedThumbColor = checkedThumbColor;
        this.checkedTrackColor = checkedTrackColor;
        this.checkedBorderColor = checkedBorderColor;
        this.checkedIconColor = checkedIconColor;
        this.uncheckedThumbColor = uncheckedThumbColor;
        this.uncheckedTrackColor = uncheckedTrackColor;
        this.uncheckedBorderColor = uncheckedBorderColor;
        this.uncheckedIconColor = uncheckedIconColor;
    }

    @Override
    public final int hashCode() {
        int colorHash = u_2.h;
        // Starts from the checked thumb hash times 31 and passes the running value with 31 to
        // HashCodes.combine once for each later color up to the unchecked border. The unchecked
        // icon hash is added at the end.
        int combined = HashCodes.combine(HashCodes.combine(HashCodes.combine(HashCodes.combine(HashCodes.combine(HashCodes.combine(HashCodes.hashOf(this.checkedThumbColor) * 31, 31, this.checkedTrackColor), 31, this.checkedBorderColor), 31, this.checkedIconColor), 31, this.uncheckedThumbColor), 31, this.uncheckedTrackColor), 31, this.uncheckedBorderColor);
        return HashCodes.hashOf(this.uncheckedIconColor) + combined;
    }

    @Override
    public final String toString() {
        String checkedThumbText = u_2.i(this.checkedThumbColor);
        String checkedTrackText = u_2.i(this.checkedTrackColor);
        String checkedBorderText = u_2.i(this.checkedBorderColor);
        String checkedIconText = u_2.i(this.checkedIconColor);
        String uncheckedThumbText = u_2.i(this.uncheckedThumbColor);
        String uncheckedTrackText = u_2.i(this.uncheckedTrackColor);
        String uncheckedBorderText = u_2.i(this.uncheckedBorderColor);
        String uncheckedIconText = u_2.i(this.uncheckedIconColor);
        // The text is built in four steps. Each step appends a value and then the next label, and
        // the last step adds the final value and the closing parenthesis.
        StringBuilder builder = n_2.G("SwitchXColors(checkedThumbColor=", checkedThumbText, ", checkedTrackColor=", checkedTrackText, ", checkedBorderColor=");
        StringUtils.appendAll(builder, checkedBorderText, ", checkedIconColor=", checkedIconText, ", uncheckedThumbColor=");
        StringUtils.appendAll(builder, uncheckedThumbText, ", uncheckedTrackColor=", uncheckedTrackText, ", uncheckedBorderColor=");
        return n_2.E(builder, uncheckedBorderText, ", uncheckedIconColor=", uncheckedIconText, ")");
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SwitchXColors)) {
            return false;
        }
        SwitchXColors switchXColors = (SwitchXColors) other;
        // A mismatch in any of the first seven colors returns false at once. When all seven match,
        // the eighth comparison decides the result.
        if (!u_2.c(this.checkedThumbColor, switchXColors.checkedThumbColor) || !u_2.c(this.checkedTrackColor, switchXColors.checkedTrackColor) || !u_2.c(this.checkedBorderColor, switchXColors.checkedBorderColor) || !u_2.c(this.checkedIconColor, switchXColors.checkedIconColor) || !u_2.c(this.uncheckedThumbColor, switchXColors.uncheckedThumbColor) || !u_2.c(this.uncheckedTrackColor, switchXColors.uncheckedTrackColor) || !u_2.c(this.uncheckedBorderColor, switchXColors.uncheckedBorderColor)) {
            return false;
        }
        return u_2.c(this.uncheckedIconColor, switchXColors.uncheckedIconColor);
    }
}
