/*
 * Immutable pair of two long colors, one for text and one for placeholder text. Equality, hashing
 * and the string form are all built from both values.
 */
package com.torrovan.core.ui;

public final class TextColorPair {
    public final long textColor;
    public final long placeholderTextColor;

    public TextColorPair(long textColor, long placeholderTextColor) {
        this.textColor = textColor;
        this.placeholderTextColor = placeholderTextColor;
    }

    @Override
    public final int hashCode() {
        int i = androidx.compose.ui.graphics.u_2.h;
        // Returns 31 * hash(textColor) + hash(placeholderTextColor), so the text color carries the
        // 31 weight.
        return Long.hashCode(this.placeholderTextColor) + (Long.hashCode(this.textColor) * 31);
    }

    @Override
    public final String toString() {
        // The string begins with the fixed label shown and then lists both colors, each passed
        // through u_2.i.
        return androidx.compose.ui.n_2.C("BasicTextFieldXColors(textColor=",
                androidx.compose.ui.graphics.u_2.i(this.textColor), ", placeholderTextColor=",
                androidx.compose.ui.graphics.u_2.i(this.placeholderTextColor), ")");
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Null and objects of any other class fail this test and compare unequal.
        if (!(other instanceof TextColorPair)) {
            return false;
        }
        TextColorPair otherStyle = (TextColorPair) other;
        // Colors are compared with u_2.c, textColor first; the first mismatch returns false.
        if (!androidx.compose.ui.graphics.u_2.c(this.textColor, otherStyle.textColor)) {
            return false;
        }
        if (!androidx.compose.ui.graphics.u_2.c(this.placeholderTextColor, otherStyle.placeholderTextColor)) {
            return false;
        }
        return true;
    }
}
