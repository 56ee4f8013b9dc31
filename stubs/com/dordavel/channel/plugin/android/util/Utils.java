// Stand-in for the channel chat plugin's small helpers (com.dordavel.channel.plugin.android.util.Utils), which the tree lacks.
package com.dordavel.channel.plugin.android.util;

import android.content.res.Resources;

public final class Utils {
    private Utils() {}

    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    /** The count as a badge shows it: above 99 it is "99+" when capped. */
    public static String getCount(int count, boolean capped) {
        if (capped && count > 99) {
            return "99+";
        }
        return String.valueOf(count);
    }
}
