/*
 * Builds a color list that shows one color while pressed and another color in every other state.
 */
package com.zenvitec.buzzad.benefit.extauth.presentation.util;

import android.content.res.ColorStateList;

public final class ViewUtil {

    public ViewUtil() {
        super();
    }

    public final ColorStateList buildColorStateList(int normalColor, int pressedColor) {
        // The pressed state is listed first because the first matching entry wins, and the empty
        // state set matches anything.
        return new ColorStateList(new int[][]{new int[]{android.R.attr.state_pressed}, new int[0]}, new int[]{pressedColor, normalColor});
    }
}
