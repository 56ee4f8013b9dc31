// Stand-in for the channel chat plugin's comparison helpers (com.dordavel.channel.plugin.android.util.CompareUtils), which the tree lacks: nulls
// sort first.
package com.dordavel.channel.plugin.android.util;

public final class CompareUtils {
    private CompareUtils() {}

    public static <T extends Comparable<T>> int compare(T a, T b) {
        if (a == null) {
            return b == null ? 0 : -1;
        }
        if (b == null) {
            return 1;
        }
        return a.compareTo(b);
    }

    public static boolean isSame(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public static <T> boolean exists(T value, T[] candidates) {
        if (candidates != null) {
            for (T candidate : candidates) {
                if (isSame(value, candidate)) {
                    return true;
                }
            }
        }
        return false;
    }
}
